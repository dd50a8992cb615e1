/*
 * Draws a 28x28 tab to the left of a storage screen and, when it is clicked, plays a click sound
 * and sends OpenPcPayload to the server. The screen's left and top position fields are found once
 * by reflection in the static block, trying a named lookup first and then intermediary names. The
 * two getters read those fields from the screen on every call and return 0 when a field is missing
 * or cannot be read. render and mouseClicked each compute the same tab rectangle, so their offsets
 * must be kept in step.
 */
package com.cyladex.client.gui.pc;

import com.cyladex.items.CobblemonTrainersBackpackItems;
import com.cyladex.network.OpenPcPayload;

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

public class PcUpgradeInventoryControl extends UpgradeInventoryControlBase {
    private final StorageScreenBase<?> screen;
    private final class_1735 upgradeSlot;
    
    /**
     * Shared by all instances and left null when neither field name exists, which the getters
     * treat as position 0.
     */
    private static Field leftPosField;
    private static Field topPosField;

    static {
        try {
            // If either named lookup throws NoSuchFieldException, both fields are looked up again
            // by their intermediary names, so the pair always comes from the same naming scheme.
            leftPosField = class_465.class.getDeclaredField("leftPos");
            topPosField = class_465.class.getDeclaredField("topPos");
            // Without access enabled, getInt could throw IllegalAccessException, and the getters
            // would silently fall back to 0.
            leftPosField.setAccessible(true);
            topPosField.setAccessible(true);
        } catch (NoSuchFieldException e) {
            try {
                // Try the intermediary field names
                leftPosField = class_465.class.getDeclaredField("field_2776");
                topPosField = class_465.class.getDeclaredField("field_2775");
                leftPosField.setAccessible(true);
                topPosField.setAccessible(true);
            } catch (NoSuchFieldException ex) {
                // Fallback: the getters return 0, so the tab is misplaced but nothing crashes.
                ex.printStackTrace();
            }
        }
    }

    public PcUpgradeInventoryControl(StorageScreenBase<?> screen, class_1735 upgradeSlot) {
        this.screen = screen;
        this.upgradeSlot = upgradeSlot;
    }

    private int getLeftPos() {
        try {
            // Any exception from the reflective read, such as a screen object of an unexpected
            // type, also yields 0 rather than propagating into rendering.
            return leftPosField != null ? leftPosField.getInt(screen) : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    private int getTopPos() {
        try {
            return topPosField != null ? topPosField.getInt(screen) : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void render(class_332 guiGraphics, int mouseX, int mouseY) {
        // Tab position: 28x28 tab to the left of the screen, at a fixed Y offset.
        int x = getLeftPos() - 28;
        // With leftPos 100 and topPos 50, the tab spans x 72 to 99 and y 114 to 141.
        int y = getTopPos() + 64;
        
        // The right and bottom edges are exclusive, so a cursor at x + 28 is outside the tab.
        boolean isHovering = mouseX >= x && mouseX < x + 28 && mouseY >= y && mouseY < y + 28;
        
        // The push is paired with the pop at the end, so the z translation applies only to this
        // tab and does not leak into later drawing.
        guiGraphics.method_51448().method_22903();
        guiGraphics.method_51448().method_46416(0, 0, 300); // Ensure top
        
        // Draw tab background
        guiGraphics.method_25294(x, y, x + 28, y + 28, 0xFF000000); // Border
        if (isHovering) {
             // Hover background (lighter gray)
             guiGraphics.method_25294(x + 1, y + 1, x + 27, y + 27, 0xFFd6d6d6);
        } else {
             // Normal background (gray)
             guiGraphics.method_25294(x + 1, y + 1, x + 27, y + 27, 0xFFC6C6C6);
        }
        
        // Draw icon
        class_1799 pcItem = new class_1799(CobblemonTrainersBackpackItems.PC_UPGRADE.get());
        // A 16-pixel item icon inset by 6 on each side fills exactly the 28-pixel tab, 6 + 16 + 6.
        guiGraphics.method_51427(pcItem, x + 6, y + 6);
        
        guiGraphics.method_51448().method_22909();
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        int x = getLeftPos() - 28;
        int y = getTopPos() + 64;
        
        // The hit test must match the one in render, or clicks would land where the tab is not
        // drawn.
        if (mouseX >= x && mouseX < x + 28 && mouseY >= y && mouseY < y + 28) {
            // Click action (opening the PC)
            class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F)); // UI Click sound
            // The same payload instance is sent on every click and carries no per-click data.
            NetworkManager.sendToServer(OpenPcPayload.INSTANCE);
            return true;
        }
        return false;
    }
}
