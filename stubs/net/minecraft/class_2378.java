// Stand-in for Minecraft's Registry (class_2378): values stored and looked up by id.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class class_2378<T> implements class_7225.class_7226<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    public T method_10223(class_2960 id) {
        return entries.get(id);
    }

    public class_2960 method_10221(T value) {
        for (Map.Entry<class_2960, T> entry : entries.entrySet()) {
            if (entry.getValue() == value) {
                return entry.getKey();
            }
        }
        return null;
    }

    public Set<class_5321<T>> method_42021() {
        Set<class_5321<T>> keys = new LinkedHashSet<>();
        entries.keySet().forEach(id -> keys.add(new class_5321<>(id)));
        return keys;
    }

    public class_7225.class_7226<T> method_46771() {
        return this;
    }

    @Override
    public Optional<T> lookup(class_2960 id) {
        return Optional.ofNullable(entries.get(id));
    }

    /** Host: adds a value under an id. */
    public <V extends T> V register(class_2960 id, V value) {
        // A repeated id silently replaces the old value here, whereas Minecraft's registry rejects
        // duplicates.
        entries.put(id, value);
        return value;
    }
}
