// Stand-in for Cobblemon's OpenPCPacket: tells a player's client which PC to open.
package com.cobblemon.mod.common.net.messages.client.storage.pc;

import com.cobblemon.mod.common.api.storage.pc.PCStore;

import net.minecraft.class_3222;

public class OpenPCPacket {
    public final PCStore pc;

    public OpenPCPacket(PCStore pc) {
        this.pc = pc;
    }

    public void sendToPlayer(class_3222 player) {
        // Records the packet on the player rather than sending it to the client.
        player.packets.add(this);
    }
}
