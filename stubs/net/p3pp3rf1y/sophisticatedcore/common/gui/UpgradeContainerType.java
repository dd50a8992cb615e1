// Stand-in for Sophisticated Core's UpgradeContainerType: creates the menu part of an upgrade.
package net.p3pp3rf1y.sophisticatedcore.common.gui;

import net.minecraft.class_1657;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IUpgradeWrapper;

public final class UpgradeContainerType<W extends IUpgradeWrapper, C extends UpgradeContainerBase<W, C>> {
    private final IFactory<W, C> factory;

    public UpgradeContainerType(IFactory<W, C> factory) {
        this.factory = factory;
    }

    /** Host: the container for an installed upgrade. */
    public C create(class_1657 player, int upgradeContainerId, W wrapper) {
        return factory.create(player, upgradeContainerId, wrapper, this);
    }

    public interface IFactory<W extends IUpgradeWrapper, C extends UpgradeContainerBase<W, C>> {
        C create(class_1657 player, int upgradeContainerId, W wrapper, UpgradeContainerType<W, C> type);
    }
}
