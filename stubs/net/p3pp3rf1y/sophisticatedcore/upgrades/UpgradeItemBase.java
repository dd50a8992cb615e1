// Stand-in for Sophisticated Core's UpgradeItemBase: an upgrade item with its count limits.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import net.minecraft.class_1792;

public abstract class UpgradeItemBase<W extends IUpgradeWrapper> extends class_1792 implements IUpgradeItem<W> {
    private static final UpgradeGroup DEFAULT_GROUP = new UpgradeGroup("none", "");

    private final IUpgradeCountLimitConfig upgradeTypeLimitConfig;

    protected UpgradeItemBase(IUpgradeCountLimitConfig upgradeTypeLimitConfig) {
        super(new class_1792.class_1793());
        this.upgradeTypeLimitConfig = upgradeTypeLimitConfig;
    }

    @Override
    public UpgradeGroup getUpgradeGroup() {
        return DEFAULT_GROUP;
    }

    /** Host: the limits the storage checks. */
    public IUpgradeCountLimitConfig getUpgradeCountLimitConfig() {
        return upgradeTypeLimitConfig;
    }
}
