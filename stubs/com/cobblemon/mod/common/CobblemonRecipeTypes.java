// Stand-in for Cobblemon's recipe types: the two cooking pot kinds.
package com.cobblemon.mod.common;

import com.cobblemon.mod.common.item.crafting.CookingPotRecipeBase;

import net.minecraft.class_3956;

public final class CobblemonRecipeTypes {
    public static final CobblemonRecipeTypes INSTANCE = new CobblemonRecipeTypes();

    /**
     * Made by name only and put in no registry, unlike Minecraft's recipe types, which are
     * registered.
     */
    private final class_3956<CookingPotRecipeBase> cookingPotCooking = new class_3956<>("cobblemon:cooking_pot");
    private final class_3956<CookingPotRecipeBase> cookingPotShapeless = new class_3956<>("cobblemon:cooking_pot_shapeless");

    public class_3956<CookingPotRecipeBase> getCOOKING_POT_COOKING() {
        return cookingPotCooking;
    }

    public class_3956<CookingPotRecipeBase> getCOOKING_POT_SHAPELESS() {
        return cookingPotShapeless;
    }
}
