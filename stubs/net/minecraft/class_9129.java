// Stand-in for Minecraft's RegistryByteBuf (class_9129): bytes written, then read back in order.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_9129 {
    /**
     * Capacity is fixed at 1024 bytes, so writing past it throws BufferOverflowException, whereas
     * Netty's buffers grow.
     */
    private final ByteBuffer bytes = ByteBuffer.allocate(1024);
    private int readerIndex;

    public class_9129 method_53002(int value) {
        bytes.putInt(value);
        return this;
    }

    public int readInt() {
        int value = bytes.getInt(readerIndex);
        readerIndex += Integer.BYTES;
        return value;
    }
}
