// Stand-in for Sophisticated Core's IUpgradeCountLimitConfig: how many of an upgrade a storage takes.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import net.minecraft.class_2960;

public interface IUpgradeCountLimitConfig {
    int getMaxUpgradesPerStorage(String storageItem, class_2960 upgradeName);

    int getMaxUpgradesInGroupPerStorage(String storageItem, UpgradeGroup group);
}
