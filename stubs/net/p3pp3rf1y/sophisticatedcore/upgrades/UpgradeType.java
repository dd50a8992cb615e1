// Stand-in for Sophisticated Core's UpgradeType: creates an upgrade's wrapper.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import java.util.function.Consumer;

import net.minecraft.class_1799;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;

public final class UpgradeType<W extends IUpgradeWrapper> {
    private final IFactory<W> factory;

    public UpgradeType(IFactory<W> factory) {
        this.factory = factory;
    }

    /** Host: the wrapper for an upgrade stack in a storage. */
    public W create(IStorageWrapper storage, class_1799 upgrade, Consumer<class_1799> saveHandler) {
        return factory.create(storage, upgrade, saveHandler);
    }

    public interface IFactory<W> {
        W create(IStorageWrapper storage, class_1799 upgrade, Consumer<class_1799> saveHandler);
    }
}
