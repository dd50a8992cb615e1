/*
 * Defines the campfire pot upgrade item: one shared TYPE builds a CampfirePotUpgradeWrapper for
 * each upgrade stack, the item declares no conflicts with other upgrades, and its tooltip gets one
 * extra description line.
 */
package com.cyladex.items.Class.campfire_pot;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IUpgradeCountLimitConfig;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IUpgradeItem;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeItemBase;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeType;

public class CampfirePotUpgradeClass extends UpgradeItemBase<CampfirePotUpgradeWrapper> {
    
    /**
     * The factory is the wrapper's constructor, so each wrapper receives the storage wrapper, the
     * upgrade stack and the save callback that it persists through.
     */
    public static final UpgradeType<CampfirePotUpgradeWrapper> TYPE = new UpgradeType<>(CampfirePotUpgradeWrapper::new);
    
    public CampfirePotUpgradeClass(IUpgradeCountLimitConfig upgradeTypeLimitConfig) {
        super(upgradeTypeLimitConfig);
    }

    @Override
    public UpgradeType<CampfirePotUpgradeWrapper> getType() {
        return TYPE;
    }

    @Override
    public List<IUpgradeItem.UpgradeConflictDefinition> getUpgradeConflicts() {
        // An empty list means no other upgrade is reported as conflicting with this one.
        return List.of();
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltipComponents, class_1836 tooltipFlag) {
        super.method_7851(stack, context, tooltipComponents, tooltipFlag);
        // Added after the super call, so the description line goes below any lines the base item
        // adds, using the fixed key item.cyladex.campfire_pot_upgrade.desc.
        tooltipComponents.add(class_2561.method_43471("item.cyladex.campfire_pot_upgrade.desc").method_27692(class_124.field_1080));
    }
}
