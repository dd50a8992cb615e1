/*
 * Defines the heal upgrade item: one shared TYPE builds a HealUpgradeWrapper for each upgrade
 * stack, getUpgradeGroup places it in CobblemonTrainersBackpackItems.HEAL_GROUP, and it declares
 * no conflicts with other upgrades. Its tooltip adds a description line whose translation key is
 * derived from the item's registry path.
 */
package com.cyladex.items.Class.heal;

import com.cyladex.items.CobblemonTrainersBackpackItems;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_7923;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IUpgradeCountLimitConfig;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IUpgradeItem;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeGroup;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeItemBase;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeType;

public class HealUpgradeClass extends UpgradeItemBase<HealUpgradeWrapper> {
    /**
     * The factory is the wrapper's constructor, so each wrapper gets the storage wrapper, the
     * upgrade stack and the save callback.
     */
    public static final UpgradeType<HealUpgradeWrapper> TYPE = new UpgradeType<>(HealUpgradeWrapper::new);
    
    public HealUpgradeClass(IUpgradeCountLimitConfig upgradeTypeLimitConfig) {
        super(upgradeTypeLimitConfig);
    }

    @Override
    public UpgradeType<HealUpgradeWrapper> getType() {
        return TYPE;
    }


    @Override
    public UpgradeGroup getUpgradeGroup() {
        // Every item built from this class reports the same group, shared through
        // CobblemonTrainersBackpackItems.
        return CobblemonTrainersBackpackItems.HEAL_GROUP;
    }
    
    @Override
    public List<IUpgradeItem.UpgradeConflictDefinition> getUpgradeConflicts() {
        // An empty list means no other upgrade is reported as conflicting.
        return List.of();
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltipComponents, class_1836 tooltipFlag) {
        // The base item's lines come first, and the description line is appended below them.
        super.method_7851(stack, context, tooltipComponents, tooltipFlag);
        // The tooltip key comes from this item's registry path, so each item registered with this
        // class gets its own description key under item.cyladex.<path>.desc.
        String registryName = class_7923.field_41178.method_10221(this).method_12832();
        // The key is built and looked up again on each tooltip call, and it is styled with
        // class_124.field_1080.
        tooltipComponents.add(class_2561.method_43471("item.cyladex." + registryName + ".desc").method_27692(class_124.field_1080));
    }
}
