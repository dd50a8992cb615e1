/*
 * Client tab for the campfire pot upgrade. It places the container's fourteen slots over a drawn
 * widget and shows the cooking progress. At class load it resolves the screen's left and top
 * offsets by reflection, trying several field names, and uses them to turn the tab's absolute
 * position into screen-relative slot coordinates. Closing the tab parks the slots off-screen
 * again. Opening it while the config disables the upgrade shows a red message and closes it at
 * once. The inner control draws the slot backgrounds, an alternating campfire hint, and a progress
 * arrow and triangle, and clicking the arrow opens JEI recipes.
 */
package com.cyladex.client.gui.campfire_pot;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.integration.jei.CobblemonJeiPlugin;
import com.cobblemon.mod.common.integration.jei.cooking.CampfirePotRecipeCategory;
import com.cyladex.config.CTBConfig;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1735;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.p3pp3rf1y.sophisticatedcore.client.gui.StorageScreenBase;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeSettingsTab;
import net.p3pp3rf1y.sophisticatedcore.client.gui.controls.WidgetBase;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Dimension;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.GuiHelper;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;

public class CampfirePotUpgradeTab extends UpgradeSettingsTab<CampfirePotUpgradeContainer> {

    private final CampfirePotControl control;
    /**
     * Both fields stay null if every lookup fails; the getters then return 0.
     */
    private static Field leftPosField;
    private static Field topPosField;

    static {
        // Each fallback replaces both fields, so the pair always comes from the same lookup that
        // found them.
        try {
            leftPosField = class_465.class.getDeclaredField("leftPos");
            topPosField = class_465.class.getDeclaredField("topPos");
        } catch (NoSuchFieldException e) {
            try {
                leftPosField = class_465.class.getDeclaredField("field_2776");
                topPosField = class_465.class.getDeclaredField("field_2775");
            } catch (NoSuchFieldException ex) {
                try {
                    leftPosField = StorageScreenBase.class.getDeclaredField("leftPos");
                    topPosField = StorageScreenBase.class.getDeclaredField("topPos");
                } catch (Exception ignored) {}
            }
        }
        // Needed because the field may be protected or private and getInt would otherwise throw.
        if (leftPosField != null) leftPosField.setAccessible(true);
        if (topPosField != null) topPosField.setAccessible(true);
    }

    public CampfirePotUpgradeTab(CampfirePotUpgradeContainer upgradeContainer, Position position, StorageScreenBase<?> screen) {
        super(upgradeContainer, position, screen,
                class_2561.method_43471("item.cyladex.campfire_pot_upgrade"),
                class_2561.method_43471("item.cyladex.campfire_pot_upgrade.desc"));

        // The control sits at offset (7, 24), the same offset moveSlotsToTab adds when it places
        // the slots.
        this.control = new CampfirePotControl(new Position(x + 7, y + 24), upgradeContainer, this);
        addHideableChild(control);
    }

    public int getScreenLeft() {
        // Any reflection failure yields 0, which makes widgetX fall back to the absolute tab
        // position plus 7.
        try { return leftPosField != null ? leftPosField.getInt(screen) : 0; } catch (Exception e) { return 0; }
    }
    public int getScreenTop() {
        try { return topPosField != null ? topPosField.getInt(screen) : 0; } catch (Exception e) { return 0; }
    }

    @Override
    public void setOpen(boolean open) {
        // Closing only parks the slots; opening does not move them back here.
        super.setOpen(open);
        if (!open) {
            List<class_1735> mySlots = this.getContainer().getSlots();
            for (class_1735 slot : mySlots) {
                // Sends each slot back to the same off-screen spot the container started it at.
                slot.field_7873 = -2000;
                slot.field_7872 = -2000;
            }
        }
    }

    @Override
    protected void onTabOpen() {
        // The parent opens the tab first; when the upgrade is disabled the check below closes it
        // again, and that close parks the slots.
        super.onTabOpen();

        // VERIFICAÇÃO DE CONFIG
        if (!CTBConfig.enableCampfirePotUpgrade) {
            // Avisa Visualmente
            if (class_310.method_1551().field_1724 != null) {
                // The message is sent only when a local player exists, but the tab closes either
                // way.
                class_310.method_1551().field_1724.method_7353(
                        class_2561.method_43471("cyladex.disabled")
                                .method_27692(class_124.field_1061),
                        true
                );
            }

            // Fecha a aba imediatamente
            setOpen(false);
        }
    }

