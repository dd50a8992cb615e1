// Stand-in for Minecraft's RegistryKey (class_5321): the id of a registry or of one of its values.
package net.minecraft;

public final class class_5321<T> {
    private final class_2960 id;

    public class_5321(class_2960 id) {
        this.id = id;
    }

    public class_2960 method_29177() {
        return id;
    }
}
