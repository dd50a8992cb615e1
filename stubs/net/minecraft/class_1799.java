// Stand-in for Minecraft's ItemStack (class_1799): an item, a count and components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public final class class_1799 {
    /** Host: the empty stack. */
    public static final class_1799 EMPTY = new class_1799(null, 0);

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    /** Host: a stack of several items. */
    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public class_1792 method_7909() {
        return item;
    }

    public int method_7947() {
        return count;
    }

    public int method_7914() {
        // Always 64 whatever the item, while Minecraft reads the item's own maximum, such as 1 for
        // tools.
        return 64;
    }

    public void method_7933(int amount) {
        count += amount;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public boolean method_31574(class_1792 other) {
        return !method_7960() && item == other;
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return !method_7960() && tag.members().contains(item);
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.item == b.item && a.components.equals(b.components);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57825(class_9331<? extends T> type, T fallback) {
        return components.containsKey(type) ? (T) components.get(type) : fallback;
    }

    public <T> void method_57379(class_9331<? super T> type, T value) {
        components.put(type, value);
    }

    /** Host: a copy with the same item, count and components. */
    public class_1799 copy() {
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    public class_2520 method_57358(class_7225.class_7874 lookup) {
        class_2487 nbt = new class_2487();
        // Writes only the id, the count and the custom data, while Minecraft's codec saves every
        // component under components.
        nbt.putString("id", class_7923.field_41178.method_10221(item).toString());
        nbt.method_10569("count", count);
        class_9279 customData = method_57825(class_9334.field_49628, null);
        if (customData != null) {
            nbt.method_10566("custom_data", customData.method_57461());
        }
        return nbt;
    }

    public static Optional<class_1799> method_57360(class_7225.class_7874 lookup, class_2520 element) {
        if (!(element instanceof class_2487 nbt)) {
            return Optional.empty();
        }
        String[] id = nbt.getString("id").split(":", 2);
        if (id.length < 2) {
            return Optional.empty();
        }
        return lookup.method_46759(class_7924.field_41197)
                .flatMap(items -> items.lookup(class_2960.method_60655(id[0], id[1])))
                .map(item -> {
                    class_1799 stack = new class_1799(item, nbt.method_10550("count"));
                    if (nbt.method_10545("custom_data")) {
                        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt.getCompound("custom_data")));
                    }
                    return stack;
                });
    }

    @Override
    public String toString() {
        return method_7960() ? "empty" : count + " " + class_7923.field_41178.method_10221(item);
    }
}
