/*
 * Exercises the heal upgrade through its tab and through its 28-pixel button beside the screen. A
 * heal sets each party Pokémon to full health and clears its status, and every outcome is reported
 * as a keyed, colored message. The cooldown starts at healCooldownSeconds and, when tiers are on,
 * shrinks by the tier's percentage. The client's tab keeps its own copy of the cooldown, and the
 * server keeps one per player.
 */
package com.cyladex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cyladex.client.gui.heal.HealUpgradeInventoryControl;
import com.cyladex.config.CTBConfig;

import java.util.List;

import net.minecraft.class_1109;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.p3pp3rf1y.sophisticatedcore.client.gui.StorageScreenBase;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeSettingsTab;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class HealTest {
    /**
     * The client's list of played UI sounds is shared across tests, so tests compare its size
     * before and after rather than absolute counts.
     */
    private final List<class_1109> clicks = class_310.method_1551().method_1483().played;

    @BeforeEach
    void defaults() {
        CTBConfig.enableHealUpgrade = true;
        // Cooldown is off by default so that a test can heal more than once; the cooldown tests
        // turn it on.
        CTBConfig.enableHealCooldown = false;
        CTBConfig.enableUpgradeTiers = true;
        CTBConfig.healCooldownSeconds = 300;
    }

    private static Pokemon hurt(TestGame game) {
        // Max health is 50, so a heal brings current health from 10 back to 50.
        Pokemon pokemon = new Pokemon(50);
        pokemon.setCurrentHealth(10);
        pokemon.setStatus("poison");
        game.party().add(pokemon);
        return pokemon;
    }

    /** Clicks the heal button beside the screen. */
    private static boolean clickButton(StorageScreenBase<?> screen, int dx, int dy) {
        // The button's top-left corner is (LEFT - 28, TOP + 32), and offsets 0 to 27 land inside
        // it.
        return screen.method_25402(TestGame.LEFT - 28 + dx, TestGame.TOP + 32 + dy, 0);
    }

    private static int secondsLeft(class_2561 message) {
        assertEquals("cyladex.cooldown", message.key);
        // The first argument is minutes:seconds; for example, "2:00" gives 120.
        String[] time = ((String) message.args.get(0)).split(":");
        return Integer.parseInt(time[0]) * 60 + Integer.parseInt(time[1]);
    }

    @Test
    void healTabHealsThePartyAndCloses() throws Exception {
        TestGame game = new TestGame("heal_upgrade");
        Pokemon pokemon = hurt(game);
        game.party().add(new Pokemon(30));
        int played = clicks.size();

        UpgradeSettingsTab<?> tab = TestGame.clickTab(game.screen(), 0);

        assertEquals(50, pokemon.getCurrentHealth());
        assertNull(pokemon.getStatus());
        // Exactly one UI click sound plays on the client, and one heal sound plays in the world.
        assertEquals(played + 1, clicks.size());
        assertEquals(class_3417.field_15015, clicks.get(played).sound());
        assertEquals(List.of(class_3417.field_14725.comp_349()), game.world.sounds);
        assertEquals("cyladex.healed (green)", game.lastMessage().toString());
        // The tab acts as a button: it heals and then closes again at once.
        assertFalse(tab.isOpen());
    }

    @Test
    void healIsRefusedWithNobodyToHealOrWhenDisabled() throws Exception {
        TestGame game = new TestGame("heal_upgrade_tier_1");
        TestGame.clickTab(game.screen(), 0);
        // An empty party and a party already at full health are refused with different messages
        // and no world sound.
        assertEquals("cyladex.no_pokemon (yellow)", game.lastMessage().toString());

        game.party().add(new Pokemon(30));
        TestGame.clickTab(game.screen(), 0);
        assertEquals("cyladex.already_full (aqua)", game.lastMessage().toString());
        assertTrue(game.world.sounds.isEmpty());

        CTBConfig.enableHealUpgrade = false;
        Pokemon pokemon = hurt(game);
        StorageScreenBase<?> screen = game.screen();
        int played = clicks.size();
        UpgradeSettingsTab<?> tab = TestGame.clickTab(screen, 0);
        assertFalse(tab.isOpen());
        assertEquals(played, clicks.size());
        assertEquals("cyladex.disabled (red)", game.lastMessage().toString());

        game.player.messages.clear();
        // The button still takes the click but only answers with the disabled message.
        assertTrue(clickButton(screen, 1, 1));
        assertEquals("cyladex.disabled (red)", game.lastMessage().toString());
        assertEquals(10, pokemon.getCurrentHealth());

        CTBConfig.enableHealUpgrade = true;
        // Enabled in the config but switched off in this backpack, the upgrade heals nobody.
        game.backpack.wrappers.get(0).setEnabled(false);
        TestGame.clickTab(game.screen(), 0);
        assertEquals(10, pokemon.getCurrentHealth(), "a switched-off heal upgrade heals nobody");
    }

    @Test
    void healButtonSendsTheTierOfTheUpgradeInTheBackpack() throws Exception {
        TestGame game = new TestGame("heal_upgrade_tier_3", "pc_upgrade");
        Pokemon pokemon = hurt(game);
        StorageScreenBase<?> screen = game.screen();
        assertTrue(screen.controls.get(0) instanceof HealUpgradeInventoryControl);

        class_332 context = new class_332();
        screen.method_25394(context, TestGame.LEFT - 20, TestGame.TOP + 40, 0);
        screen.method_25394(context, 0, 0, 0);
        // The button frame from (72, 82) to (100, 110) sits at LEFT - 28, TOP + 32 and is 28 wide.
        // Its inner fill appears in two colors, one for each of the two renders.
        assertTrue(context.calls.contains(List.of("fill", 72, 82, 100, 110, 0xFF000000)));
        assertTrue(context.calls.contains(List.of("fill", 73, 83, 99, 109, 0xFFD6D6D6)));
        assertTrue(context.calls.contains(List.of("fill", 73, 83, 99, 109, 0xFFC6C6C6)));

        int played = clicks.size();
        // One pixel to the right of the square, or one above it, is outside: no click, no sound
        // and no heal.
        assertFalse(clickButton(screen, 28, 0));
        assertFalse(clickButton(screen, 0, -1));
        assertEquals(played, clicks.size());
        assertEquals(10, pokemon.getCurrentHealth());

        CTBConfig.enableHealCooldown = true;
        // (27, 27) is the last pixel inside, and this first heal starts the cooldown.
        assertTrue(clickButton(screen, 27, 27));
        assertEquals(50, pokemon.getCurrentHealth());
        pokemon.setCurrentHealth(1);
        clickButton(screen, 0, 0);
        int left = secondsLeft(game.lastMessage());
        // Tier 3 cuts 60% of 300 seconds, leaving 120. A value of 119 is allowed in case a second
        // passes.
        assertTrue(left >= 119 && left <= 120, "tier 3 cuts 60%: " + left);
    }

    @Test
    void healButtonIgnoresAHealUpgradeInThePlayersOwnInventory() throws Exception {
        TestGame game = new TestGame("pc_upgrade");
        game.player.method_31548().method_5447(0, new class_1799(TestGame.item("heal_upgrade")));
        StorageScreenBase<?> screen = game.screen();
        assertFalse(screen.controls.stream().anyMatch(control -> control instanceof HealUpgradeInventoryControl));
    }

    /**
     * Remaining seconds match 300 less the tier's cut: tier 1 gives 240, tier 2 gives 180 and tier
     * 4 gives 60. With tiers off, tier 4 keeps the full 300.
     */
    @ParameterizedTest
    @CsvSource({"heal_upgrade, true, 300", "heal_upgrade_tier_1, true, 240", "heal_upgrade_tier_2, true, 180",
            "heal_upgrade_tier_4, true, 60", "heal_upgrade_tier_4, false, 300"})
    void cooldownIsShortenedByTheTierWhenTiersAreOn(String upgrade, boolean tiers, int seconds) throws Exception {
        CTBConfig.enableHealCooldown = true;
        CTBConfig.enableUpgradeTiers = tiers;
        TestGame game = new TestGame(upgrade);
        Pokemon pokemon = hurt(game);
        StorageScreenBase<?> screen = game.screen();
        // The first click heals and starts the cooldown. The Pokémon is then hurt again so the
        // second click has a heal to refuse.
        clickButton(screen, 0, 0);
        pokemon.setCurrentHealth(1);

        clickButton(screen, 0, 0);

        int left = secondsLeft(game.lastMessage());
        assertTrue(left >= seconds - 1 && left <= seconds, upgrade + " " + tiers + ": " + left);
        assertEquals(1, pokemon.getCurrentHealth());
    }

    @Test
    void cooldownIsKeptByTheTabOnTheClientAndPerPlayerOnTheServer() throws Exception {
        CTBConfig.enableHealCooldown = true;
        TestGame first = new TestGame("heal_upgrade_tier_2");
        Pokemon pokemon = hurt(first);
        StorageScreenBase<?> screen = first.screen();
        TestGame.clickTab(screen, 0);
        assertEquals(50, pokemon.getCurrentHealth());
        pokemon.setCurrentHealth(1);

        int played = clicks.size();
        // A second tab click is refused on the client: no click sound plays, so no request went
        // out.
        UpgradeSettingsTab<?> tab = TestGame.clickTab(screen, 0);
        assertFalse(tab.isOpen());
        assertEquals(played, clicks.size(), "the client refuses before it sends");
        int left = secondsLeft(first.lastMessage());
        assertTrue(left >= 179 && left <= 180, "tier 2 cuts 40%: " + left);

        // The button does send a request (one sound), and the server refuses it with the same
        // time, since it recorded this player's cooldown at the tab's tier.
        clickButton(screen, 0, 0);
        assertEquals(played + 1, clicks.size());
        left = secondsLeft(first.lastMessage());
        assertTrue(left >= 179 && left <= 180, "the server refuses the same player for the tab's tier: " + left);
        assertEquals(1, pokemon.getCurrentHealth());

        // A new TestGame brings a new player with a separate cooldown, so this heal goes through.
        TestGame second = new TestGame("heal_upgrade_tier_2");
        Pokemon other = hurt(second);
        clickButton(second.screen(), 0, 0);
        assertEquals(50, other.getCurrentHealth());
        assertEquals("cyladex.healed (green)", second.lastMessage().toString());
    }
}
