/*
 * Draws a bottom-left stats panel for the garden activity: a title, the elapsed run time, the task
 * manager's current task, then rows chosen by two config flags. The counters and start instant
 * come from the shared garden object, and `getHourlyRate` turns each counter into a per-hour
 * figure from the time elapsed since that start. Row labels are read from `stringConstants`, which
 * two static initializers fill once in order: first the index table `intConstants`, then the
 * decoded label strings. The panel is rebuilt from live values on every render call.
 */
package gg.normetro.minigames.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.minigames.SquireSorceressGarden;
import gg.normetro.minigames.SquireSorceressGardenConfig;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.NumberFormat;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

public class InfoBox extends OverlayPanel
{
	private final SquireSorceressGarden garden;
	private final TaskManager taskManager;
	private final SquireSorceressGardenConfig config;

	@Inject
	private InfoBox(SquireSorceressGarden garden, SquireSorceressGardenConfig config)
	{
		this.garden = garden;
		// The task manager is read from the garden once here and kept, so render calls do not
		// fetch it again.
		this.taskManager = garden.getManager();
		this.config = config;
		setPosition(OverlayPosition.BOTTOM_LEFT);
	}

	@Override
	public Dimension render(Graphics2D graphics)
	{
		// Returning null lets the overlay draw nothing while painting is turned off, before any
		// rows are added.
		if (garden.isPaintDisabled())
		{
			return null;
		}

		// This duration covers the whole run, from the garden's recorded start instant up to this
		// frame, and feeds the run-time row.
		Duration duration = Duration.between(garden.getStarted(), Instant.now());
		panelComponent.setBorder(new Rectangle(10, 10, 10, 10));
		panelComponent.getChildren().add(TitleComponent.builder()
				.color(ColorScheme.BRAND_ORANGE)
				.text(stringConstants[0])
				.build());
		panelComponent.getChildren().add(LineComponent.builder()
				.left(stringConstants[1])
				.right(Time.format(duration))
				.build());
		panelComponent.getChildren().add(LineComponent.builder()
				.left(stringConstants[2])
				.right(taskManager.getCurrentTask())
				.build());
		// Three layouts: not picking herbs shows the sqirk count and estimated profit; picking
		// herbs without breaking them down shows one combined herb count; otherwise each of the
		// eleven herb counters gets its own row.
		if (!config.pickHerbs())
		{
			panelComponent.getChildren().add(LineComponent.builder()
					.left(stringConstants[3])
					.right(garden.getSqirkCount() + "" + getHourlyRate(garden.getSqirkCount()) + "")
					.build());
			panelComponent.getChildren().add(LineComponent.builder()
					.left(stringConstants[4])
					.right(NumberFormat.getIntegerInstance().format(getEstimatedProfit()))
					.build());
		}
		else if (!config.breakDownHerbs())
		{
			panelComponent.getChildren().add(LineComponent.builder()
					.left(stringConstants[5])
					.right(garden.getHerbCount() + "" + getHourlyRate(garden.getHerbCount()) + "")
					.build());
		}
		else
		{
			// Label indices 6 to 16 line up one-to-one with the herb getters below, in the same
			// order.
			panelComponent.getChildren().add(LineComponent.builder()
					.left(stringConstants[6])
					.right(garden.getGuamCount() + "" + getHourlyRate(garden.getGuamCount()) + "")
					.build());
			panelComponent.getChildren().add(LineComponent.builder()
					.left(stringConstants[7])
					.right(garden.getMarrentillCount() + "" + getHourlyRate(garden.getMarrentillCount()) + "")
					.build());
			panelComponent.getChildren().add(LineComponent.builder()
					.left(stringConstants[8])
					.right(garden.getTarrominCount() + "" + getHourlyRate(garden.getTarrominCount()) + "")
					.build());
			panelComponent.getChildren().add(LineComponent.builder()
					.left(stringConstants[9])
					.right(garden.getHarralanderCount() + "" + getHourlyRate(garden.getHarralanderCount()) + "")
					.build());
			panelComponent.getChildren().add(LineComponent.builder()
					.left(stringConstants[10])
					.right(garden.getRanarrCount() + "" + getHourlyRate(garden.getRanarrCount()) + "")
					.build());
			panelComponent.getChildren().add(LineComponent.builder()
					.left(stringConstants[11])
					.right(garden.getIritCount() + "" + getHourlyRate(garden.getIritCount()) + "")
					.build());
			panelComponent.getChildren().add(LineComponent.builder()
					.left(stringConstants[12])
					.right(garden.getLantadymeCount() + "" + getHourlyRate(garden.getLantadymeCount()) + "")
					.build());
			panelComponent.getChildren().add(LineComponent.builder()
					.left(stringConstants[13])
					.right(garden.getAvantoeCount() + "" + getHourlyRate(garden.getAvantoeCount()) + "")
					.build());
			panelComponent.getChildren().add(LineComponent.builder()
					.left(stringConstants[14])
					.right(garden.getKwuarmCount() + "" + getHourlyRate(garden.getKwuarmCount()) + "")
					.build());
			panelComponent.getChildren().add(LineComponent.builder()
					.left(stringConstants[15])
					.right(garden.getDwarfWeedCount() + "" + getHourlyRate(garden.getDwarfWeedCount()) + "")
					.build());
			panelComponent.getChildren().add(LineComponent.builder()
					.left(stringConstants[16])
					.right(garden.getCadantineCount() + "" + getHourlyRate(garden.getCadantineCount()) + "")
					.build());
		}
		// Width is 258 + 20 = 278 pixels; the height comes from `intConstants[1]`, which is 0.
		panelComponent.setPreferredSize(new Dimension(intConstants[17] + intConstants[18], intConstants[1]));
		return super.render(graphics);
	}

