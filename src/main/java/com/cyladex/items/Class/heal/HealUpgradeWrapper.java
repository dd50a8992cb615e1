package com.cyladex.items.Class.heal;

import java.util.function.Consumer;

import net.minecraft.class_1799;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IUpgradeWrapper;

/**
 * Passive wrapper that reports only its stack and enabled flag.
 */
public class HealUpgradeWrapper implements IUpgradeWrapper {
    private final IStorageWrapper storageWrapper;
    private final class_1799 upgradeItem;
    private final Consumer<class_1799> saveHandler;
    /**
     * Held only in memory. Each new wrapper starts enabled, and setEnabled never writes to the
     * stack.
     */
    private boolean enabled = true;
    
    public HealUpgradeWrapper(IStorageWrapper storageWrapper, class_1799 upgradeItem, Consumer<class_1799> saveHandler) {
        this.storageWrapper = storageWrapper;
        this.upgradeItem = upgradeItem;
        this.saveHandler = saveHandler;
    }
    
    @Override
    public boolean isEnabled() {
        return this.enabled;
    }
    
    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    
    @Override
    public class_1799 getUpgradeStack() {
        return upgradeItem;
    }
}
