// Stand-in for Sophisticated Core's IStorageWrapper; the nested Backpack plays the host's storage.
package net.p3pp3rf1y.sophisticatedcore.api;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.class_1277;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_7923;
import net.p3pp3rf1y.sophisticatedcore.upgrades.ITickableUpgrade;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IUpgradeCountLimitConfig;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IUpgradeWrapper;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeItemBase;

/**
 * Declares no methods, where Sophisticated Core's interface gives access to the storage's
 * inventory, upgrades and settings.
 */
public interface IStorageWrapper {

    /** Host: a backpack with a few upgrade slots, each installed upgrade with its wrapper. */
    class Backpack implements IStorageWrapper {
        private static final String STORAGE_ITEM = "sophisticatedbackpacks:backpack";

        /**
         * There are always five upgrade slots, whereas Sophisticated Backpacks sets the count by
         * backpack tier.
         */
        public final class_1277 upgradeSlots = new class_1277(5);
        public final Map<Integer, IUpgradeWrapper> wrappers = new TreeMap<>();

        /** Refused when the limits of the item or of its group are reached, or no slot is free. */
        public boolean addUpgrade(class_1799 stack) {
            UpgradeItemBase<?> item = (UpgradeItemBase<?>) stack.method_7909();
            int sameItem = 0;
            int sameGroup = 0;
            int free = -1;
            for (int i = 0; i < upgradeSlots.method_5439(); i++) {
                class_1799 installed = upgradeSlots.method_5438(i);
                if (installed.method_7960()) {
                    free = free < 0 ? i : free;
                } else {
                    sameItem += installed.method_31574(item) ? 1 : 0;
                    sameGroup += ((UpgradeItemBase<?>) installed.method_7909()).getUpgradeGroup() == item.getUpgradeGroup() ? 1 : 0;
                }
            }
            IUpgradeCountLimitConfig limits = item.getUpgradeCountLimitConfig();
            // The item's upgrade conflicts are never checked here, though Sophisticated Core
            // refuses an upgrade that conflicts with one already installed.
            if (free < 0 || sameItem >= limits.getMaxUpgradesPerStorage(STORAGE_ITEM, class_7923.field_41178.method_10221(item))
                    || sameGroup >= limits.getMaxUpgradesInGroupPerStorage(STORAGE_ITEM, item.getUpgradeGroup())) {
                return false;
            }
            int slot = free;
            upgradeSlots.method_5447(slot, stack);
            wrappers.put(slot, item.getType().create(this, stack, saved -> upgradeSlots.method_5447(slot, saved)));
            return true;
        }

        public void tick(class_1297 entity, class_1937 world, class_2338 pos) {
            for (IUpgradeWrapper wrapper : wrappers.values()) {
                if (wrapper instanceof ITickableUpgrade tickable) {
                    tickable.tick(entity, world, pos);
                }
            }
        }
    }
}
