// Stand-in for Minecraft's Text (class_2561): a translation key with its args and colour.
package net.minecraft;

import java.util.Arrays;
import java.util.List;

public class class_2561 {
    public final String key;
    public final List<Object> args;
    /**
     * Holds a single colour, where Minecraft's text keeps a whole style with bold, italic, click
     * events and more.
     */
    public class_124 color;

    private class_2561(String key, Object... args) {
        this.key = key;
        this.args = Arrays.asList(args);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(key, args);
    }

    public class_2561 method_27692(class_124 formatting) {
        this.color = formatting;
        return this;
    }

    @Override
    public String toString() {
        return key + (args.isEmpty() ? "" : " " + args) + (color == null ? "" : " (" + color.name + ")");
    }
}
