// Stand-in for Sophisticated Core's UpgradeContainerBase: an upgrade's slots in the storage menu.
package net.p3pp3rf1y.sophisticatedcore.common.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1735;
import net.minecraft.class_2487;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IUpgradeWrapper;

public abstract class UpgradeContainerBase<W extends IUpgradeWrapper, C extends UpgradeContainerBase<W, C>> {
    protected final List<class_1735> slots = new ArrayList<>();
    protected final W upgradeWrapper;
    private final UpgradeContainerType<W, C> type;

    /**
     * The player and the container id are not kept here, unlike the library's
     * UpgradeContainerBase.
     */
    protected UpgradeContainerBase(class_1657 player, int upgradeContainerId, W upgradeWrapper, UpgradeContainerType<W, C> type) {
        this.upgradeWrapper = upgradeWrapper;
        this.type = type;
    }

    public List<class_1735> getSlots() {
        return slots;
    }

    public W getUpgradeWrapper() {
        return upgradeWrapper;
    }

    /** Host: the type this container was made by. */
    public UpgradeContainerType<W, C> getType() {
        return type;
    }

    public abstract void handlePacket(class_2487 data);
}
