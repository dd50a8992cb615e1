// Stand-in for Sophisticated Core's GuiHelper: records the slot backgrounds it is asked to draw.
package net.p3pp3rf1y.sophisticatedcore.client.gui.utils;

import java.util.Arrays;

import net.minecraft.class_332;

public final class GuiHelper {
    public static void renderSlotsBackground(class_332 context, int x, int y, int columns, int rows, int slots) {
        // Only records the request; nothing is drawn.
        context.calls.add(Arrays.asList("slots", x, y, columns, rows, slots));
    }
}