    protected void moveSlotsToTab() {
        List<class_1735> mySlots = this.getContainer().getSlots();
        // Needs all fourteen slots (12 inputs, output, campfire); with fewer, every slot keeps its
        // current position.
        if (mySlots.size() < 14) return;

        // Converts to screen-relative coordinates: a tab at x = 300 on a screen whose left is 200
        // gives widgetX = 107.
        int widgetX = x - getScreenLeft() + 7;
        int widgetY = y - getScreenTop() + 24;

        // An implausible result, usually from failed reflection, falls back to the control's own
        // position plus 7.
        if (widgetX < 0 || widgetX > 1000) {
            widgetX = control.getX() + 7;
            widgetY = control.getY() + 7;
        }

        for (int i = 0; i < 9; i++) {
            class_1735 slot = mySlots.get(i);
            // Index 5 gives row 1, column 2, so the slot lands at (widgetX + 40, widgetY + 22),
            // one pixel inside the background drawn at x + 3.
            int row = i / 3;
            int col = i % 3;
            slot.field_7873 = widgetX + 4 + (col * 18);
            slot.field_7872 = widgetY + 4 + (row * 18);
        }

        for (int i = 0; i < 3; i++) {
            class_1735 slot = mySlots.get(9 + i);
            // Places the extra row at widgetX + 65, +83 and +101, level with the top row of the
            // grid.
            slot.field_7873 = widgetX + 65 + (i * 18);
            slot.field_7872 = widgetY + 4;
        }

        class_1735 outSlot = mySlots.get(12);
        // Output and campfire slots sit at (83, 40) and (62, 40), one pixel inside the boxes
        // renderBg draws at (82, 39) and (61, 39).
        outSlot.field_7873 = widgetX + 83;
        outSlot.field_7872 = widgetY + 40;

        class_1735 campfireSlot = mySlots.get(13);
        campfireSlot.field_7873 = widgetX + 62;
        campfireSlot.field_7872 = widgetY + 40;
    }

    private static class CampfirePotControl extends WidgetBase {
        private final CampfirePotUpgradeContainer container;
        private static final class_2960 COBBLEMON_ARROW = class_2960.method_60655("cobblemon", "textures/gui/campfirepot/cook_progress.png");
        private static final class_2960 CAMPFIRE_BG = class_2960.method_60655("cyladex", "textures/gui/campfire.png");
        private static final class_2960 SOUL_CAMPFIRE_BG = class_2960.method_60655("cyladex", "textures/gui/soul_campfire.png");

        // Transparência do fundo do slot da fogueira (9%)
        private static final float BACKGROUND_ALPHA = 0.09F;
        // Brilho
        private static final float BRIGHTNESS = 0.65F;

        public CampfirePotControl(Position position, CampfirePotUpgradeContainer container, CampfirePotUpgradeTab parentTab) {
            // The 120x60 size covers the grid, the extra row, the arrow and the two lower slots.
            super(position, new Dimension(120, 60));
            this.container = container;
        }

        public int getX() { return x; }
        public int getY() { return y; }

        @Override
        public boolean method_25402(double mouseX, double mouseY, int button) {
            // This 22x12 hit box at (61, 24) must match the arrow drawn in renderBg and the hover
            // test in renderWidget.
            int arrowX = x + 61;
            int arrowY = y + 24;
            int arrowFullWidth = 22;
            int arrowHeight = 12;
            if (mouseX >= arrowX && mouseX < arrowX + arrowFullWidth && mouseY >= arrowY && mouseY < arrowY + arrowHeight) {
                openJeiRecipes();
                // The click is consumed even when JEI is absent and nothing opens.
                return true;
            }
            return super.method_25402(mouseX, mouseY, button);
        }

        private void openJeiRecipes() {
            // Requires both JEI being installed and its runtime being available, so nothing opens
            // before the runtime exists.
            if (Cobblemon.INSTANCE.getImplementation().isModInstalled("jei") && CobblemonJeiPlugin.Companion.getJeiRuntime() != null) {
                CobblemonJeiPlugin.Companion.getJeiRuntime().getRecipesGui().showTypes(Collections.singletonList(CampfirePotRecipeCategory.Companion.getRECIPE_TYPE()));
            }
        }

