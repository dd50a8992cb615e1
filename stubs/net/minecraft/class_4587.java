// Stand-in for Minecraft's MatrixStack (class_4587): records its calls in the draw context's list.
package net.minecraft;

import java.util.Arrays;
import java.util.List;

public class class_4587 {
    private final List<List<Object>> calls;

    public class_4587(List<List<Object>> calls) {
        this.calls = calls;
    }

    public void method_22903() {
        calls.add(List.of("push"));
    }

    public void method_46416(float x, float y, float z) {
        // Records the call only; no matrix is kept or changed.
        calls.add(Arrays.asList("translate", x, y, z));
    }

    public void method_22909() {
        calls.add(List.of("pop"));
    }
}
