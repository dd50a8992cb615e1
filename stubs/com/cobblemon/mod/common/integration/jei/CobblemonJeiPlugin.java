// Stand-in for Cobblemon's JEI plugin: the JEI runtime, when the host set one, records the recipe types it was asked to show.
package com.cobblemon.mod.common.integration.jei;

import java.util.ArrayList;
import java.util.List;

public final class CobblemonJeiPlugin {
    public static final class Companion {
        private static JeiRuntime jeiRuntime;

        public static JeiRuntime getJeiRuntime() {
            return jeiRuntime;
        }

        /** Host: sets the runtime, or null. */
        public static void setJeiRuntime(JeiRuntime runtime) {
            jeiRuntime = runtime;
        }
    }

    public static final class JeiRuntime {
        private final RecipesGui recipesGui = new RecipesGui();

        public RecipesGui getRecipesGui() {
            return recipesGui;
        }
    }

    public static final class RecipesGui {
        public final List<List<?>> shown = new ArrayList<>();

        public void showTypes(List<?> recipeTypes) {
            // Only records the list, whereas JEI's recipes GUI opens a screen showing those recipe
            // types.
            shown.add(recipeTypes);
        }
    }
}
