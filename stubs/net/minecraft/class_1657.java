// Stand-in for Minecraft's PlayerEntity (class_1657): its open menu, and the messages it was sent, in order.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1297 {
    public final List<class_2561> messages = new ArrayList<>();
    /**
     * 36 slots, while Minecraft's player inventory has 41 with armour and offhand.
     */
    private final class_1277 inventory = new class_1277(36);
    /** The menu the player has open, or null. */
    public class_1703 field_7512;

    public class_1657(class_1937 world, double x, double y, double z) {
        super(world, x, y, z);
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
    }

    public class_1277 method_31548() {
        return inventory;
    }
}
