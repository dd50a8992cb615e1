package com.cyladex.client.gui.pc;

import com.cyladex.config.CTBConfig;
import com.cyladex.network.OpenPcPayload;

import dev.architectury.networking.NetworkManager;

import net.minecraft.class_1109;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.p3pp3rf1y.sophisticatedcore.client.gui.StorageScreenBase;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeSettingsTab;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;

/**
 * A settings tab used as a button: opening it sends the open request and closes the tab again at
 * once.
 */
public class PcUpgradeTab extends UpgradeSettingsTab<PcUpgradeContainer> {

    public PcUpgradeTab(PcUpgradeContainer upgradeContainer, Position position, StorageScreenBase<?> screen) {
        super(upgradeContainer, position, screen,
            class_2561.method_43471("item.cyladex.pc_upgrade"),
            class_2561.method_43471("item.cyladex.pc_upgrade")
        );
    }

    @Override
    protected void moveSlotsToTab() {
        // No slots to move to the tab, it's a button
    }

    @Override
    protected void onTabOpen() {
        // Super runs first, so the setOpen(false) calls below override the open state it sets.
        super.onTabOpen();
        // Check if enabled in config
        if (!CTBConfig.enablePcUpgrade) {
            if (class_310.method_1551().field_1724 != null) {
                class_310.method_1551().field_1724.method_7353(
                    class_2561.method_43471("cyladex.disabled").method_27692(class_124.field_1061),
                    true
                );
            }
            setOpen(false);
            return;
        }

        // When tab is "opened" (clicked), send packet to server to open PC
        class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F));
        NetworkManager.sendToServer(OpenPcPayload.INSTANCE);

        // The tab acts as a button, so close it right away.
        setOpen(false);
    }
}