	public long getEstimatedProfit()
	{
		// Profit scales the hourly sqirk rate by 1500, for example 120 sqirks per hour gives
		// 180000.
		return getHourlyRate(garden.getSqirkCount()) * 1500L;
	}

	public long getHourlyRate(int count)
	{
		Duration duration = Duration.between(garden.getStarted(), Instant.now());
		// A zero duration returns 0 rather than dividing by zero milliseconds below.
		if (duration.isZero())
		{
			return 0;
		}
		// The count is scaled to one hour by the elapsed milliseconds. Example: 30 items after 15
		// minutes (900000 ms) gives 30 * 3600000 / 900000 = 120.
		return (int) (count * (double) Duration.ofHours(1).toMillis() / duration.toMillis());
	}
	/**
	 * Maps each index to a value: most slots hold their own position, slot 0 holds 10, slot 9
	 * holds 8 (the DES key length), slot 3 holds 2 (the decrypt mode), and slot 19 holds 17 (the
	 * label count).
	 */
	private static int[] intConstants;
	private static String[] stringConstants;
    static {
        // This block must run before the next static block, because `initStringConstants` and the
        // decoders index this array; Java runs static initializers in source order.
        intConstants = new int[20];
        intConstants[0] = 10;
        intConstants[1] = 0;
        intConstants[2] = 1;
        intConstants[3] = 2;
        intConstants[4] = 3;
        intConstants[5] = 4;
        intConstants[6] = 5;
        intConstants[7] = 6;
        intConstants[8] = 7;
        intConstants[9] = 8;
        intConstants[10] = 9;
        intConstants[11] = 11;
        intConstants[12] = 12;
        intConstants[13] = 13;
        intConstants[14] = 14;
        intConstants[15] = 15;
        intConstants[16] = 16;
        intConstants[17] = 258;
        intConstants[18] = 20;
        intConstants[19] = 17;
    }

    static {
        initStringConstants();
    }

    // Base64-decodes the input, then XORs each char with the repeating key
    private static String decodeXorString(String string, String key) {
        byte[] stringAsBytes = Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8));
        string = new String(stringAsBytes, StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyAsCharArray = key.toCharArray();
        // Both the key position `k` and the text position `m` start at `intConstants[1]`, which is
        // 0.
        int k = intConstants[1];
        char[] stringAsCharArray = string.toCharArray();
        int n = stringAsCharArray.length;
        int m = intConstants[1];
        while (isLessThan(m, n)) {
            char c = stringAsCharArray[m];
            // The key index wraps with the modulus, so a two-character key `ab` applied to three
            // characters XORs them with `a`, `b`, `a`.
            stringBuilder.append((char) (c ^ keyAsCharArray[k++ % keyAsCharArray.length]));
            m++;
        }
        return String.valueOf(stringBuilder);
    }

    private static boolean isLessThan(int n, int m) {
        return n < m;
    }

    // DES decryption with the first 8 bytes of the key's digest
    private static String decryptDesWithDigestKey(String string, String key) {
        try {
            // The digest is cut to `intConstants[9]` = 8 bytes, the key length DES takes.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // Mode `intConstants[3]` is 2, the value of `Cipher.DECRYPT_MODE`.
            cipher.init(intConstants[3], secretKeySpec);
            byte[] stringAsBytes = Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedStringAsBytes = cipher.doFinal(stringAsBytes);
            string = new String(decryptedStringAsBytes, StandardCharsets.UTF_8);
            return string;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // Decryption keyed by the full digest of the key
    private static String decryptWithEmptyAlgorithm(String string, String key) {
        try {
            // Unlike the DES variant, the whole digest is used as key material, not truncated.
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // It decrypts with mode 2 and handles failures the same way as the DES variant,
            // returning null.
            cipher.init(intConstants[3], secretKeySpec);
            byte[] stringAsBytes = Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedStringAsBytes = cipher.doFinal(stringAsBytes);
            string = new String(decryptedStringAsBytes, StandardCharsets.UTF_8);
            return string;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static void initStringConstants() {
        // Seventeen slots (`intConstants[19]`), indices 0 to 16, each assigned exactly once below.
        // Slot 0 is the title, 1 run time, 2 current task, 3 sqirks, 4 profit, 5 herb total, and 6
        // to 16 the individual herbs.
        stringConstants = new String[intConstants[19]];
        stringConstants[intConstants[1]] = decodeXorString("", "");
        stringConstants[intConstants[2]] = decodeXorString("", "");
        stringConstants[intConstants[3]] = decryptDesWithDigestKey("", "");
        stringConstants[intConstants[4]] = decryptDesWithDigestKey("", "");
        stringConstants[intConstants[5]] = decryptWithEmptyAlgorithm("", "");
        stringConstants[intConstants[6]] = decryptDesWithDigestKey("", "");
        stringConstants[intConstants[7]] = decryptWithEmptyAlgorithm("", "");
        stringConstants[intConstants[8]] = decodeXorString("", "");
        stringConstants[intConstants[9]] = decryptDesWithDigestKey("", "");
        stringConstants[intConstants[10]] = decryptDesWithDigestKey("", "");
        // Index 10 is reached through `intConstants[0]`, which holds 10, so the slots stay
        // contiguous despite the table's order.
        stringConstants[intConstants[0]] = decryptDesWithDigestKey("", "");
        stringConstants[intConstants[11]] = decryptDesWithDigestKey("", "");
        stringConstants[intConstants[12]] = decodeXorString("", "");
        stringConstants[intConstants[13]] = decryptDesWithDigestKey("", "");
        stringConstants[intConstants[14]] = decodeXorString("", "");
        stringConstants[intConstants[15]] = decodeXorString("", "");
        stringConstants[intConstants[16]] = decryptDesWithDigestKey("", "");
    }
}
