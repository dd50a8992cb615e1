/*
 * Carries a heal request with an upgrade tier from client to server. The server handler then runs
 * a fixed chain of gates: the feature switch, a check that the tier matches an enabled heal
 * upgrade the player has, a tier-reduced cooldown, and checks for an empty or fully healthy party.
 * Each gate that refuses sends a short message and stops. Only a real heal plays a sound, reports
 * success and starts the player's cooldown. Cooldowns are kept in one static map keyed by player
 * UUID, which all requests share.
 */
package com.cyladex.network;

import com.cobblemon.mod.common.Cobblemon;
import com.cobblemon.mod.common.api.storage.party.PartyStore;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cyladex.config.CTBConfig;
import com.cyladex.items.CobblemonTrainersBackpackItems;

import dev.architectury.networking.NetworkManager;
import dev.architectury.registry.registries.RegistrySupplier;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * Network payload for healing party Pokemon.
 * Handles the server-side logic for processing healing requests from clients.
 */
public class HealPartyPayload implements class_8710 {
    public static final class_8710.class_9154<HealPartyPayload> TYPE = new class_8710.class_9154<>(class_2960.method_60655("cyladex", "heal_party"));
    private final int tier;
    /**
     * The tier is written as a single int and read back with readInt. This is the payload's only
     * field on the wire.
     */
    public static final class_9139<class_9129, HealPartyPayload> CODEC = class_9139.method_56437(
            (buf, payload) -> buf.method_53002(payload.getTier()),
            buf -> new HealPartyPayload(buf.readInt())
    );
    /**
     * Maps each player's UUID to the wall-clock time in milliseconds when they may heal again. It
     * is static, so it is shared across all payloads and kept for the life of the process.
     */
    private static final Map<UUID, Long> cooldowns = new HashMap<>();

    /**
     * Creates a new HealPartyPayload for the given upgrade tier
     * 
     * @param tier the upgrade tier (1-4)
     */
    public HealPartyPayload(int tier) {
        this.tier = tier;
    }

    /**
     * Gets the upgrade tier for this payload
     * 
     * @return the upgrade tier
     */
    public int getTier() {
        return tier;
    }

