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
import com.cyladex.config.CTBConfig;

import net.p3pp3rf1y.sophisticatedcore.client.gui.StorageScreenBase;
import org.junit.jupiter.api.Test;

class PcTest {
    @Test
    void pcTabAndButtonOpenThePlayersPc() throws Exception {
        CTBConfig.enablePcUpgrade = true;
        TestGame game = new TestGame("pc_upgrade");
        StorageScreenBase<?> screen = game.screen();

        assertFalse(TestGame.clickTab(screen, 0).isOpen());
        assertTrue(screen.method_25402(TestGame.LEFT - 28, TestGame.TOP + 64, 0));
        assertFalse(screen.method_25402(TestGame.LEFT - 28, TestGame.TOP + 92, 0));

        PCStore pc = Cobblemon.INSTANCE.getStorage().getPC(game.player);
        PCLink link = PCLinkManager.INSTANCE.getLink(game.player.method_5667());
        assertSame(pc, link.pc);
        assertTrue(link.isPermitted(game.player));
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
            assertFalse(TestGame.clickTab(game.screen(), 0).isOpen());
            assertEquals("cyladex.disabled (red)", game.lastMessage().toString());
            assertTrue(game.player.packets.isEmpty());
        } finally {
            CTBConfig.enablePcUpgrade = true;
        }
    }
}
