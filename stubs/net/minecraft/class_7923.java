// Stand-in for Minecraft's Registries (class_7923): the registry of registries, with the item registry in it.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_2378<?>> field_41167 = new class_2378<>();
    public static final class_2378<class_1792> field_41178 = field_41167.register(class_2960.method_60655("minecraft", "item"), new class_2378<>());
}
