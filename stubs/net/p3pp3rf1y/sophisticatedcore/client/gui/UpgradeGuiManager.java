// Stand-in for Sophisticated Core's UpgradeGuiManager: the tab factory of each container type, and the control factories.
package net.p3pp3rf1y.sophisticatedcore.client.gui;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerBase;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerType;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IUpgradeWrapper;

public final class UpgradeGuiManager {
    private static final Map<UpgradeContainerType<?, ?>, TabFactory<?>> TABS = new LinkedHashMap<>();
    private static final List<IStorageUpgradeInventoryControlFactory<?>> CONTROL_FACTORIES = new ArrayList<>();

    public static <W extends IUpgradeWrapper, C extends UpgradeContainerBase<W, C>> void registerTab(UpgradeContainerType<W, C> type, TabFactory<C> factory) {
        TABS.put(type, factory);
    }

    public static void registerInventoryControlFactory(IStorageUpgradeInventoryControlFactory<?> factory) {
        CONTROL_FACTORIES.add(factory);
    }

    /** Host: the tab for a container from the factory registered for its type, or null. */
    @SuppressWarnings("unchecked")
    static <C extends UpgradeContainerBase<?, ?>> UpgradeSettingsTab<C> createTab(C container, Position position, StorageScreenBase<?> screen) {
        TabFactory<C> factory = (TabFactory<C>) TABS.get(container.getType());
        return factory == null ? null : factory.create(container, position, screen);
    }

    /** Host: the container types that have a tab. */
    public static Set<UpgradeContainerType<?, ?>> tabTypes() {
        return TABS.keySet();
    }

    /** Host: the registered control factories. */
    public static List<IStorageUpgradeInventoryControlFactory<?>> controlFactories() {
        return CONTROL_FACTORIES;
    }

    public interface TabFactory<C extends UpgradeContainerBase<?, ?>> {
        UpgradeSettingsTab<C> create(C container, Position position, StorageScreenBase<?> screen);
    }

    public interface IStorageUpgradeInventoryControlFactory<T extends UpgradeInventoryControlBase> {
        Optional<T> create(StorageScreenBase<?> screen);
    }
}
