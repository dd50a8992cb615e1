/*
 * Scans the open storage screen's menu slots for the first stack that is the base heal upgrade or
 * one of tiers 1 to 4. When it finds one, it wraps the screen and that slot in a heal inventory
 * control; otherwise it returns nothing, so no control is added.
 */
package com.cyladex.client.gui.heal;

import com.cyladex.items.CobblemonTrainersBackpackItems;

import java.util.Optional;

import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.p3pp3rf1y.sophisticatedcore.client.gui.StorageScreenBase;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeGuiManager;

public class HealUpgradeControlFactory implements UpgradeGuiManager.IStorageUpgradeInventoryControlFactory<HealUpgradeInventoryControl> {
    @Override
    public Optional<HealUpgradeInventoryControl> create(StorageScreenBase<?> screen) {
        // Try to find the upgrade slot
        for (class_1735 slot : screen.method_17577().field_7761) {
            // Skip player inventory slots
            if (class_310.method_1551().field_1724 != null && slot.field_7871 == class_310.method_1551().field_1724.method_31548()) {
                // Slots that belong to the local player's own inventory are skipped, so an upgrade
                // carried there does not count. When there is no local player, nothing is skipped.
                continue;
            }

            class_1799 stack = slot.method_7677();
            // Empty stacks are rejected before any item comparison is made.
            if (!stack.method_7960() && (
                    stack.method_31574(CobblemonTrainersBackpackItems.HEAL_UPGRADE.get()) ||
                            stack.method_31574(CobblemonTrainersBackpackItems.HEAL_UPGRADE_TIER_1.get()) ||
                            stack.method_31574(CobblemonTrainersBackpackItems.HEAL_UPGRADE_TIER_2.get()) ||
                            stack.method_31574(CobblemonTrainersBackpackItems.HEAL_UPGRADE_TIER_3.get()) ||
                            stack.method_31574(CobblemonTrainersBackpackItems.HEAL_UPGRADE_TIER_4.get())
            )) {
                // Only the first matching slot in menu order is used, even if several upgrades are
                // installed.
                return Optional.of(new HealUpgradeInventoryControl(screen, slot));
            }
        }

        return Optional.empty();
    }
}
