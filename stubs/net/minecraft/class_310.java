// Stand-in for Minecraft's MinecraftClient (class_310): the client's player, and the sounds it played.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_1657 field_1724;
    public final class_327 field_1772 = new class_327();
    private final SoundManager soundManager = new SoundManager();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public SoundManager method_1483() {
        return soundManager;
    }

    public static class SoundManager {
        public final List<class_1109> played = new ArrayList<>();

        /**
         * Only records the sound; nothing is played.
         */
        public void method_4873(class_1109 sound) {
            played.add(sound);
        }
    }
}
