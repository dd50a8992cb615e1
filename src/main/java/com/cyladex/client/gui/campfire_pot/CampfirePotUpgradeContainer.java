/*
 * Builds the menu for the campfire pot upgrade as fourteen slots over the wrapper's inventory.
 * Every slot starts at (-2000, -2000), off-screen, until the settings tab moves it into place.
 * Indices 0-11 are ordinary slots, 12 is an output slot that rejects all insertion, and 13 holds a
 * single item of one of two accepted kinds. The registry creates instances through TYPE, and
 * handlePacket accepts data but ignores it.
 */
package com.cyladex.client.gui.campfire_pot;

import com.cyladex.items.Class.campfire_pot.CampfirePotUpgradeWrapper;

import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerBase;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerType;

public class CampfirePotUpgradeContainer
        extends UpgradeContainerBase<CampfirePotUpgradeWrapper, CampfirePotUpgradeContainer> {

    /**
     * The factory ignores its type argument, because the constructor always passes TYPE itself.
     */
    public static final UpgradeContainerType<CampfirePotUpgradeWrapper, CampfirePotUpgradeContainer> TYPE = new UpgradeContainerType<>(
            (player, id, wrapper, type) -> new CampfirePotUpgradeContainer(player, id, wrapper));

    private final CampfirePotUpgradeWrapper wrapper;

    public CampfirePotUpgradeContainer(class_1657 player, int upgradeContainerId, CampfirePotUpgradeWrapper upgradeWrapper) {
        super(player, upgradeContainerId, upgradeWrapper, TYPE);
        this.wrapper = upgradeWrapper;

        // Slots começam fora da tela até a aba posicioná-los
        // Índices 0-11: grade 3x3 e linha de 3
        for (int i = 0; i < 12; i++) {
            // Slot index i maps to inventory index i, and the tab relies on this order when it
            // positions slots.
            this.slots.add(new class_1735(upgradeWrapper.getInventory(), i, -2000, -2000));
        }

        // Índice 12: Output
        this.slots.add(new OutputSlot(upgradeWrapper.getInventory(), 12, -2000, -2000));

        // Índice 13: Campfire
        this.slots.add(new CampfireSlot(upgradeWrapper.getInventory(), 13, -2000, -2000));
    }
    
    public class_1277 getInventory() {
        return wrapper.getInventory();
    }

    public void handlePacket(class_2487 data) {
    }

    private static class OutputSlot extends class_1735 {
        public OutputSlot(class_1277 container, int index, int x, int y) {
            super(container, index, x, y);
        }
        @Override
        public boolean method_7680(class_1799 stack) {
            // Rejects every stack, so items can never be placed here, only taken out.
            return false;
        }
    }

    private static class CampfireSlot extends class_1735 {
        public CampfireSlot(class_1277 container, int index, int x, int y) {
            super(container, index, x, y);
        }
        @Override
        public boolean method_7680(class_1799 stack) {
            // Accepts only stacks of one of these two items; everything else is refused.
            return stack.method_31574(class_1802.field_17346) || stack.method_31574(class_1802.field_23842);
        }
        @Override
        public int method_7675() {
            // Limits the slot to one item, so a full stack dropped in leaves the rest with the
            // player.
            return 1;
        }
        @Override
        public boolean method_7674(class_1657 playerIn) {
            // Returns true for any player.
            return true;
        }
    }
}
