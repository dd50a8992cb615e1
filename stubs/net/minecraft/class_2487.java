// Stand-in for Minecraft's NbtCompound (class_2487): named values kept in a map.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2487 implements class_2520 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    public int method_10550(String key) {
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public byte method_10571(String key) {
        return values.get(key) instanceof Number n ? n.byteValue() : 0;
    }

    public boolean method_10577(String key) {
        return method_10571(key) != 0;
    }

    /** Returns the list under the key, or an empty one. Lists here hold compounds only (type 10). */
    public class_2499 method_10554(String key, int type) {
        // The type argument is ignored here; Minecraft's NbtCompound gives an empty list when the
        // stored list holds elements of another type.
        return values.get(key) instanceof class_2499 list ? list : new class_2499();
    }

    public void method_10567(String key, byte value) {
        values.put(key, value);
    }

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public void method_10556(String key, boolean value) {
        method_10567(key, (byte) (value ? 1 : 0));
    }

    public class_2520 method_10566(String key, class_2520 element) {
        values.put(key, element);
        // Returns the element just put, whereas Minecraft's NbtCompound returns the value the key
        // held before, or null.
        return element;
    }

    public class_2487 method_10543(class_2487 other) {
        // A nested compound replaces the one already under its key, whereas Minecraft's copyFrom
        // merges it into that compound.
        other.values.forEach((key, value) -> values.put(key, value instanceof class_2520 e ? e.copy() : value));
        return this;
    }

    /** Host: strings. */
    public void putString(String key, String value) {
        values.put(key, value);
    }

    public String getString(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public class_2487 getCompound(String key) {
        return values.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    @Override
    public class_2487 copy() {
        return new class_2487().method_10543(this);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2487 other && other.values.equals(values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
