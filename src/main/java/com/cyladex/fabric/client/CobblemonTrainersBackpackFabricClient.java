/*
 * Client entry point. It binds each upgrade container type to the tab class that the backpack
 * screen builds for it, then adds the factories for the buttons drawn beside the backpack. The
 * campfire pot gets a tab but no button.
 */
package com.cyladex.fabric.client;

import com.cyladex.client.gui.campfire_pot.CampfirePotUpgradeContainer;
import com.cyladex.client.gui.campfire_pot.CampfirePotUpgradeTab;
import com.cyladex.client.gui.heal.HealUpgradeContainer;
import com.cyladex.client.gui.heal.HealUpgradeControlFactory;
import com.cyladex.client.gui.heal.HealUpgradeTab;
import com.cyladex.client.gui.pc.PcUpgradeContainer;
import com.cyladex.client.gui.pc.PcUpgradeControlFactory;
import com.cyladex.client.gui.pc.PcUpgradeTab;

import net.fabricmc.api.ClientModInitializer;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeGuiManager;

public final class CobblemonTrainersBackpackFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Abas dos upgrades
        UpgradeGuiManager.registerTab(HealUpgradeContainer.TYPE, HealUpgradeTab::new);
        UpgradeGuiManager.registerTab(PcUpgradeContainer.TYPE, PcUpgradeTab::new);
        UpgradeGuiManager.registerTab(CampfirePotUpgradeContainer.TYPE, CampfirePotUpgradeTab::new);

        // Botões ao lado da mochila
        UpgradeGuiManager.registerInventoryControlFactory(new HealUpgradeControlFactory());
        UpgradeGuiManager.registerInventoryControlFactory(new PcUpgradeControlFactory());
    }
}
