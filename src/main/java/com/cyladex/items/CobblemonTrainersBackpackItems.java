/*
 * Registers the mod's backpack upgrade items in the cyladex namespace through one deferred item
 * register: five heal upgrades, one PC upgrade and one campfire pot upgrade. Each item gets its
 * own count-limit config. Every upgrade is limited to one per storage, and heal upgrades are also
 * limited to one in HEAL_GROUP. The RegistrySupplier fields stay null until initItems runs, so
 * that call must come before any read. A helper checks whether the player's open storage menu
 * holds an enabled upgrade of a given item.
 */
package com.cyladex.items;

import com.cyladex.items.Class.campfire_pot.CampfirePotUpgradeClass;
import com.cyladex.items.Class.heal.HealUpgradeClass;
import com.cyladex.items.Class.pc.PcUpgradeClass;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import java.util.function.Supplier;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_7924;
import net.p3pp3rf1y.sophisticatedcore.common.gui.StorageContainerMenuBase;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IUpgradeCountLimitConfig;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeGroup;

public class CobblemonTrainersBackpackItems {
    
    public static final DeferredRegister<class_1792> ITEMS = DeferredRegister.create("cyladex", class_7924.field_41197);
    /**
     * The heal limit config compares against this exact instance, so another UpgradeGroup with the
     * same names would not be capped.
     */
    public static final UpgradeGroup HEAL_GROUP = new UpgradeGroup("heal_upgrades", "upgradeGroup.cyladex.heal_upgrades");
    
    /**
     * All of these are assigned only in initItems and are null before it runs.
     */
    public static RegistrySupplier<class_1792> HEAL_UPGRADE;
    public static RegistrySupplier<class_1792> HEAL_UPGRADE_TIER_1;
    public static RegistrySupplier<class_1792> HEAL_UPGRADE_TIER_2;
    public static RegistrySupplier<class_1792> HEAL_UPGRADE_TIER_3;
    public static RegistrySupplier<class_1792> HEAL_UPGRADE_TIER_4;
    public static RegistrySupplier<class_1792> PC_UPGRADE;
    public static RegistrySupplier<class_1792> CAMPFIRE_POT_UPGRADE;

    /**
     * Each call replaces the fields with new register entries, so this is meant to run once,
     * before the register is registered.
     */
    public static void initItems() {
        
        HEAL_UPGRADE = registerHealUpgrade("heal_upgrade");
        HEAL_UPGRADE_TIER_1 = registerHealUpgrade("heal_upgrade_tier_1");
        HEAL_UPGRADE_TIER_2 = registerHealUpgrade("heal_upgrade_tier_2");
        HEAL_UPGRADE_TIER_3 = registerHealUpgrade("heal_upgrade_tier_3");
        HEAL_UPGRADE_TIER_4 = registerHealUpgrade("heal_upgrade_tier_4");

        // At most one PC upgrade per storage; the group limit is unbounded, so only the per-item
        // cap applies.
        PC_UPGRADE = registerItem("pc_upgrade", () -> new PcUpgradeClass(new IUpgradeCountLimitConfig() {
            @Override
            public int getMaxUpgradesPerStorage(String storageItem, class_2960 upgradeName) {
                return 1;
            }
            @Override
            public int getMaxUpgradesInGroupPerStorage(String storageItem, UpgradeGroup group) {
                return Integer.MAX_VALUE;
            }
        })); 

        // Uses the same limits as the PC upgrade: one per storage and no group cap.
        CAMPFIRE_POT_UPGRADE = registerItem("campfire_pot_upgrade", 
            () -> new CampfirePotUpgradeClass(new IUpgradeCountLimitConfig() {
                @Override
                public int getMaxUpgradesPerStorage(String storageItem, class_2960 upgradeName) {
                    return 1;
                }
                @Override
                public int getMaxUpgradesInGroupPerStorage(String storageItem, UpgradeGroup group) {
                    return Integer.MAX_VALUE;
                }
            })
        );
    }
    
    /**
     * Each call builds its own supplier and limit config, so the five heal items do not share a
     * config object, only the HEAL_GROUP reference.
     */
    private static RegistrySupplier<class_1792> registerHealUpgrade(String name) {
        return registerItem(name, 
            () -> new HealUpgradeClass(new IUpgradeCountLimitConfig() {
                @Override
                public int getMaxUpgradesPerStorage(String storageItem, class_2960 upgradeName) {
                    // This per-item cap of one applies to each heal item separately, apart from
                    // the group check below.
                    return 1; 
                }
                
                @Override
                public int getMaxUpgradesInGroupPerStorage(String storageItem, UpgradeGroup group) {
                    // Verificamos se o grupo passado pelo Core é igual ao nosso grupo de referência.
                    // Usamos '==' para verificar se é o mesmo objeto na memória.
                    if (group == HEAL_GROUP) {
                        return 1; // Se for o grupo de heal, permite apenas 1.
                    }
                    
                    // Outros grupos não são limitados aqui.
                    return Integer.MAX_VALUE;
                }
            })
        );
    }

    /**
     * The supplier is stored and invoked by the register later, not during this call.
     */
    public static RegistrySupplier<class_1792> registerItem(String name, Supplier<class_1792> sup) {
        // Every item lives in one namespace. For example, "pc_upgrade" becomes
        // cyladex:pc_upgrade, so names must be unique.
        return ITEMS.register(class_2960.method_60655("cyladex", name), sup);
    }

    /**
     * Whether the backpack the player has open holds an enabled upgrade of this item.
     */
    public static boolean hasEnabledUpgrade(class_1657 player, class_1792 item) {
        // Returns false whenever the open menu is not a storage menu. Otherwise it matches by
        // item, and only when the wrapper is enabled, so an installed but disabled upgrade does
        // not count.
        return player.field_7512 instanceof StorageContainerMenuBase<?> menu && menu.getUpgradeContainers().values().stream()
                .anyMatch(container -> container.getUpgradeWrapper().isEnabled() && container.getUpgradeWrapper().getUpgradeStack().method_31574(item));
    }

    /**
     * Returns a new default settings object on each call, so one caller's changes never reach
     * another item.
     */
    public static class_1792.class_1793 baseproperties() {
        return new class_1792.class_1793();
    }   
}
