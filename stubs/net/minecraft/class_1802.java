// Stand-in for Minecraft's Items (class_1802): the two campfires the mod checks for.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_17346 = register("campfire");
    public static final class_1792 field_23842 = register("soul_campfire");

    private static class_1792 register(String path) {
        return class_7923.field_41178.register(class_2960.method_60655("minecraft", path), new class_1792(new class_1792.class_1793()));
    }
}
