// Stand-in for Sophisticated Core's UpgradeGroup: upgrades counted together.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

public record UpgradeGroup(String name, String translName) {
}
