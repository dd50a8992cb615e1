// Stand-in for Architectury's NetworkManager: client-to-server payloads in a one-process game.
package dev.architectury.networking;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1657;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class NetworkManager {
    private static final Map<class_2960, Receiver<?>> RECEIVERS = new LinkedHashMap<>();

    public enum Side {
        C2S
    }

    public static Side c2s() {
        return Side.C2S;
    }

    public static <T extends class_8710> void registerReceiver(Side side, class_8710.class_9154<T> type, class_9139<? super class_9129, T> codec, NetworkReceiver<T> receiver) {
        RECEIVERS.put(type.id(), new Receiver<>(codec, receiver));
    }

    /** Encodes the payload with its codec, decodes it and hands it to its receiver as from the client's player. */
    public static void sendToServer(class_8710 payload) {
        Receiver<?> receiver = RECEIVERS.get(payload.method_56479().id());
        if (receiver == null) {
            throw new IllegalStateException("No receiver for payload " + payload.method_56479().id());
        }
        // Delivers the payload at once in the same call, through an encode and decode, instead of
        // sending it over the network to the server.
        receiver.receive(payload, class_310.method_1551().field_1724);
    }

    /** Host: the ids that have a receiver. */
    public static Set<class_2960> receiverIds() {
        return RECEIVERS.keySet();
    }

    public interface NetworkReceiver<T> {
        void receive(T value, PacketContext context);
    }

    public interface PacketContext {
        void queue(Runnable task);

        class_1657 getPlayer();
    }

    private record Receiver<T>(class_9139<? super class_9129, T> codec, NetworkReceiver<T> receiver) {
        @SuppressWarnings("unchecked")
        void receive(class_8710 payload, class_1657 player) {
            class_9129 buf = new class_9129();
            codec.encode(buf, (T) payload);
            receiver.receive(codec.decode(buf), new PacketContext() {
                @Override
                public void queue(Runnable task) {
                    // Runs the task right away on the calling thread, where Architectury queues it
                    // onto the game thread.
                    task.run();
                }

                @Override
                public class_1657 getPlayer() {
                    return player;
                }
            });
        }
    }
}
