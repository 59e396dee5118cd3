/*
 * The three jobs the plug-in can do, chosen by the botActivity setting.
 */
package juice.sorceressgarden;

public enum BotActivity {
    MINIGAME,
    MAKE,
    EXCHANGE
}
