// Stand-in for Sophisticated Core's UpgradeContainerRegistry: container types by upgrade item id.
package net.p3pp3rf1y.sophisticatedcore.common.gui;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_2960;

public final class UpgradeContainerRegistry {
    private static final Map<class_2960, UpgradeContainerType<?, ?>> TYPES = new LinkedHashMap<>();

    public static void register(class_2960 upgradeName, UpgradeContainerType<?, ?> type) {
        TYPES.put(upgradeName, type);
    }

    /** Host: the type registered for an upgrade item id, or null. */
    public static UpgradeContainerType<?, ?> get(class_2960 upgradeName) {
        return TYPES.get(upgradeName);
    }

    /** Host: every registered id. */
    public static Set<class_2960> ids() {
        return TYPES.keySet();
    }
}
