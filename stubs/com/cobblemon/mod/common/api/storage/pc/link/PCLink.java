// Stand-in for Cobblemon's PCLink: lets a player use a PC while the link stands.
package com.cobblemon.mod.common.api.storage.pc.link;

import com.cobblemon.mod.common.api.storage.pc.PCStore;

import java.util.UUID;

import net.minecraft.class_3222;

public class PCLink {
    public final PCStore pc;
    public final UUID playerId;

    public PCLink(PCStore pc, UUID playerId) {
        this.pc = pc;
        this.playerId = playerId;
    }

    public boolean isPermitted(class_3222 player) {
        return player.method_5667().equals(playerId);
    }
}
