// Stand-in for Sophisticated Core's StorageContainerMenuBase: the player's slots, the upgrade slots and one container per upgrade.
package net.p3pp3rf1y.sophisticatedcore.common.gui;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_7923;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IUpgradeWrapper;

public class StorageContainerMenuBase<S extends IStorageWrapper> extends class_1703 {
    private final Map<Integer, UpgradeContainerBase<?, ?>> upgradeContainers = new TreeMap<>();

    /** Host: the menu a player opens on a backpack. */
    public StorageContainerMenuBase(class_1657 player, IStorageWrapper.Backpack storage) {
        // The menu makes itself the player's open menu inside its own constructor, which Minecraft
        // does only when the screen is opened.
        player.field_7512 = this;
        class_1277 inventory = player.method_31548();
        for (int i = 0; i < inventory.method_5439(); i++) {
            // Only the player's slots and the upgrade slots are added, so the storage's own item
            // slots, present in the library's menu, are missing.
            field_7761.add(new class_1735(inventory, i, 8 + i % 9 * 18, 84 + i / 9 * 18));
        }
        for (int i = 0; i < storage.upgradeSlots.method_5439(); i++) {
            field_7761.add(new class_1735(storage.upgradeSlots, i, -22, 8 + i * 18));
        }
        storage.wrappers.forEach((slot, wrapper) -> {
            UpgradeContainerType<?, ?> type = UpgradeContainerRegistry.get(class_7923.field_41178.method_10221(wrapper.getUpgradeStack().method_7909()));
            if (type != null) {
                upgradeContainers.put(slot, create(type, player, slot, wrapper));
            }
        });
    }

    /** The container of each installed upgrade, by its upgrade slot. */
    public Map<Integer, UpgradeContainerBase<?, ?>> getUpgradeContainers() {
        return upgradeContainers;
    }

    @SuppressWarnings("unchecked")
    private static <W extends IUpgradeWrapper> UpgradeContainerBase<?, ?> create(UpgradeContainerType<W, ?> type, class_1657 player, int id, IUpgradeWrapper wrapper) {
        return type.create(player, id, (W) wrapper);
    }
}
