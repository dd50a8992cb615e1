/*
 * Fabric entry point: it reads the config file before starting the mod, so init already sees the
 * configured values.
 */
package com.cyladex.fabric;

import com.cyladex.CobblemonTrainersBackpackMod;
import com.cyladex.config.CTBConfig;

import net.fabricmc.api.ModInitializer;

public final class CobblemonTrainersBackpackFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        CTBConfig.load();
        CobblemonTrainersBackpackMod.init();
    }
}
