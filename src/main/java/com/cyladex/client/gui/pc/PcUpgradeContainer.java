/*
 * Defines the upgrade container used for the PC upgrade, built from a player, a container id and a
 * PcUpgradeWrapper, and tied to the single shared TYPE. It accepts packets but acts on none of
 * them.
 */
package com.cyladex.client.gui.pc;

import com.cyladex.items.Class.pc.PcUpgradeWrapper;

import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerBase;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerType;

public class PcUpgradeContainer extends UpgradeContainerBase<PcUpgradeWrapper, PcUpgradeContainer> {

    /**
     * The factory lambda ignores its type argument, and the constructor passes TYPE itself, so
     * every instance reports this same container type.
     */
    public static final UpgradeContainerType<PcUpgradeWrapper, PcUpgradeContainer> TYPE = new UpgradeContainerType<>(
        (player, id, wrapper, type) -> new PcUpgradeContainer(player, id, wrapper)
    );

    public PcUpgradeContainer(class_1657 player, int upgradeContainerId, PcUpgradeWrapper upgradeWrapper) {
        super(player, upgradeContainerId, upgradeWrapper, TYPE);
    }

    @Override
    public void handlePacket(class_2487 data) {
        // Nothing to handle here; the PC is opened through OpenPcPayload
    }
}
