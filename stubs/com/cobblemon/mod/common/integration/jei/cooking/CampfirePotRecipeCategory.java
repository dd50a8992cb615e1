// Stand-in for Cobblemon's JEI campfire pot category: its recipe type.
package com.cobblemon.mod.common.integration.jei.cooking;

import net.minecraft.class_2960;

public final class CampfirePotRecipeCategory {
    public static final class Companion {
        private static final class_2960 RECIPE_TYPE = class_2960.method_60655("cobblemon", "campfire_pot");

        public static class_2960 getRECIPE_TYPE() {
            return RECIPE_TYPE;
        }
    }
}