        protected void renderBg(class_332 guiGraphics, class_310 minecraft, int mouseX, int mouseY) {
            GuiHelper.renderSlotsBackground(guiGraphics, x + 3, y + 3, 3, 3, 0);
            GuiHelper.renderSlotsBackground(guiGraphics, x + 64, y + 3, 3, 1, 0);
            GuiHelper.renderSlotsBackground(guiGraphics, x + 82, y + 39, 1, 1, 0);
            GuiHelper.renderSlotsBackground(guiGraphics, x + 61, y + 39, 1, 1, 0);

            int slotX = x + 62;
            int slotY = y + 40;

            // Animação Lenta (2s)
            long time = System.currentTimeMillis();
            // Alternates every 2000 ms: at 4500 ms, 4500 / 2000 = 2 is even, so the soul texture
            // shows.
            boolean useSoul = (time / 2000) % 2 == 0;
            class_2960 bgTexture = useSoul ? SOUL_CAMPFIRE_BG : CAMPFIRE_BG;

            // Renderização Fantasma
            guiGraphics.method_51422(BRIGHTNESS, BRIGHTNESS, BRIGHTNESS, BACKGROUND_ALPHA);
            // Drawn tinted at 0.65 brightness and 9% opacity, then the colour is reset so later
            // draws are not faded.
            guiGraphics.method_25290(bgTexture, slotX, slotY, 0, 0, 16, 16, 16, 16);
            guiGraphics.method_51422(1.0F, 1.0F, 1.0F, 1.0F);

            int progress = 0;
            // A stack without custom data falls back to the empty default, and a missing key
            // leaves progress at 0.
            class_9279 customData = container.getUpgradeWrapper().getUpgradeStack().method_57825(class_9334.field_49628, class_9279.field_49302);
            class_2487 tag = customData.method_57461();
            if (tag.method_10545("CookingProgress")) progress = tag.method_10550("CookingProgress");

            int arrowX = x + 61;
            int arrowY = y + 24;
            int arrowFullWidth = 22;
            int arrowHeight = 12;

            guiGraphics.method_51422(0.55F, 0.55F, 0.55F, 1.0F);
            // A darkened full arrow is drawn first as the track, and the bright partial arrow is
            // drawn over it.
            guiGraphics.method_25290(COBBLEMON_ARROW, arrowX, arrowY, 0, 0, arrowFullWidth, arrowHeight, arrowFullWidth, arrowHeight);
            guiGraphics.method_51422(1.0F, 1.0F, 1.0F, 1.0F);

            // Progress is out of 200: a value of 100 gives (100 / 200) * 22 = 11 pixels of arrow.
            int arrowWidth = (int) ((progress / 200.0f) * arrowFullWidth);
            if (arrowWidth > 0) guiGraphics.method_25290(COBBLEMON_ARROW, arrowX, arrowY, 0, 0, arrowWidth, arrowHeight, arrowFullWidth, arrowHeight);

            int triX = x + 90;
            int triY = y + 26;
            // Same 200 scale over 6 rows: a progress of 100 fills 3 rows.
            int fillHeight = (int) ((progress / 200.0f) * 6);
            for (int i = 0; i < 6; i++) {
                int color = i < fillHeight ? 0xFFFFFFFF : 0xFF8B8B8B;
                // Row i spans from triX - 5 + i to triX + 6 - i, so it narrows from 11 pixels down
                // to 1 and filled rows start at the wide top.
                guiGraphics.method_25294(triX - 5 + i, triY + i, triX + 6 - i, triY + i + 1, color);
            }
        }

        protected void renderWidget(class_332 guiGraphics, int mouseX, int mouseY, float partialTicks) {
            int arrowX = x + 61;
            int arrowY = y + 24;
            int arrowFullWidth = 22;
            int arrowHeight = 12;

            // The recipe tooltip shows only when JEI is installed and the mouse is over the arrow.
            if (Cobblemon.INSTANCE.getImplementation().isModInstalled("jei") && mouseX >= arrowX && mouseX < arrowX + arrowFullWidth && mouseY >= arrowY && mouseY < arrowY + arrowHeight) {
                guiGraphics.method_51438(class_310.method_1551().field_1772, class_2561.method_43471("jei.tooltip.show.recipes"), mouseX, mouseY);
            }
        }
    }
}
