// Stand-in for Architectury's RegistrySupplier: looks its entry up in the registry.
package dev.architectury.registry.registries;

import java.util.function.Supplier;

import net.minecraft.class_2378;
import net.minecraft.class_2960;

public final class RegistrySupplier<T> implements Supplier<T> {
    private final class_2378<T> registry;
    private final class_2960 id;

    RegistrySupplier(class_2378<T> registry, class_2960 id) {
        this.registry = registry;
        this.id = id;
    }

    @Override
    public T get() {
        return registry.method_10223(id);
    }
}
