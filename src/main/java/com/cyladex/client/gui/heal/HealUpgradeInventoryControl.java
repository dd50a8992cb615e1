/*
 * Draws a 28-pixel square button to the left of the storage screen, showing the item in the
 * tracked upgrade slot. A click inside it plays a sound and sends the server a heal payload
 * carrying the upgrade's tier. The screen's left and top offsets are read through reflective
 * fields that are resolved once, in a static block. Both render and mouseClicked build the same
 * square from those offsets, so the two must be changed together. Unlike the tab, this path
 * applies no config check and no cooldown on the client.
 */
package com.cyladex.client.gui.heal;

import com.cyladex.items.CobblemonTrainersBackpackItems;
import com.cyladex.network.HealPartyPayload;

import dev.architectury.networking.NetworkManager;

import java.lang.reflect.Field;

import net.minecraft.class_1109;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_465;
import net.p3pp3rf1y.sophisticatedcore.client.gui.StorageScreenBase;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeInventoryControlBase;

public class HealUpgradeInventoryControl extends UpgradeInventoryControlBase {
    private final StorageScreenBase<?> screen;
    private final class_1735 upgradeSlot;

    // Reflection fields
    private static Field leftPosField;
    private static Field topPosField;

    static {
        // The field lookups run once per class load. If neither the first names nor the fallback
        // names resolve, both fields stay null and every position reads as 0.
        try {
            // Try the Mojang-mapped field names
            leftPosField = class_465.class.getDeclaredField("leftPos");
            topPosField = class_465.class.getDeclaredField("topPos");
            leftPosField.setAccessible(true);
            topPosField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            try {
                // Fall back to the intermediary field names
                leftPosField = class_465.class.getDeclaredField("field_2776");
                topPosField = class_465.class.getDeclaredField("field_2775");
                leftPosField.setAccessible(true);
                topPosField.setAccessible(true);
            } catch (NoSuchFieldException ex) {
                // Only the stack trace is printed; the class still loads, and the getters below
                // cope with the null fields.
                ex.printStackTrace();
            }
        }
    }

    public HealUpgradeInventoryControl(StorageScreenBase<?> screen, class_1735 upgradeSlot) {
        this.screen = screen;
        this.upgradeSlot = upgradeSlot;
    }

    // Helper to get X position safely
    private int getLeftPos() {
        try {
            // A null field, or any failure while reading it, yields 0 instead of throwing, so the
            // button falls back to the screen origin.
            return leftPosField != null ? leftPosField.getInt(screen) : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    // Helper to get Y position safely
    private int getTopPos() {
        try {
            return topPosField != null ? topPosField.getInt(screen) : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void render(class_332 guiGraphics, int mouseX, int mouseY) {
        // Position: Left of the main GUI, near the top
        int x = getLeftPos() - 28;
        // Example: with a left offset of 100 and a top offset of 50, the button covers x 72 to 99
        // and y 82 to 109, just past the screen's left edge.
        int y = getTopPos() + 32;

        // The bounds are half-open, so they match the 28-pixel fill exactly.
        boolean isHovering = mouseX >= x && mouseX < x + 28 && mouseY >= y && mouseY < y + 28;

        // Render Pose Translation
        guiGraphics.method_51448().method_22903();
        // Pushes the pose and raises z by 300 so the button is layered over content at lower
        // depth. The pop at the end of render must stay paired with this push.
        guiGraphics.method_51448().method_46416(0, 0, 300);

        // Background
        guiGraphics.method_25294(x, y, x + 28, y + 28, 0xFF000000); // Border
        if (isHovering) {
            // The inner fill is inset by 1 pixel on each side, which leaves a 1-pixel black border
            // from the fill underneath.
            guiGraphics.method_25294(x + 1, y + 1, x + 27, y + 27, 0xFFD6D6D6); // Light hover
        } else {
            guiGraphics.method_25294(x + 1, y + 1, x + 27, y + 27, 0xFFC6C6C6); // Slot color
        }

        // Render the actual upgrade item icon
        class_1799 upgradeItem = upgradeSlot.method_7677();
        // An offset of 6 centres a 16-pixel item icon in the 28-pixel square.
        guiGraphics.method_51427(upgradeItem, x + 6, y + 6);

        guiGraphics.method_51448().method_22909();
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        int x = getLeftPos() - 28;
        int y = getTopPos() + 32;

        // This is the same square and the same half-open test that render uses.
        if (mouseX >= x && mouseX < x + 28 && mouseY >= y && mouseY < y + 28) {

            // Play sound
            class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F));

            // Send packet
            int tier = 0;
            class_1799 stack = upgradeSlot.method_7677();

            // Tiers are checked from highest to lowest. The base upgrade, or any other item,
            // leaves the tier at 0.
            if (stack.method_31574(CobblemonTrainersBackpackItems.HEAL_UPGRADE_TIER_4.get())) tier = 4;
            else if (stack.method_31574(CobblemonTrainersBackpackItems.HEAL_UPGRADE_TIER_3.get())) tier = 3;
            else if (stack.method_31574(CobblemonTrainersBackpackItems.HEAL_UPGRADE_TIER_2.get())) tier = 2;
            else if (stack.method_31574(CobblemonTrainersBackpackItems.HEAL_UPGRADE_TIER_1.get())) tier = 1;

            NetworkManager.sendToServer(new HealPartyPayload(tier));

            // Returning true marks the click as handled; clicks outside the square return false
            // and pass through.
            return true;
        }
        return false;
    }
}
