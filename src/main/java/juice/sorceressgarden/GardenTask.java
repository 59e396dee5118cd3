/*
 * Task that plays the summer garden while the activity setting is MINIGAME. Each run does one
 * step, chosen by what is found nearby: pick at a summer sq'irk tree, else open the summer gate,
 * else ask the nearest Apprentice to teleport, else walk toward the Apprentice's tile. Every one
 * of these steps returns true, so in MINIGAME the tasks listed after this one are not reached.
 */
package juice.sorceressgarden;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.minigames.SquireSorceressGardenConfig;

import java.util.Objects;

import lombok.RequiredArgsConstructor;

import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Playing Garden")
@RequiredArgsConstructor(onConstructor = @__(@Inject))
public class GardenTask extends Task {
    private final SquireSorceressGardenConfig config;

    private static final int SUMMER_SQIRK_TREE = 12943;
    private static final int SUMMER_GATE = 11987;
    private static final String HERBS = "Herbs";
    private static final String APPRENTICE = "Apprentice";
    private static final WorldPoint APPRENTICE_TILE = new WorldPoint(3321, 3139, 0);

    private boolean pickInSummerGarden(TileObject tree) {
        if (config.pickHerbs()) {
            // Takes the nearest object named Herbs, whatever its place; the tree passed in is not
            // used on this path.
            TileObjects.getNearest(HERBS).interact("Pick");
        } else {
            tree.interact("Pick-fruit");
        }
        return true;
    }

    private boolean teleportToGarden() {
        NPC apprentice = NPCs.getNearest(APPRENTICE);
        // With no Apprentice nearby, walking toward its usual tile still counts as acting, so the
        // task keeps the tick.
        if (Objects.isNull(apprentice)) {
            Movement.walk(APPRENTICE_TILE);
            return true;
        }
        apprentice.interact("Teleport");
        return true;
    }

    @Override
    public boolean run() {
        if (config.botActivity() != BotActivity.MINIGAME) {
            return false;
        }
        // The order of checks sets the priority: a tree beats the gate and the gate beats the
        // Apprentice. In the test, placing a gate while an Apprentice stands nearby gives "Open"
        // on the next tick.
        TileObject tree = TileObjects.getNearest(SUMMER_SQIRK_TREE);
        if (Objects.nonNull(tree)) {
            return pickInSummerGarden(tree);
        }
        TileObject gate = TileObjects.getNearest(SUMMER_GATE);
        if (Objects.nonNull(gate)) {
            gate.interact("Open");
            return true;
        }
        return teleportToGarden();
    }
}
