package com.cyladex.client.gui.pc;

import com.cyladex.items.CobblemonTrainersBackpackItems;

import java.util.Optional;

import net.minecraft.class_1735;
import net.p3pp3rf1y.sophisticatedcore.client.gui.StorageScreenBase;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeGuiManager;
import net.p3pp3rf1y.sophisticatedcore.common.gui.StorageContainerMenuBase;

public class PcUpgradeControlFactory implements UpgradeGuiManager.IStorageUpgradeInventoryControlFactory<PcUpgradeInventoryControl> {
    @Override
    public Optional<PcUpgradeInventoryControl> create(StorageScreenBase<?> screen) {
        // The cast assumes a storage menu. Only the first slot holding a PC upgrade gets a
        // control, and later matches are ignored.
        for (class_1735 slot : ((StorageContainerMenuBase<?>) screen.method_17577()).field_7761) {
            // The empty check comes first, so an empty stack is never compared with the item.
            if (!slot.method_7677().method_7960() && slot.method_7677().method_31574(CobblemonTrainersBackpackItems.PC_UPGRADE.get())) {
                 return Optional.of(new PcUpgradeInventoryControl(screen, slot));
            }
        }
        // Empty when no PC upgrade is installed, so no control is added.
        return Optional.empty();
    }
}
