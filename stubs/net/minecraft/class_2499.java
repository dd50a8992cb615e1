// Stand-in for Minecraft's NbtList (class_2499): an ordered list of NBT nodes.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2499 implements class_2520 {
    private final List<class_2520> elements = new ArrayList<>();

    public int size() {
        return elements.size();
    }

    public boolean add(class_2520 element) {
        return elements.add(element);
    }

    public class_2487 method_10602(int index) {
        // An index out of range throws here, whereas Minecraft's NbtList gives an empty compound.
        return elements.get(index) instanceof class_2487 c ? c : new class_2487();
    }

    @Override
    public class_2499 copy() {
        class_2499 copy = new class_2499();
        elements.forEach(e -> copy.add(e.copy()));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2499 other && other.elements.equals(elements);
    }

    @Override
    public int hashCode() {
        return elements.hashCode();
    }

    @Override
    public String toString() {
        return elements.toString();
    }
}
