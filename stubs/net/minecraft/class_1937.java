// Stand-in for Minecraft's World (class_1937): client or server side, its recipes, and the sounds played in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

public class class_1937 {
    public final boolean field_9236;
    public final List<class_3414> sounds = new ArrayList<>();
    private final class_1863 recipeManager = new class_1863();

    public class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    public class_7225.class_7874 method_30349() {
        return new class_7225.class_7874() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> Optional<class_7225.class_7226<T>> method_46759(class_5321<? extends class_2378<? extends T>> key) {
                return Optional.ofNullable((class_7225.class_7226<T>) class_7923.field_41167.method_10223(key.method_29177()));
            }

            @Override
            public Stream<class_5321<? extends class_2378<?>>> method_55282() {
                return class_7923.field_41167.method_42021().stream().map(key -> key);
            }
        };
    }

    public class_1863 method_8433() {
        return recipeManager;
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        // Only records the sound, ignoring position, volume, pitch and the excluded player, unlike
        // Minecraft, which plays it to nearby players.
        sounds.add(sound);
    }
}
