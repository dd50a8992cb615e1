// Stand-in for Cobblemon's main object: the installed mods, and one party and one PC per player.
package com.cobblemon.mod.common;

import com.cobblemon.mod.common.api.storage.party.PartyStore;
import com.cobblemon.mod.common.api.storage.pc.PCStore;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_3222;

public final class Cobblemon {
    public static final Cobblemon INSTANCE = new Cobblemon();

    private final Implementation implementation = new Implementation();
    private final Storage storage = new Storage();

    public Implementation getImplementation() {
        return implementation;
    }

    public Storage getStorage() {
        return storage;
    }

    public static final class Implementation {
        /** Host: the ids of the installed mods; none by default. */
        public final Set<String> installedMods = new HashSet<>();

        public boolean isModInstalled(String id) {
            // Reports only ids added to installedMods, so with the default empty set every mod
            // counts as absent, whereas Cobblemon asks the mod loader.
            return installedMods.contains(id);
        }
    }

    public static final class Storage {
        private final Map<UUID, PartyStore> parties = new HashMap<>();
        private final Map<UUID, PCStore> pcs = new HashMap<>();

        public PartyStore getParty(class_3222 player) {
            return parties.computeIfAbsent(player.method_5667(), id -> new PartyStore());
        }

        public PCStore getPC(class_3222 player) {
            return pcs.computeIfAbsent(player.method_5667(), PCStore::new);
        }
    }
}
