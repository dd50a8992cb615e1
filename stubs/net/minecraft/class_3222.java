// Stand-in for Minecraft's ServerPlayerEntity (class_3222): also keeps the packets it received.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3222 extends class_1657 {
    public final List<Object> packets = new ArrayList<>();

    public class_3222(class_1937 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    public void method_43502(class_2561 message, boolean overlay) {
        // The overlay flag is ignored, and the message is only kept in messages, not sent to a
        // client.
        messages.add(message);
    }
}
