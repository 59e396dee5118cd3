package juice.sorceressgarden;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.minigames.SquireSorceressGardenConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.RequiredArgsConstructor;

import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Turning In Juice")
@RequiredArgsConstructor(onConstructor = @__(@Inject))
public class JuiceTurnInTask extends Task  {

    private static final String[] STRINGS = new String[3];

    static {
        STRINGS[0] = decryptDes("", "");
        STRINGS[1] = decryptXor("", "");
        STRINGS[2] = decryptXor("", "");
    }

    private final SquireSorceressGardenConfig config;

    // Decodes a Base64 text encrypted with DES under a key derived from the given key string.
    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Decodes a Base64 text whose characters are XORed with the repeating key.
    private static String decryptXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(builder);
    }

    private boolean isStaminaPotion(Item item) {
        return item.getName().toLowerCase().contains(STRINGS[2]);
    }

    private boolean hasJuice() {
        return Inventory.contains(JuiceMakingTask.JUICE);
    }

    private boolean withdrawJuiceItems() {
        if (!Bank.isOpen()) {
            Bank.open();
            return true;
        }

        if (Movement.getRunEnergy() <= 40 && !Inventory.contains(this::isStaminaPotion)) {
            Bank.withdraw(this::isStaminaPotion, 1, Bank.WithdrawMode.ITEM);
        } else {
            Bank.withdrawAll(JuiceMakingTask.JUICE, Bank.WithdrawMode.ITEM);
        }
        return true;
    }

    private boolean turnInJuice() {
        NPC juiceTraderNpc = NPCs.getNearest(STRINGS[0]);

        if (Objects.isNull(juiceTraderNpc)) {
            Movement.walk(new WorldPoint(3287, 3182, 0));
            return true;
        }

        if (Movement.getRunEnergy() <= 40 && Inventory.contains(this::isStaminaPotion)) {
            Inventory.getFirst(this::isStaminaPotion).interact(STRINGS[1]);
        }

        Inventory.getFirst(JuiceMakingTask.JUICE).useOn(juiceTraderNpc);

        return true;
    }

    @Override
    public boolean run() {
        if (config.botActivity() != BotActivity.EXCHANGE) {
            return false;
        }

        if (hasJuice()) {
            return turnInJuice();
        }

        return withdrawJuiceItems();
    }
}
