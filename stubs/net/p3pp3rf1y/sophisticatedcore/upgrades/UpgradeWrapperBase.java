// Stand-in for Sophisticated Core's UpgradeWrapperBase: an upgrade's stack, saved back through its handler.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import java.util.function.Consumer;

import net.minecraft.class_1799;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;

public abstract class UpgradeWrapperBase<W extends IUpgradeWrapper, I extends UpgradeItemBase<W>> implements IUpgradeWrapper {
    protected final class_1799 upgrade;
    private final Consumer<class_1799> upgradeSaveHandler;
    /**
     * Enabled lives only here; Sophisticated Core stores it on the upgrade stack and saves
     * changes.
     */
    private boolean enabled = true;

    protected UpgradeWrapperBase(IStorageWrapper storageWrapper, class_1799 upgrade, Consumer<class_1799> upgradeSaveHandler) {
        this.upgrade = upgrade;
        this.upgradeSaveHandler = upgradeSaveHandler;
    }

    protected void save() {
        upgradeSaveHandler.accept(upgrade);
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public class_1799 getUpgradeStack() {
        return upgrade;
    }
}
