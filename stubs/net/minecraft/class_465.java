// Stand-in for Minecraft's HandledScreen (class_465): a screen over a menu, placed at left, top.
package net.minecraft;

public class class_465<T extends class_1703> {
    protected int field_2776;
    protected int field_2775;
    private final T handler;

    public class_465(T handler, int left, int top) {
        this.handler = handler;
        this.field_2776 = left;
        this.field_2775 = top;
    }

    public T method_17577() {
        return handler;
    }
}
