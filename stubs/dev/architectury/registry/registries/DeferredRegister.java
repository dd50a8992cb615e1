// Stand-in for Architectury's DeferredRegister: queues entries until register(), then registers at once.
package dev.architectury.registry.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

public final class DeferredRegister<T> {
    private final class_2378<T> registry;
    private final Map<class_2960, Supplier<? extends T>> pending = new LinkedHashMap<>();
    private boolean registered;

    private DeferredRegister(class_2378<T> registry) {
        this.registry = registry;
    }

    @SuppressWarnings("unchecked")
    public static <T> DeferredRegister<T> create(String modId, class_5321<class_2378<T>> key) {
        // The mod id is ignored here, whereas Architectury uses it to choose that mod's registrar
        // manager.
        return new DeferredRegister<>((class_2378<T>) class_7923.field_41167.method_10223(key.method_29177()));
    }

    public RegistrySupplier<T> register(class_2960 id, Supplier<? extends T> supplier) {
        if (registered) {
            registry.register(id, supplier.get());
        } else {
            pending.put(id, supplier);
        }
        return new RegistrySupplier<>(registry, id);
    }

    public void register() {
        registered = true;
        pending.forEach((id, supplier) -> registry.register(id, supplier.get()));
        pending.clear();
    }
}
