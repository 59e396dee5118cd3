package juice.sorceressgarden;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.minigames.SquireSorceressGardenConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.RequiredArgsConstructor;

import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.pathfinder.model.BankLocation;

@TaskDesc(name="Banking")
@RequiredArgsConstructor(onConstructor = @__(@Inject))
public class BankingTask extends Task {
    private static final String[] STRINGS = new String[2];

    static {
        STRINGS[0] = decryptDes("", "");
        STRINGS[1] = decryptDes("", "");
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

    private boolean shouldVisitBank() {
        return Inventory.isFull() || Bank.isOpen();
    }

    private boolean withdrawStamina() {
        if (Inventory.contains(item -> item.getName().toLowerCase().contains(STRINGS[1]))) {
            Bank.close();
            return true;
        }
        Bank.withdraw( item -> (item.getName().toLowerCase().contains(STRINGS[0])), config.stamAmount(), Bank.WithdrawMode.ITEM);
        return true;
    }

    private boolean handleOpenBank() {
        if (Inventory.isFull()) {
            Bank.depositInventory();
            return true;
        }

        if (config.useStaminas()) {
            return withdrawStamina();
        }

        Bank.close();
        return true;
    }

    private boolean walkToBank() {
        if (BankLocation.AL_KHARID_BANK.getArea().contains(Players.getLocal())) {
            Bank.open();
            return true;
        }
        Movement.walkTo(BankLocation.AL_KHARID_BANK.getArea());
        return true;
    }

    @Override
    public boolean run() {
        if (config.botActivity() != BotActivity.MINIGAME) {
            return false;
        }

        if (!shouldVisitBank()) {
            return false;
        }

        if (Bank.isOpen()) {
            return handleOpenBank();
        }

        return walkToBank();
    }
}
