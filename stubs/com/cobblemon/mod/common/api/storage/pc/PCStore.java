// Stand-in for Cobblemon's PCStore: a player's PC.
package com.cobblemon.mod.common.api.storage.pc;

import java.util.UUID;

public class PCStore {
    public final UUID owner;

    public PCStore(UUID owner) {
        this.owner = owner;
    }
}
