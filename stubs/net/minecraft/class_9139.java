// Stand-in for Minecraft's PacketCodec (class_9139): writes a value to a buffer and reads it back.
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.Function;

public interface class_9139<B, V> {
    /** Host: writes the value. */
    void encode(B buf, V value);

    /** Host: reads a value. */
    V decode(B buf);

    static <B, V> class_9139<B, V> method_56437(BiConsumer<B, V> encoder, Function<B, V> decoder) {
        return new class_9139<>() {
            @Override
            public void encode(B buf, V value) {
                encoder.accept(buf, value);
            }

            @Override
            public V decode(B buf) {
                return decoder.apply(buf);
            }
        };
    }

    static <B, V> class_9139<B, V> method_56431(V value) {
        // Any value encodes to nothing here; Minecraft's unit codec throws when the value differs
        // from the unit.
        return method_56437((buf, v) -> { }, buf -> value);
    }
}
