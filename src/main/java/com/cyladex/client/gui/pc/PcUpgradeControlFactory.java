package com.cyladex.client.gui.pc;

import com.cyladex.items.CobblemonTrainersBackpackItems;

import java.util.Optional;

import net.minecraft.class_1735;
import net.minecraft.class_310;
import net.p3pp3rf1y.sophisticatedcore.client.gui.StorageScreenBase;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeGuiManager;

public class PcUpgradeControlFactory implements UpgradeGuiManager.IStorageUpgradeInventoryControlFactory<PcUpgradeInventoryControl> {
    @Override
    public Optional<PcUpgradeInventoryControl> create(StorageScreenBase<?> screen) {
        // Only the first slot holding a PC upgrade gets a control, and later matches are ignored.
        for (class_1735 slot : screen.method_17577().field_7761) {
            // Skip player inventory slots, as only an installed upgrade opens the PC
            if (class_310.method_1551().field_1724 != null && slot.field_7871 == class_310.method_1551().field_1724.method_31548()) {
                continue;
            }
            // The empty check comes first, so an empty stack is never compared with the item.
            if (!slot.method_7677().method_7960() && slot.method_7677().method_31574(CobblemonTrainersBackpackItems.PC_UPGRADE.get())) {
                 return Optional.of(new PcUpgradeInventoryControl(screen, slot));
            }
        }
        // Empty when no PC upgrade is installed, so no control is added.
        return Optional.empty();
    }
}
