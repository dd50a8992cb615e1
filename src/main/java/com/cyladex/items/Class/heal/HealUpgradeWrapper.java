/*
 * Holds an on/off flag for a heal upgrade stack, implementing IUpgradeWrapper directly rather than
 * extending UpgradeWrapperBase. The flag is stored inverted as a Disabled boolean in the stack's
 * custom data, read once in the constructor and rewritten by setEnabled.
 */
package com.cyladex.items.Class.heal;

import java.util.function.Consumer;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IUpgradeWrapper;

public class HealUpgradeWrapper implements IUpgradeWrapper {
    private final IStorageWrapper storageWrapper;
    private final class_1799 upgradeItem;
    private final Consumer<class_1799> saveHandler;
    /**
     * Kept in the stack's custom data, so a new wrapper starts as the last one was left.
     */
    private boolean enabled;
    
    public HealUpgradeWrapper(IStorageWrapper storageWrapper, class_1799 upgradeItem, Consumer<class_1799> saveHandler) {
        this.storageWrapper = storageWrapper;
        this.upgradeItem = upgradeItem;
        this.saveHandler = saveHandler;
        // Enabled is the negation of Disabled, so a stack whose data holds Disabled = true starts
        // switched off.
        this.enabled = !upgradeItem.method_57825(class_9334.field_49628, class_9279.field_49302).method_57461().method_10577("Disabled");
    }
    
    @Override
    public boolean isEnabled() {
        return this.enabled;
    }
    
    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Reads the stack's custom data, falling back to class_9279.field_49302 when the stack has
        // none, then writes the inverted flag into it.
        class_2487 tag = upgradeItem.method_57825(class_9334.field_49628, class_9279.field_49302).method_57461();
        tag.method_10556("Disabled", !enabled);
        upgradeItem.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
        // The stack is handed to saveHandler after its data is updated, so the owner can store it;
        // isEnabled reads only the field.
        saveHandler.accept(upgradeItem);
    }
    
    @Override
    public class_1799 getUpgradeStack() {
        return upgradeItem;
    }
}
