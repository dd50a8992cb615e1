// Stand-in for Minecraft's NbtElement (class_2520): a node of an NBT tree.
package net.minecraft;

public interface class_2520 {
    /** Host: a deep copy. */
    class_2520 copy();
}
