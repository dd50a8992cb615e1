// Stand-in for Sophisticated Core's IUpgradeItem: an item that installs as an upgrade.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import java.util.List;

public interface IUpgradeItem<W extends IUpgradeWrapper> {
    UpgradeType<W> getType();

    List<UpgradeConflictDefinition> getUpgradeConflicts();

    UpgradeGroup getUpgradeGroup();

    final class UpgradeConflictDefinition {
    }
}
