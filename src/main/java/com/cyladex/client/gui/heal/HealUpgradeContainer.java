/*
 * Container for the heal upgrade. The static TYPE factory builds one from a player, an id and a
 * wrapper, and hands itself to the base class as its own type.
 */
package com.cyladex.client.gui.heal;

import com.cyladex.items.Class.heal.HealUpgradeWrapper;

import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerBase;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerType;

public class HealUpgradeContainer extends UpgradeContainerBase<HealUpgradeWrapper, HealUpgradeContainer> {

    public static final UpgradeContainerType<HealUpgradeWrapper, HealUpgradeContainer> TYPE = new UpgradeContainerType<>((player, id, wrapper, type) -> new HealUpgradeContainer(player, id, wrapper));

    public HealUpgradeContainer(class_1657 player, int upgradeContainerId, HealUpgradeWrapper upgradeWrapper) {
        super(player, upgradeContainerId, upgradeWrapper, TYPE);
    }

    /**
     * Incoming data packets are ignored; the heal request travels as its own payload instead.
     */
    @Override
    public void handlePacket(class_2487 data) {}
}
