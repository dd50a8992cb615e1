// Stand-in for Minecraft's RecipeManager (class_1863): recipes by type, in the order they were added.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class class_1863 {
    private final Map<class_3956<?>, List<class_8786<?>>> recipes = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <I, T extends class_1860<I>> Optional<class_8786<T>> method_8132(class_3956<T> type, I input, class_1937 world) {
        for (class_8786<?> entry : recipes.getOrDefault(type, List.of())) {
            if (((T) entry.comp_1933()).method_8115(input, world)) {
                return Optional.of((class_8786<T>) entry);
            }
        }
        return Optional.empty();
    }

    /** Host: adds a recipe of a type. */
    public <T extends class_1860<?>> void add(class_3956<T> type, T recipe) {
        recipes.computeIfAbsent(type, t -> new ArrayList<>()).add(new class_8786<>(recipe));
    }
}
