/*
 * Defines a storage upgrade item that needs no settings of its own. It ties itself to
 * PcUpgradeWrapper through one shared upgrade type, reports no conflicts with other upgrades, and
 * adds one translated description line to its tooltip. The count limit config is passed unchanged
 * to the base class.
 */
package com.cyladex.items.Class.pc;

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

/**
 * Class for the upgrade that allows to open the PC
 * It's a simple upgrade that doesn't need additional configuration
 */
public class PcUpgradeClass extends UpgradeItemBase<PcUpgradeWrapper> {
    /**
     * This one type is shared by every PC upgrade stack, and getType returns it. Its factory is
     * the PcUpgradeWrapper constructor, so each installed stack gets its own wrapper built from
     * the storage, the stack and a save callback.
     */
    public static final UpgradeType<PcUpgradeWrapper> TYPE = new UpgradeType<>(PcUpgradeWrapper::new);

    /**
     * Constructor for the PC upgrade class
     * @param upgradeTypeLimitConfig limit configuration for the upgrade
     */
    public PcUpgradeClass(IUpgradeCountLimitConfig upgradeTypeLimitConfig) {
        super(upgradeTypeLimitConfig);
    }

    /**
     * Returns the upgrade type
     * @return upgrade type for PC upgrade
     */
    @Override
    public UpgradeType<PcUpgradeWrapper> getType() {
        return TYPE;
    }

    /**
     * This upgrade doesn't conflict with others
     * @return empty list of conflicts
     */
    @Override
    public List<IUpgradeItem.UpgradeConflictDefinition> getUpgradeConflicts() {
        return List.of();
    }

    /**
     * Adds tooltip information for the upgrade item
     * @param stack item stack
     * @param context tooltip context
     * @param tooltipComponents components to be added to the tooltip
     * @param tooltipFlag tooltip display flags
     */
    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltipComponents, class_1836 tooltipFlag) {
        // The base tooltip lines are added first, so the description from the translation key
        // "item.cyladex.pc_upgrade.desc" always comes last.
        super.method_7851(stack, context, tooltipComponents, tooltipFlag);
        tooltipComponents.add(class_2561.method_43471("item.cyladex.pc_upgrade.desc")
                .method_27692(class_124.field_1080));
    }
}
