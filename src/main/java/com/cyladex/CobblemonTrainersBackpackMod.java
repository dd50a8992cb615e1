/*
 * Runs common setup in a fixed order: the item registry and item setup, then the two network
 * payloads, then binding upgrade container types to identifiers in the mod namespace. The heal
 * container type is bound to five identifiers, the base one plus four tiers, so every heal upgrade
 * item opens the same container. The PC and campfire pot upgrades each get their own type. All
 * container bindings share one try block, so an exception in any of them skips every binding after
 * it.
 */
package com.cyladex;

import com.cyladex.client.gui.campfire_pot.CampfirePotUpgradeContainer;
import com.cyladex.client.gui.heal.HealUpgradeContainer;
import com.cyladex.client.gui.pc.PcUpgradeContainer;
import com.cyladex.items.CobblemonTrainersBackpackItems;
import com.cyladex.network.HealPartyPayload;
import com.cyladex.network.OpenPcPayload;

import net.minecraft.class_2960;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerRegistry;

public final class CobblemonTrainersBackpackMod {
    /**
     * Namespace for every container identifier built in init.
     */
    public static final String MOD_ID = "cyladex";

    public static void init() {
        CobblemonTrainersBackpackItems.ITEMS.register();
        CobblemonTrainersBackpackItems.initItems();

        // Registro do Payload
        HealPartyPayload.register();
        OpenPcPayload.register();

        // Bindings run in sequence, so the PC and campfire pot containers depend on all five heal
        // bindings succeeding first.
        try {
            // Registro dos Containers dos upgrades
            UpgradeContainerRegistry.register(
                    class_2960.method_60655(
                            CobblemonTrainersBackpackMod.MOD_ID,
                            "heal_upgrade"),
                    HealUpgradeContainer.TYPE);

            // RETIRAR CASO QUEIRA DESABILITAR OS OUTROS 4 UPGRADES
            // ------------------- COMEÇO -----------------------------

            UpgradeContainerRegistry.register(
                    class_2960.method_60655(
                            CobblemonTrainersBackpackMod.MOD_ID,
                            "heal_upgrade_tier_1"),
                    HealUpgradeContainer.TYPE);

            UpgradeContainerRegistry.register(
                    class_2960.method_60655(
                            CobblemonTrainersBackpackMod.MOD_ID,
                            "heal_upgrade_tier_2"),
                    HealUpgradeContainer.TYPE);

            UpgradeContainerRegistry.register(
                    class_2960.method_60655(
                            CobblemonTrainersBackpackMod.MOD_ID,
                            "heal_upgrade_tier_3"),
                    HealUpgradeContainer.TYPE);

            UpgradeContainerRegistry.register(
                    class_2960.method_60655(
                            CobblemonTrainersBackpackMod.MOD_ID,
                            "heal_upgrade_tier_4"),
                    HealUpgradeContainer.TYPE);

            // -------------------- FIM -----------------------------

            UpgradeContainerRegistry.register(
                    class_2960.method_60655(
                            CobblemonTrainersBackpackMod.MOD_ID,
                            "pc_upgrade"),
                    PcUpgradeContainer.TYPE);

            UpgradeContainerRegistry.register(
                    class_2960.method_60655(
                            CobblemonTrainersBackpackMod.MOD_ID,
                            "campfire_pot_upgrade"),
                    CampfirePotUpgradeContainer.TYPE);

        } catch (Exception e) {
            // The failure is only printed and init returns normally, leaving any later containers
            // unbound.
            System.out.println("Erro ao registrar os Containers: " + e.getMessage());
        }
    }
}
