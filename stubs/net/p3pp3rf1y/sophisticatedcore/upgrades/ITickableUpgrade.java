// Stand-in for Sophisticated Core's ITickableUpgrade: an upgrade the storage ticks.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

public interface ITickableUpgrade {
    void tick(class_1297 entity, class_1937 world, class_2338 pos);
}
