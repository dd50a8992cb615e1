// Stand-in for Sophisticated Core's WidgetBase: a widget that draws its background, then itself.
package net.p3pp3rf1y.sophisticatedcore.client.gui.controls;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Dimension;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;

public abstract class WidgetBase {
    protected int x;
    protected int y;

    /**
     * The dimension is ignored here, so a widget has no size, whereas the library's WidgetBase
     * keeps its width and height.
     */
    protected WidgetBase(Position position, Dimension dimension) {
        this.x = position.x();
        this.y = position.y();
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float partialTicks) {
        renderBg(context, class_310.method_1551(), mouseX, mouseY);
        renderWidget(context, mouseX, mouseY, partialTicks);
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }

    protected abstract void renderBg(class_332 context, class_310 minecraft, int mouseX, int mouseY);

    protected abstract void renderWidget(class_332 context, int mouseX, int mouseY, float partialTicks);
}
