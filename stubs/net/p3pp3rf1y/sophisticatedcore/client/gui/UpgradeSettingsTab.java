// Stand-in for Sophisticated Core's UpgradeSettingsTab: a tab beside the storage screen that opens and closes.
package net.p3pp3rf1y.sophisticatedcore.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.p3pp3rf1y.sophisticatedcore.client.gui.controls.WidgetBase;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerBase;

public abstract class UpgradeSettingsTab<C extends UpgradeContainerBase<?, ?>> {
    private static final int HEADER_SIZE = 24;

    private final C container;
    protected final StorageScreenBase<?> screen;
    protected int x;
    protected int y;
    private final List<WidgetBase> children = new ArrayList<>();
    private boolean open;

    /**
     * The title and tooltip are ignored here, so this tab shows neither.
     */
    protected UpgradeSettingsTab(C container, Position position, StorageScreenBase<?> screen, class_2561 title, class_2561 tooltip) {
        this.container = container;
        this.screen = screen;
        this.x = position.x();
        this.y = position.y();
    }

    public C getContainer() {
        return container;
    }

    public void setOpen(boolean open) {
        boolean opening = open && !this.open;
        this.open = open;
        if (opening) {
            onTabOpen();
        }
    }

    /** Host: whether the tab is open. */
    public boolean isOpen() {
        return open;
    }

    protected void onTabOpen() {
        moveSlotsToTab();
    }

    protected abstract void moveSlotsToTab();

    protected void addHideableChild(WidgetBase widget) {
        children.add(widget);
    }

    /** Host: draws the children while the tab is open. */
    public void method_25394(class_332 context, int mouseX, int mouseY, float partialTicks) {
        if (open) {
            children.forEach(child -> child.method_25394(context, mouseX, mouseY, partialTicks));
        }
    }

    /** Host: while open the children take the click first; a click on the header opens or closes the tab. */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (open && children.stream().anyMatch(child -> child.method_25402(mouseX, mouseY, button))) {
            return true;
        }
        if (mouseX >= x && mouseX < x + HEADER_SIZE && mouseY >= y && mouseY < y + HEADER_SIZE) {
            setOpen(!open);
            return true;
        }
        return false;
    }
}
