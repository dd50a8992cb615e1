// Stand-in for Cobblemon's PCLinkManager: the PC link of each player.
package com.cobblemon.mod.common.api.storage.pc.link;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class PCLinkManager {
    public static final PCLinkManager INSTANCE = new PCLinkManager();

    private final Map<UUID, PCLink> links = new HashMap<>();

    public void addLink(PCLink link) {
        links.put(link.playerId, link);
    }

    /** Host: the link for a player, or null. */
    public PCLink getLink(UUID playerId) {
        return links.get(playerId);
    }
}
