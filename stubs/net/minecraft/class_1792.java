// Stand-in for Minecraft's Item (class_1792): settings with a recipe remainder, and the tooltip hook.
package net.minecraft;

import java.util.List;

public class class_1792 {
    private final class_1792 recipeRemainder;

    public class_1792(class_1793 settings) {
        this.recipeRemainder = settings.recipeRemainder;
    }

    public boolean method_7857() {
        return recipeRemainder != null;
    }

    public class_1792 method_7858() {
        return recipeRemainder;
    }

    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }

    public static class class_1793 {
        private class_1792 recipeRemainder;

        /** Host: the item left behind when this one is used in a recipe. */
        public class_1793 recipeRemainder(class_1792 remainder) {
            this.recipeRemainder = remainder;
            return this;
        }
    }

    public interface class_9635 {
    }
}
