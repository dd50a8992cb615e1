// Stand-in for Sophisticated Core's IUpgradeWrapper: the live state of one installed upgrade.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import net.minecraft.class_1799;

public interface IUpgradeWrapper {
    boolean isEnabled();

    void setEnabled(boolean enabled);

    class_1799 getUpgradeStack();
}
