// Stand-in for Minecraft's DrawContext (class_332): draws nothing, keeps each call with its arguments.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class class_332 {
    public final List<List<Object>> calls = new ArrayList<>();
    private final class_4587 matrices = new class_4587(calls);

    public class_4587 method_51448() {
        return matrices;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        calls.add(Arrays.asList("fill", x1, y1, x2, y2, color));
    }

    public void method_51427(class_1799 stack, int x, int y) {
        calls.add(Arrays.asList("item", stack, x, y));
    }

    public void method_51422(float red, float green, float blue, float alpha) {
        calls.add(Arrays.asList("color", red, green, blue, alpha));
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        calls.add(Arrays.asList("texture", texture, x, y, u, v, width, height, textureWidth, textureHeight));
    }

    /**
     * The text renderer is ignored; only the text and its position are recorded, and nothing is
     * drawn.
     */
    public void method_51438(class_327 textRenderer, class_2561 text, int x, int y) {
        calls.add(Arrays.asList("tooltip", text, x, y));
    }
}
