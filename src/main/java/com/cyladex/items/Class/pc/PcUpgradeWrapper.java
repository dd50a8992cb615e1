/*
 * Tracks whether one installed PC upgrade is switched on. The state lives in two places: a cached
 * boolean, and a "Disabled" flag in the item stack's custom data component, which holds the
 * inverse. The constructor reads the flag from the stack. setEnabled writes both copies and then
 * passes the stack to the save callback so the owning storage stores the change.
 */
package com.cyladex.items.Class.pc;

import java.util.function.Consumer;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IUpgradeWrapper;

/**
 * Wrapper class for storing and managing state of an upgrade that gives access to the PC
 * Implements the IUpgradeWrapper interface
 */
public class PcUpgradeWrapper implements IUpgradeWrapper {
    private final IStorageWrapper storageWrapper;
    private final class_1799 upgradeItem;
    private final Consumer<class_1799> saveHandler;
    /**
     * This field always holds the inverse of the stack's "Disabled" flag. The constructor sets it
     * and setEnabled updates it.
     */
    private boolean enabled;

    /**
     * Constructor for wrapper
     * @param storageWrapper storage wrapper to which the wrapper is linked
     * @param upgradeItem upgrade item that represents the upgrade
     * @param saveHandler save handler
     */
    public PcUpgradeWrapper(IStorageWrapper storageWrapper, class_1799 upgradeItem, Consumer<class_1799> saveHandler) {
        this.storageWrapper = storageWrapper;
        this.upgradeItem = upgradeItem;
        this.saveHandler = saveHandler;
        // The custom data is read with a default value. A stack that has no stored "Disabled" key
        // reads as false, so the upgrade starts enabled.
        this.enabled = !upgradeItem.method_57825(class_9334.field_49628, class_9279.field_49302).method_57461().method_10577("Disabled");
    }

    /**
     * Checks whether the upgrade is enabled
     * @return true if the upgrade is enabled, false otherwise
     */
    @Override
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Sets the state of the upgrade to enabled or disabled
     * @param enabled true to enable the upgrade, false to disable
     */
    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        class_2487 tag = upgradeItem.method_57825(class_9334.field_49628, class_9279.field_49302).method_57461();
        // The flag is stored inverted: enabling writes Disabled=false and disabling writes
        // Disabled=true.
        tag.method_10556("Disabled", !enabled);
        // The edited tag is written back onto the stack as a new custom data component. This must
        // happen before the save callback runs, or the callback would receive the old data.
        upgradeItem.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
        saveHandler.accept(upgradeItem);
    }

    /**
     * Returns the upgrade item stack
     * @return upgrade item stack
     */
    @Override
    public class_1799 getUpgradeStack() {
        return upgradeItem;
    }
}
