/*
 * Drives the campfire pot upgrade by ticking a backpack that holds it, then reads its slots and
 * the progress saved on the upgrade stack. Slots 0–8 are the recipe grid, 9–11 the seasonings, 12
 * the result and 13 the campfire slot. Progress grows by 2 a tick, and a recipe cooks on the 100th
 * tick, at 200, after which progress drops back to 0. The setup registers one shaped and one
 * shapeless recipe that both match the filled grid, so the tests can tell which kind wins.
 */
package com.cyladex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.CobblemonRecipeTypes;
import com.cobblemon.mod.common.integration.jei.CobblemonJeiPlugin;
import com.cobblemon.mod.common.integration.jei.cooking.CampfirePotRecipeCategory;
import com.cobblemon.mod.common.item.crafting.CookingPotRecipeBase;
import com.cyladex.config.CTBConfig;
import com.cyladex.items.Class.campfire_pot.CampfirePotUpgradeWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1277;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;
import net.p3pp3rf1y.sophisticatedcore.client.gui.StorageScreenBase;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeSettingsTab;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CampfirePotTest {
    private static final class_1792 BUCKET = item("bucket", null);
    /**
     * MILK leaves BUCKET as its remainder, and the cooking step puts that bucket back into the
     * milk slot.
     */
    private static final class_1792 MILK = item("milk", BUCKET);
    private static final class_1792 BERRY = item("berry", null);
    private static final class_1792 SALT = item("salt", null);
    private static final class_1792 PEPPER = item("pepper", null);
    private static final class_1792 STONE = item("stone", null);
    private static final class_1792 STEW = item("stew", null);
    private static final class_1792 SOUP = item("soup", null);
    /**
     * SALT and PEPPER form the seasoning tag. STONE is left out so that a seasoning slot can hold
     * a non-seasoning.
     */
    private static final class_6862<class_1792> SEASONINGS = new class_6862<>(class_2960.method_60655("test", "seasonings"), Set.of(SALT, PEPPER));

    /**
     * Every list a recipe processor was handed, in order, so a test can check which seasonings
     * reached the recipe.
     */
    private final List<List<class_1799>> handed = new ArrayList<>();
    private TestGame game;
    private CampfirePotUpgradeWrapper pot;
    private class_1277 inventory;

    private static class_1792 item(String path, class_1792 remainder) {
        return class_7923.field_41178.register(class_2960.method_60655("test", path), new class_1792(new class_1792.class_1793().recipeRemainder(remainder)));
    }

    /** A recipe whose processor takes every seasoning it is handed and consumes salt alone. */
    private CookingPotRecipeBase recipe(boolean shaped, List<class_1792> ingredients, class_1792 result) {
        return new CookingPotRecipeBase(shaped, ingredients, new class_1799(result), SEASONINGS, List.of(new CookingPotRecipeBase.SeasoningProcessor() {
            @Override
            public void apply(class_1799 cooked, List<class_1799> seasonings) {
                handed.add(seasonings);
            }

            @Override
            public boolean consumesItem(class_1799 seasoning) {
                return seasoning.method_31574(SALT);
            }
        }));
    }

    @BeforeEach
    void potOverACampfire() throws Exception {
        // This flag is a shared static that disabledTabClosesWithItsSlotsParked switches off, so
        // each test sets it back.
        CTBConfig.enableCampfirePotUpgrade = true;
        game = new TestGame("campfire_pot_upgrade");
        pot = (CampfirePotUpgradeWrapper) game.backpack.wrappers.get(0);
        inventory = pot.getInventory();
        // BERRY in cell 0 and MILK in cell 4 match fill() exactly, and null entries are empty
        // cells of the nine. The shapeless BERRY plus MILK recipe matches too, so both kinds are
        // ready to cook.
        game.world.method_8433().add(CobblemonRecipeTypes.INSTANCE.getCOOKING_POT_COOKING(),
                recipe(true, Arrays.asList(BERRY, null, null, null, MILK, null, null, null, null), STEW));
        game.world.method_8433().add(CobblemonRecipeTypes.INSTANCE.getCOOKING_POT_SHAPELESS(), recipe(false, List.of(BERRY, MILK), SOUP));
        fill();
    }

    /**
     * The baseline every test starts from: two berries, one milk and a campfire. Tests call it
     * again to restore the grid after changing it.
     */
    private void fill() {
        inventory.method_5447(0, new class_1799(BERRY, 2));
        inventory.method_5447(4, new class_1799(MILK));
        inventory.method_5447(13, new class_1799(class_1802.field_17346));
    }

    private void tick(int times) {
        for (int i = 0; i < times; i++) {
            game.backpack.tick(game.player, game.world, null);
        }
    }

    private int storedProgress() {
        // Reads the progress from the data stored on the upgrade stack rather than from the
        // wrapper, so it shows what a reloaded wrapper would start from.
        return pot.getUpgradeStack().method_57825(class_9334.field_49628, class_9279.field_49302).method_57461().method_10550("CookingProgress");
    }

    @Test
    void cooksARecipeOverACampfire() {
        inventory.method_5447(9, new class_1799(SALT, 3));
        inventory.method_5447(10, new class_1799(PEPPER, 2));
        inventory.method_5447(11, new class_1799(STONE));

        tick(99);
        // 99 ticks at 2 a tick give 198, one tick short of 200, so nothing is cooked yet.
        assertEquals(198, storedProgress());
        assertTrue(inventory.method_5438(12).method_7960());

        tick(1);
        assertTrue(inventory.method_5438(12).method_31574(STEW), "cooking recipes come before shapeless ones");
        // One of each ingredient is used: the berries go from 2 to 1, and the lone milk becomes
        // its bucket.
        assertEquals(1, inventory.method_5438(0).method_7947());
        assertTrue(inventory.method_5438(4).method_31574(BUCKET));
        // Salt goes from 3 to 2 because the processor consumes it. Pepper stays at 2, and stone
        // stays at 1 because it is not in the tag.
        assertEquals(List.of(2, 2, 1), List.of(inventory.method_5438(9).method_7947(), inventory.method_5438(10).method_7947(), inventory.method_5438(11).method_7947()));
        // STONE never reaches the processor; only items in the seasoning tag are handed over.
        assertEquals(List.of(SALT, PEPPER), handed.get(handed.size() - 1).stream().map(class_1799::method_7909).toList());
        assertEquals(0, storedProgress());

        // With two milks, the used one is removed and the remaining milk stays in the slot. The
        // second stew stacks onto the first.
        inventory.method_5447(4, new class_1799(MILK, 2));
        tick(100);
        assertEquals(2, inventory.method_5438(12).method_7947());
        assertTrue(inventory.method_5438(4).method_31574(MILK) && inventory.method_5438(4).method_7947() == 1, "a stack with a remainder loses one item");
    }

    @Test
    void shapelessRecipeCooksWhenNoCookingRecipeMatches() {
        // Moving the only berry from cell 0 to cell 7 breaks the shaped recipe but not the
        // shapeless one, which ignores positions.
        inventory.method_5447(0, class_1799.EMPTY);
        inventory.method_5447(7, new class_1799(BERRY));
        tick(100);
        assertTrue(inventory.method_5438(12).method_31574(SOUP));
        assertTrue(inventory.method_5438(7).method_7960());
    }

    @Test
    void resultSlotStacksTheSameItemAndStopsForAnotherOrWhenFull() {
        inventory.method_5447(12, new class_1799(STEW, 5));
        tick(100);
        assertEquals(6, inventory.method_5438(12).method_7947());

        // A different item, or a full stack of 64, blocks the result. After 150 ticks the slot is
        // unchanged, and the berry left from the first cook is not used.
        for (class_1799 blocked : List.of(new class_1799(SOUP), new class_1799(STEW, 64))) {
            inventory.method_5447(12, blocked);
            tick(150);
            assertEquals(blocked.method_7947(), inventory.method_5438(12).method_7947());
            assertTrue(inventory.method_5438(12).method_31574(blocked.method_7909()));
            assertEquals(1, inventory.method_5438(0).method_7947());
        }
    }

    @Test
    void progressFallsBackToZeroWithoutCampfireGridOrRecipe() {
        // Each step removes one condition: no campfire, a non-campfire item in slot 13, an empty
        // grid, or a grid that no recipe matches.
        List<Runnable> breaks = List.of(
                () -> inventory.method_5447(13, class_1799.EMPTY),
                () -> inventory.method_5447(13, new class_1799(STONE)),
                () -> { inventory.method_5447(0, class_1799.EMPTY); inventory.method_5447(4, class_1799.EMPTY); },
                () -> inventory.method_5447(4, new class_1799(STONE)));
        for (Runnable breaking : breaks) {
            fill();
            // 50 ticks bring progress to 100, and one tick after the break it must be 0. Because
            // fill() restores the grid each round, reaching 100 again also shows that the reset
            // held.
            tick(50);
            assertEquals(100, storedProgress());
            breaking.run();
            tick(1);
            assertEquals(0, storedProgress());
        }
        fill();
        // A second item that the campfire slot accepts; the full 100 ticks cook with it as well.
        inventory.method_5447(13, new class_1799(class_1802.field_23842));
        tick(100);
        assertTrue(inventory.method_5438(12).method_31574(STEW), "a soul campfire cooks too");
    }

    @Test
    void newWrapperFromTheStackKeepsItemsAndProgress() {
        tick(50);
        IStorageWrapper.Backpack other = new IStorageWrapper.Backpack();
        // Adding the same stack to a new backpack builds a new wrapper, which reads the items and
        // the progress from that stack.
        assertTrue(other.addUpgrade(pot.getUpgradeStack()));
        CampfirePotUpgradeWrapper reloaded = (CampfirePotUpgradeWrapper) other.wrappers.get(0);
        for (int i = 0; i < 14; i++) {
            assertTrue(class_1799.method_31577(inventory.method_5438(i), reloaded.getInventory().method_5438(i)), "slot " + i);
            assertEquals(inventory.method_5438(i).method_7947(), reloaded.getInventory().method_5438(i).method_7947());
        }
        other.tick(game.player, game.world, null);
        // storedProgress still reads through pot, yet it sees 102. So the new wrapper continued
        // from 100 and wrote to the same stack.
        assertEquals(102, storedProgress());
        for (int i = 0; i < 49; i++) {
            other.tick(game.player, game.world, null);
        }
        assertTrue(reloaded.getInventory().method_5438(12).method_31574(STEW));
    }

    @Test
    void tabPlacesTheSlotsDrawsProgressAndOpensJei() {
        // Half of the 100 ticks, so progress is 100 of 200 and the arrow is drawn half full.
        tick(50);
        StorageScreenBase<?> screen = game.screen();
        UpgradeSettingsTab<?> tab = TestGame.clickTab(screen, 0);
        assertTrue(tab.isOpen());
        List<class_1735> slots = tab.getContainer().getSlots();
        // Expected x and y for slot 0, 4 and 8 (grid cells on the diagonal, 18 apart), slot 9 and
        // 11 (seasonings), slot 12 (result) and slot 13 (campfire).
        int[][] expected = {{187, 32}, {205, 50}, {223, 68}, {248, 32}, {284, 32}, {266, 68}, {245, 68}};
        int[] indexes = {0, 4, 8, 9, 11, 12, 13};
        for (int i = 0; i < indexes.length; i++) {
            class_1735 slot = slots.get(indexes[i]);
            assertEquals(List.of(expected[i][0], expected[i][1]), List.of(slot.field_7873, slot.field_7872), "slot " + indexes[i]);
        }
        class_1735 campfire = slots.get(13);
        assertTrue(campfire.method_7680(new class_1799(class_1802.field_17346)) && campfire.method_7680(new class_1799(class_1802.field_23842)));
        assertFalse(campfire.method_7680(new class_1799(BERRY)));
        assertEquals(1, campfire.method_7675());
        // The result slot accepts no item placed by the player.
        assertFalse(slots.get(12).method_7680(new class_1799(STEW)));

        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 0);
        class_2960 arrow = class_2960.method_60655("cobblemon", "textures/gui/campfirepot/cook_progress.png");
        // Progress of 100 out of 200 gives 11 of the arrow texture's 22 pixels of width, drawn at
        // (344, 102).
        assertTrue(context.calls.contains(List.of("texture", arrow, 344, 102, 0f, 0f, 11, 12, 22, 12)));
        for (int row = 0; row < 6; row++) {
            // Six rows that shrink by one pixel on each side, from 368–379 down to 373–374. The
            // first three rows use one color and the last three another.
            assertTrue(context.calls.contains(List.of("fill", 368 + row, 104 + row, 379 - row, 105 + row, row < 3 ? 0xFFFFFFFF : 0xFF8B8B8B)));
        }

        assertTrue(screen.method_25402(350, 105, 0));
        CobblemonJeiPlugin.JeiRuntime jei = new CobblemonJeiPlugin.JeiRuntime();
        CobblemonJeiPlugin.Companion.setJeiRuntime(jei);
        screen.method_25402(350, 105, 0);
        // A runtime alone is not enough; the mod id jei must also be listed as installed.
        assertTrue(jei.getRecipesGui().shown.isEmpty(), "JEI is not installed");
        Cobblemon.INSTANCE.getImplementation().installedMods.add("jei");
        try {
            screen.method_25402(350, 105, 0);
        } finally {
            // Both are shared statics, so they are reset even if the click throws.
            Cobblemon.INSTANCE.getImplementation().installedMods.remove("jei");
            CobblemonJeiPlugin.Companion.setJeiRuntime(null);
        }
        // Only the click made with jei listed opened a view, and it showed the campfire pot recipe
        // category.
        assertEquals(List.of(List.of(CampfirePotRecipeCategory.Companion.getRECIPE_TYPE())), jei.getRecipesGui().shown);

        TestGame.clickTab(screen, 0);
        assertFalse(tab.isOpen());
        // Clicking the header again closes the tab and parks every slot at (-2000, -2000).
        assertTrue(slots.stream().allMatch(slot -> slot.field_7873 == -2000 && slot.field_7872 == -2000));
    }

    @Test
    void disabledTabClosesWithItsSlotsParked() {
        CTBConfig.enableCampfirePotUpgrade = false;
        try {
            UpgradeSettingsTab<?> tab = TestGame.clickTab(game.screen(), 0);
            // With the upgrade off, the tab refuses to open, sends the red disabled message and
            // leaves its slots parked.
            assertFalse(tab.isOpen());
            assertEquals("cyladex.disabled (red)", game.lastMessage().toString());
            assertTrue(tab.getContainer().getSlots().stream().allMatch(slot -> slot.field_7873 == -2000 && slot.field_7872 == -2000));
        } finally {
            CTBConfig.enableCampfirePotUpgrade = true;
        }
    }
}
