// Stand-in for Cobblemon's cooking pot recipe: shaped or shapeless over the 3x3 grid, with seasoning processors.
package com.cobblemon.mod.common.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1860;
import net.minecraft.class_1937;
import net.minecraft.class_6862;
import net.minecraft.class_7225;
import net.minecraft.class_9694;

public class CookingPotRecipeBase implements class_1860<class_9694> {
    private final boolean shaped;
    private final List<class_1792> ingredients;
    private final class_1799 result;
    private final class_6862<class_1792> seasoningTag;
    private final List<SeasoningProcessor> seasoningProcessors;

    /** Host: a shaped recipe lists the nine places of the grid, null where empty; a shapeless one its items. */
    public CookingPotRecipeBase(boolean shaped, List<class_1792> ingredients, class_1799 result, class_6862<class_1792> seasoningTag, List<SeasoningProcessor> seasoningProcessors) {
        this.shaped = shaped;
        this.ingredients = ingredients;
        this.result = result;
        this.seasoningTag = seasoningTag;
        this.seasoningProcessors = seasoningProcessors;
    }

    @Override
    public boolean method_8115(class_9694 input, class_1937 world) {
        // Grid stacks are compared by exact item, with empty stacks as null, so no entry can stand
        // for a tag or for several items as Minecraft's Ingredient can.
        List<class_1792> items = input.stacks().stream().map(stack -> stack.method_7960() ? null : stack.method_7909()).toList();
        if (shaped) {
            // A shaped match needs every item in its exact grid place, so the pattern is never
            // shifted or mirrored.
            return items.equals(ingredients);
        }
        List<class_1792> remaining = new ArrayList<>(ingredients);
        for (class_1792 item : items) {
            if (item != null && !remaining.remove(item)) {
                return false;
            }
        }
        return remaining.isEmpty();
    }

    public class_1799 assemble(class_9694 input, class_7225.class_7874 lookup) {
        return result.copy();
    }

    public void applySeasoning(class_1799 result, List<class_1799> seasonings) {
        seasoningProcessors.forEach(processor -> processor.apply(result, seasonings));
    }

    public class_6862<class_1792> getSeasoningTag() {
        return seasoningTag;
    }

    public List<SeasoningProcessor> getSeasoningProcessors() {
        return seasoningProcessors;
    }

    public interface SeasoningProcessor {
        void apply(class_1799 result, List<class_1799> seasonings);

        boolean consumesItem(class_1799 seasoning);
    }
}
