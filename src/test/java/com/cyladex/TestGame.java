/*
 * Each instance builds a fresh world, a server player that is also made the client's player, and a
 * backpack holding the named upgrades. Client GUI code and server handlers therefore see the same
 * player. Screens are placed at the fixed LEFT and TOP, and tests add offsets to these when
 * clicking.
 */
package com.cyladex;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.storage.party.PartyStore;

import net.fabricmc.loader.Launcher;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;
import net.p3pp3rf1y.sophisticatedcore.client.gui.StorageScreenBase;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeSettingsTab;
import net.p3pp3rf1y.sophisticatedcore.common.gui.StorageContainerMenuBase;

/** The stand-in game a test plays: the mod started by the launcher, a server player who is also the client's, and a backpack. */
final class TestGame {
    static final int LEFT = 100;
    static final int TOP = 50;

    final class_1937 world = new class_1937(false);
    final class_3222 player = new class_3222(world, 0, 64, 0);
    final IStorageWrapper.Backpack backpack = new IStorageWrapper.Backpack();

    TestGame(String... upgrades) throws Exception {
        Launcher.start();
        class_310.method_1551().field_1724 = player;
        for (String upgrade : upgrades) {
            // A refused upgrade fails construction, so two heal upgrades cannot be passed
            // together.
            assertTrue(backpack.addUpgrade(new class_1799(item(upgrade))));
        }
    }

    static class_1792 item(String name) {
        return class_7923.field_41178.method_10223(class_2960.method_60655("cyladex", name));
    }

    PartyStore party() {
        return Cobblemon.INSTANCE.getStorage().getParty(player);
    }

    StorageScreenBase<?> screen() {
        // Each call makes a new screen over the same backpack. Tests that check client-side state
        // reuse a single screen.
        return new StorageScreenBase<>(new StorageContainerMenuBase<>(player, backpack), LEFT, TOP);
    }

    /** Clicks the header of the screen's tab at index, as a player opens it. */
    static UpgradeSettingsTab<?> clickTab(StorageScreenBase<?> screen, int index) {
        UpgradeSettingsTab<?> tab = screen.tabs.get(index);
        // Tab headers start at TOP + 4 and are 24 apart; for example, index 1 is clicked at (280,
        // 82).
        int y = TOP + 4 + index * 24;
        assertTrue(screen.method_25402(LEFT + 180, y + 4, 0));
        return tab;
    }

    class_2561 lastMessage() {
        // Throws if the player has not received any message.
        return player.messages.get(player.messages.size() - 1);
    }
}