    /**
     * Returns TYPE so the network layer pairs this payload with the receiver that register binds
     * to TYPE.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }

    /**
     * Registers the payload and its handler with the network system
     */
    public static void register() {
        // The handler is queued rather than run at once, so the party and world are touched on the
        // server's main thread.
        NetworkManager.registerReceiver(NetworkManager.c2s(), TYPE, CODEC, (payload, context) -> {
            context.queue(() -> {
                // Only server players are handled; any other sender is ignored without a reply.
                if (context.getPlayer() instanceof class_3222 player) {
                    if (!CTBConfig.enableHealUpgrade) {
                        player.method_43502(class_2561.method_43471("cyladex.disabled").method_27692(class_124.field_1061), true);
                        return;
                    }

                    long currentTime = System.currentTimeMillis();
                    // For example, a setting of 30 seconds gives 30000 ms. When cooldowns are off
                    // this is 0 and is never used.
                    long cooldownMs = CTBConfig.enableHealCooldown ? CTBConfig.healCooldownSeconds * 1000L : 0;

                    int tier = payload.getTier();
                    // The tier must be that of an enabled heal upgrade in the backpack the player has open
                    List<RegistrySupplier<class_1792>> tierItems = List.of(CobblemonTrainersBackpackItems.HEAL_UPGRADE, CobblemonTrainersBackpackItems.HEAL_UPGRADE_TIER_1,
                            CobblemonTrainersBackpackItems.HEAL_UPGRADE_TIER_2, CobblemonTrainersBackpackItems.HEAL_UPGRADE_TIER_3, CobblemonTrainersBackpackItems.HEAL_UPGRADE_TIER_4);
                    // The tier is an index into tierItems: 0 is the base upgrade and 4 is tier 4.
                    // The range test runs before get(tier), so an index such as -1 or 5 is dropped
                    // silently instead of throwing.
                    if (tier < 0 || tier >= tierItems.size() || !CobblemonTrainersBackpackItems.hasEnabledUpgrade(player, tierItems.get(tier).get())) {
                        return;
                    }

                    // Only tiers 1 to 4 have a reduction. Tier 0 keeps the full cooldown because
                    // its percentage stays at 0.
                    if (CTBConfig.enableHealCooldown && CTBConfig.enableUpgradeTiers) {
                        long reductionPercentage = 0;
                        if (tier == 4) reductionPercentage = CTBConfig.reduceTimeToHealTier4;
                        else if (tier == 3) reductionPercentage = CTBConfig.reduceTimeToHealTier3;
                        else if (tier == 2) reductionPercentage = CTBConfig.reduceTimeToHealTier2;
                        else if (tier == 1) reductionPercentage = CTBConfig.reduceTimeToHealTier1;

                        // For example, 30000 ms at 25 percent gives a discount of 7500 and a
                        // cooldown of 22500 ms. The integer division truncates any fraction of a
                        // millisecond.
                        long discount = (cooldownMs * reductionPercentage) / 100;
                        cooldownMs -= discount;
                    }

                    if (CTBConfig.enableHealCooldown) {
                        // A player with no entry gets 0, so their first heal always passes this
                        // check.
                        long nextAllowedUse = cooldowns.getOrDefault(player.method_5667(), 0L);

                        if (currentTime < nextAllowedUse) {
                            long timeLeftMs = nextAllowedUse - currentTime;
                            // For example, 125000 ms left gives 2 minutes and 5 seconds, shown as
                            // "02:05". Minutes are taken modulo 60, so only the part below an hour
                            // appears.
                            long seconds = (timeLeftMs / 1000) % 60;
                            long minutes = (timeLeftMs / (1000 * 60)) % 60;

                            String formattedTime = String.format("%02d:%02d", minutes, seconds);
                            player.method_43502(class_2561.method_43469("cyladex.cooldown", formattedTime).method_27692(class_124.field_1061), true);
                            return;
                        }
                    }

                    PartyStore party = Cobblemon.INSTANCE.getStorage().getParty(player);

                    boolean hasPokemon = false;
                    boolean needsHealing = false;

                    // Empty slots come back null and are skipped. One Pokemon that is missing
                    // health or has any status is enough to allow a heal.
                    for (int i = 0; i < party.size(); i++) {
                        Pokemon pokemon = party.get(i);
                        if (pokemon != null) {
                            hasPokemon = true;
                            if (pokemon.getCurrentHealth() < pokemon.getMaxHealth() || pokemon.getStatus() != null) {
                                needsHealing = true;
                            }
                        }
                    }

                    // An empty party is reported before a full one, since an empty party also has
                    // nothing to heal.
                    if (!hasPokemon) {
                        player.method_43502(class_2561.method_43471("cyladex.no_pokemon").method_27692(class_124.field_1054), true);
                        return;
                    }

                    if (!needsHealing) {
                        player.method_43502(class_2561.method_43471("cyladex.already_full").method_27692(class_124.field_1075), true);
                        return;
                    }

                    party.heal();
                    
                    // The cooldown is recorded only after a real heal, so refused requests never
                    // start it. It counts from the time captured when the request was handled.
                    if (CTBConfig.enableHealCooldown) {
                        cooldowns.put(player.method_5667(), currentTime + cooldownMs);
                    }

                    player.method_37908().method_43128(
                            null,
                            player.method_23317(), player.method_23318(), player.method_23321(),
                            class_3417.field_14725.comp_349(),
                            class_3419.field_15248,
                            0.8f,
                            1.0f
                    );

                    // Reached only after the party was healed and the sound was played.
                    player.method_43502(class_2561.method_43471("cyladex.healed").method_27692(class_124.field_1060), true);
                }
            });
        });
    }
}
