// Stand-in for Minecraft's RegistryWrapper (class_7225): a registry seen by id, and the lookup of registries.
package net.minecraft;

import java.util.Optional;
import java.util.stream.Stream;

public interface class_7225 {
    interface class_7226<T> {
        /** Host: the value under an id. */
        Optional<T> lookup(class_2960 id);
    }

    interface class_7874 {
        <T> Optional<class_7226<T>> method_46759(class_5321<? extends class_2378<? extends T>> key);

        Stream<class_5321<? extends class_2378<?>>> method_55282();
    }
}
