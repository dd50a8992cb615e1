/*
 * Opens the player's Cobblemon PC when a client asks from a backpack. The payload carries no data.
 * The server handler checks the feature switch and an enabled PC upgrade, then creates a link for
 * the player's PC, registers it with the link manager, and sends the open-PC packet to that
 * player.
 */
package com.cyladex.network;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.storage.pc.PCStore;
import com.cobblemon.mod.common.api.storage.pc.link.PCLink;
import com.cobblemon.mod.common.api.storage.pc.link.PCLinkManager;
import com.cobblemon.mod.common.net.messages.client.storage.pc.OpenPCPacket;
import com.cyladex.config.CTBConfig;
import com.cyladex.items.CobblemonTrainersBackpackItems;

import dev.architectury.networking.NetworkManager;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import org.jetbrains.annotations.NotNull;

/**
 * Network payload for opening the Cobblemon PC.
 * Handles the server-side logic for processing PC opening requests from clients.
 */
public class OpenPcPayload implements class_8710 {
    public static final class_8710.class_9154<OpenPcPayload> TYPE = new class_8710.class_9154<>(class_2960.method_60655("cyladex", "open_pc"));
    /**
     * The payload has no fields, so one shared instance serves every request. The codec is built
     * from this instance.
     */
    public static final OpenPcPayload INSTANCE = new OpenPcPayload();
    public static final class_9139<class_9129, OpenPcPayload> CODEC = class_9139.method_56431(INSTANCE);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }

    /**
     * Registers the payload and its handler with the network system
     */
    public static void register() {
        NetworkManager.registerReceiver(NetworkManager.c2s(), TYPE, CODEC, (payload, context) -> {
            context.queue(() -> {
                // Only server players are handled; any other sender is ignored without a reply.
                if (context.getPlayer() instanceof class_3222 player) {
                    if (!CTBConfig.enablePcUpgrade) {
                        player.method_43502(class_2561.method_43471("cyladex.disabled").method_27692(class_124.field_1061), true);
                        return;
                    }
                    // Only a backpack the player has open, with an enabled PC upgrade, opens the PC
                    if (!CobblemonTrainersBackpackItems.hasEnabledUpgrade(player, CobblemonTrainersBackpackItems.PC_UPGRADE.get())) {
                        return;
                    }

                    // The player's own PC store is the one linked and opened.
                    PCStore pc = Cobblemon.INSTANCE.getStorage().getPC(player);
                    
                    // Overrides isPermitted to accept any server player, so permission for this
                    // link never depends on who asks.
                    PCLink link = new PCLink(pc, player.method_5667()){
                        @Override
                        public boolean isPermitted(@NotNull class_3222 serverPlayer) {
                            return true;
                        }
                    };
                    
                    // The link is added before the open packet is sent, so it already exists when
                    // the client has the PC open.
                    PCLinkManager.INSTANCE.addLink(link);
                    new OpenPCPacket(pc).sendToPlayer(player);
                }
            });
        });
    }
}
