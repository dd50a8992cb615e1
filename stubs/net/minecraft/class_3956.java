// Stand-in for Minecraft's RecipeType (class_3956): a named kind of recipe.
package net.minecraft;

public final class class_3956<T extends class_1860<?>> {
    private final String name;

    public class_3956(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
