// Stand-in for Sophisticated Core's StorageScreenBase: a storage screen with upgrade tabs down its right edge and controls beside it.
package net.p3pp3rf1y.sophisticatedcore.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_332;
import net.minecraft.class_465;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;
import net.p3pp3rf1y.sophisticatedcore.common.gui.StorageContainerMenuBase;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerBase;

public class StorageScreenBase<S extends StorageContainerMenuBase<?>> extends class_465<S> {
    private static final int WIDTH = 176;
    private static final int TAB_SPACING = 24;

    public final List<UpgradeSettingsTab<?>> tabs = new ArrayList<>();
    public final List<UpgradeInventoryControlBase> controls = new ArrayList<>();

    /** Host: the screen of a menu, drawn at left, top. */
    public StorageScreenBase(S menu, int left, int top) {
        super(menu, left, top);
        for (UpgradeContainerBase<?, ?> container : menu.getUpgradeContainers().values()) {
            UpgradeSettingsTab<?> tab = UpgradeGuiManager.createTab(container, new Position(left + WIDTH, top + 4 + tabs.size() * TAB_SPACING), this);
            if (tab != null) {
                tabs.add(tab);
            }
        }
        UpgradeGuiManager.controlFactories().forEach(factory -> factory.create(this).ifPresent(controls::add));
    }

    /** Host: draws the tabs and the controls. */
    public void method_25394(class_332 context, int mouseX, int mouseY, float partialTicks) {
        tabs.forEach(tab -> tab.method_25394(context, mouseX, mouseY, partialTicks));
        controls.forEach(control -> control.render(context, mouseX, mouseY));
    }

    /** Host: hands a click to the controls, then to the tabs, until one takes it. */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        return controls.stream().anyMatch(control -> control.mouseClicked(mouseX, mouseY, button))
                || tabs.stream().anyMatch(tab -> tab.method_25402(mouseX, mouseY, button));
    }
}
