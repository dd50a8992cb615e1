// Stand-in for Sophisticated Core's UpgradeInventoryControlBase: a control drawn beside the storage screen.
package net.p3pp3rf1y.sophisticatedcore.client.gui;

import net.minecraft.class_332;

public abstract class UpgradeInventoryControlBase {
    public abstract void render(class_332 context, int mouseX, int mouseY);

    public abstract boolean mouseClicked(double mouseX, double mouseY, int button);
}
