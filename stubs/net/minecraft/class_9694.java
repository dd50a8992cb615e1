// Stand-in for Minecraft's CraftingRecipeInput (class_9694): the stacks of a crafting grid, row by row.
package net.minecraft;

import java.util.List;

public final class class_9694 {
    private final List<class_1799> stacks;

    private class_9694(List<class_1799> stacks) {
        this.stacks = List.copyOf(stacks);
    }

    public static class_9694 method_59986(int width, int height, List<class_1799> stacks) {
        // Nothing is trimmed here, whereas Minecraft's CraftingRecipeInput.create drops empty
        // border rows and columns of the grid.
        return new class_9694(stacks.subList(0, width * height));
    }

    /** Host: the grid's stacks, row by row. */
    public List<class_1799> stacks() {
        return stacks;
    }
}
