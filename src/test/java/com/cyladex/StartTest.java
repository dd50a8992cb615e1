/*
 * Starts the mod through the launcher and checks everything it registers. That means exactly the
 * seven upgrade items in the cyladex namespace, an upgrade container for each, the two network
 * receivers, the three tabs, and the two button factories in order.
 */
package com.cyladex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.cyladex.client.gui.campfire_pot.CampfirePotUpgradeContainer;
import com.cyladex.client.gui.heal.HealUpgradeContainer;
import com.cyladex.client.gui.heal.HealUpgradeControlFactory;
import com.cyladex.client.gui.pc.PcUpgradeContainer;
import com.cyladex.client.gui.pc.PcUpgradeControlFactory;

import dev.architectury.networking.NetworkManager;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.fabricmc.loader.Launcher;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeGuiManager;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerRegistry;
import org.junit.jupiter.api.Test;

class StartTest {
    private static final List<String> UPGRADES = List.of("heal_upgrade", "heal_upgrade_tier_1", "heal_upgrade_tier_2",
            "heal_upgrade_tier_3", "heal_upgrade_tier_4", "pc_upgrade", "campfire_pot_upgrade");

    @Test
    void launcherStartsTheModFromItsFabricModJson() throws Exception {
        // The launcher is expected to report the mod id cyladex.
        assertEquals("cyladex", Launcher.start());

        Set<String> ids = UPGRADES.stream().map(name -> "cyladex:" + name).collect(Collectors.toSet());
        // Compares every item id in the cyladex namespace, so an extra item fails the test just as
        // a missing one does.
        assertEquals(ids, class_7923.field_41178.method_42021().stream().map(key -> key.method_29177().toString())
                .filter(id -> id.startsWith("cyladex:")).collect(Collectors.toSet()));
        assertEquals(ids, UpgradeContainerRegistry.ids().stream().map(class_2960::toString).collect(Collectors.toSet()));
        assertEquals(Set.of("cyladex:heal_party", "cyladex:open_pc"),
                NetworkManager.receiverIds().stream().map(class_2960::toString).collect(Collectors.toSet()));
        assertEquals(Set.of(HealUpgradeContainer.TYPE, PcUpgradeContainer.TYPE, CampfirePotUpgradeContainer.TYPE), UpgradeGuiManager.tabTypes());
        // A list rather than a set, so the heal factory must come before the PC one.
        assertEquals(List.of(HealUpgradeControlFactory.class, PcUpgradeControlFactory.class),
                UpgradeGuiManager.controlFactories().stream().map(Object::getClass).collect(Collectors.toList()));
    }
}
