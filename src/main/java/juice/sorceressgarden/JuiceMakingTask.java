package juice.sorceressgarden;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.minigames.SquireSorceressGardenConfig;

import java.util.Objects;

import lombok.RequiredArgsConstructor;

import net.runelite.api.Item;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Making Juice")
@RequiredArgsConstructor(onConstructor = @__(@Inject))
public class JuiceMakingTask extends Task {
    private final SquireSorceressGardenConfig config;

    private static final int TOOL = 233;
    private static final int CONTAINER = 1919;
    private static final int INGREDIENT = 10845;
    static final int JUICE = 10849;

    private boolean hasReadyIngredients() {
        return Inventory.contains(INGREDIENT) &&
                Inventory.getCount(INGREDIENT) >= 2 &&
                Inventory.contains(CONTAINER) &&
                Inventory.contains(TOOL);
    }

    private void useOnMatchingItems() {
        Item source = Inventory.getFirst(new int[]{TOOL});
        for (int i = 0; i < Inventory.getAll().size(); i++) {
            Item target = Inventory.getItem(i);
            if (Objects.nonNull(target) && target.getId() == INGREDIENT) {
                source.useOn(target);
            }
        }
    }

    private boolean bankIngredients() {
        if (Inventory.contains(JUICE)) {
            Bank.depositAll(JUICE);
            return true;
        }
        if (!Inventory.contains(CONTAINER)) {
            Bank.withdraw(CONTAINER, 9, Bank.WithdrawMode.ITEM);
            return true;
        }
        if (!Inventory.contains(INGREDIENT)) {
            Bank.withdraw(INGREDIENT, 20, Bank.WithdrawMode.ITEM);
            return true;
        }
        return false;
    }

    private boolean prepareBank() {
        if (!Bank.isOpen()) {
            Bank.open();
            return true;
        }

        return bankIngredients();
    }

    @Override
    public boolean run() {
        if (config.botActivity() != BotActivity.MAKE) {
            return false;
        }
        if (hasReadyIngredients()) {
            useOnMatchingItems();
            return true;
        }
        return prepareBank();
    }


}
