/*
 * Checks the PC upgrade. Its tab, and its button at (LEFT - 28, TOP + 64), open the player's own
 * PC by registering a permitted link to it and sending one open packet per click. A disabled or
 * switched-off upgrade, or one outside the backpack, opens nothing.
 */
package com.cyladex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.storage.pc.PCStore;
import com.cobblemon.mod.common.api.storage.pc.link.PCLink;
import com.cobblemon.mod.common.api.storage.pc.link.PCLinkManager;
import com.cobblemon.mod.common.net.messages.client.storage.pc.OpenPCPacket;
import com.cyladex.client.gui.pc.PcUpgradeInventoryControl;
import com.cyladex.config.CTBConfig;

import net.minecraft.class_1799;
import net.p3pp3rf1y.sophisticatedcore.client.gui.StorageScreenBase;
import org.junit.jupiter.api.Test;

class PcTest {
    @Test
    void pcTabAndButtonOpenThePlayersPc() throws Exception {
        CTBConfig.enablePcUpgrade = true;
        TestGame game = new TestGame("pc_upgrade");
        StorageScreenBase<?> screen = game.screen();

        // The tab never stays open; clicking it only opens the PC.
        assertFalse(TestGame.clickTab(screen, 0).isOpen());
        assertTrue(screen.method_25402(TestGame.LEFT - 28, TestGame.TOP + 64, 0));
        // TOP + 92 is one pixel past the 28-pixel button, so that click is not taken.
        assertFalse(screen.method_25402(TestGame.LEFT - 28, TestGame.TOP + 92, 0));

        PCStore pc = Cobblemon.INSTANCE.getStorage().getPC(game.player);
        PCLink link = PCLinkManager.INSTANCE.getLink(game.player.method_5667());
        assertSame(pc, link.pc);
        assertTrue(link.isPermitted(game.player));
        // Two packets arrive: one from the tab and one from the button.
        assertEquals(2, game.player.packets.size());
        for (Object packet : game.player.packets) {
            assertSame(pc, ((OpenPCPacket) packet).pc);
        }
    }

    @Test
    void disabledPcTabOpensNothing() throws Exception {
        CTBConfig.enablePcUpgrade = false;
        try {
            TestGame game = new TestGame("pc_upgrade");
            StorageScreenBase<?> screen = game.screen();
            assertFalse(TestGame.clickTab(screen, 0).isOpen());
            assertEquals("cyladex.disabled (red)", game.lastMessage().toString());
            // Cleared so that the next message is known to come from the button.
            game.player.messages.clear();
            assertTrue(screen.method_25402(TestGame.LEFT - 28, TestGame.TOP + 64, 0));
            assertEquals("cyladex.disabled (red)", game.lastMessage().toString());
            assertTrue(game.player.packets.isEmpty());
        } finally {
            CTBConfig.enablePcUpgrade = true;
        }
    }

    @Test
    void pcOpensOnlyFromAnEnabledUpgradeInTheBackpack() throws Exception {
        TestGame game = new TestGame("heal_upgrade", "pc_upgrade");
        // Index 1 is the PC upgrade, which was added after the heal upgrade.
        game.backpack.wrappers.get(1).setEnabled(false);
        TestGame.clickTab(game.screen(), 1);
        assertTrue(game.player.packets.isEmpty(), "a switched-off PC upgrade opens nothing");

        TestGame pocket = new TestGame("heal_upgrade");
        pocket.player.method_31548().method_5447(0, new class_1799(TestGame.item("pc_upgrade")));
        StorageScreenBase<?> screen = pocket.screen();
        // A PC upgrade in the player's own inventory gets no button, and the spot where the button
        // would be takes no click.
        assertFalse(screen.controls.stream().anyMatch(control -> control instanceof PcUpgradeInventoryControl));
        assertFalse(screen.method_25402(TestGame.LEFT - 28, TestGame.TOP + 64, 0));
    }
}
