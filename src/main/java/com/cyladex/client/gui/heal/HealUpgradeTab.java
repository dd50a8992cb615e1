/*
 * Settings tab that works as a one-shot heal button. Opening it checks the config, reads the
 * upgrade tier, enforces a client-side cooldown, sends a heal payload and closes itself. Every
 * path through onTabOpen ends in setOpen(false), so the tab never stays open. The cooldown
 * deadline is static, so one deadline is shared by every tab instance on the client, whichever
 * storage it belongs to.
 */
package com.cyladex.client.gui.heal;

import com.cyladex.config.CTBConfig;
import com.cyladex.items.CobblemonTrainersBackpackItems;
import com.cyladex.network.HealPartyPayload;

import dev.architectury.networking.NetworkManager;

import net.minecraft.class_1109;
import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.p3pp3rf1y.sophisticatedcore.client.gui.StorageScreenBase;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeSettingsTab;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;

public class HealUpgradeTab extends UpgradeSettingsTab<HealUpgradeContainer> {
    // Store the global cooldown timestamp here
    private static long nextAllowedClickTime = 0;

    private final HealUpgradeContainer container;

    public HealUpgradeTab(
            HealUpgradeContainer upgradeContainer,
            Position position,
            StorageScreenBase<?> screen
    ) {
        super(upgradeContainer, position, screen, class_2561.method_43471("gui.cyladex.heal_tab.title"), class_2561.method_43471("gui.cyladex.heal_tab.title"));
        this.container = upgradeContainer;
    }

    @Override
    protected void moveSlotsToTab() {
        // The upgrade slot is not moved into the tab
    }

    @Override
    protected void onTabOpen() {
        super.onTabOpen();

        // When the feature is disabled, the player gets the red disabled message and nothing is
        // sent.
        if (!CTBConfig.enableHealUpgrade) {
            if (class_310.method_1551().field_1724 != null) {
                class_310.method_1551().field_1724.method_7353(class_2561.method_43471("cyladex.disabled").method_27692(class_124.field_1061), true);
            }
            setOpen(false);
            return;
        }

        long currentTime = System.currentTimeMillis();
        // Example: a 60-second setting gives 60000 ms. The value is 0 whenever the cooldown is
        // disabled.
        long cooldownMs = CTBConfig.enableHealCooldown ? CTBConfig.healCooldownSeconds * 1000L : 0;

        // Retrieve the correct tier
        int tier = 0;
        class_1799 stack = this.container.getUpgradeWrapper().getUpgradeStack();
        if (stack.method_31574(CobblemonTrainersBackpackItems.HEAL_UPGRADE_TIER_4.get())) tier = 4;
        else if (stack.method_31574(CobblemonTrainersBackpackItems.HEAL_UPGRADE_TIER_3.get())) tier = 3;
        else if (stack.method_31574(CobblemonTrainersBackpackItems.HEAL_UPGRADE_TIER_2.get())) tier = 2;
        else if (stack.method_31574(CobblemonTrainersBackpackItems.HEAL_UPGRADE_TIER_1.get())) tier = 1;

        // If upgrades are enabled, we reduce the time based on the tier
        if (CTBConfig.enableHealCooldown && CTBConfig.enableUpgradeTiers) {
            // Tier 0, the base upgrade, keeps a reduction of 0 and so gets the full cooldown.
            long reductionPercentage = 0;
            if (tier == 4) reductionPercentage = CTBConfig.reduceTimeToHealTier4;
            else if (tier == 3) reductionPercentage = CTBConfig.reduceTimeToHealTier3;
            else if (tier == 2) reductionPercentage = CTBConfig.reduceTimeToHealTier2;
            else if (tier == 1) reductionPercentage = CTBConfig.reduceTimeToHealTier1;

            // Apply percentage: cooldown * (1 - X/100)
            long discount = (cooldownMs * reductionPercentage) / 100;
            // Example: 60000 ms with a 25 percent reduction gives a discount of 15000, leaving
            // 45000 ms. Integer division truncates the discount. The reduced value only affects
            // the new deadline, never the check below.
            cooldownMs -= discount;
        }

        // Still on cooldown
        if (CTBConfig.enableHealCooldown && currentTime < nextAllowedClickTime) {
            long timeLeftMs = nextAllowedClickTime - currentTime;

            // Example: 125500 ms left gives 125 whole seconds, shown as 02:05. Minutes are taken
            // modulo 60, so anything over an hour wraps.
            long seconds = (timeLeftMs / 1000) % 60;
            long minutes = (timeLeftMs / (1000 * 60)) % 60;

            String formattedTime = String.format("%02d:%02d", minutes, seconds);

            if (class_310.method_1551().field_1724 != null) {
                class_310.method_1551().field_1724.method_7353(
                        class_2561.method_43469("cyladex.cooldown", formattedTime)
                                .method_27692(class_124.field_1061),
                        true
                );
            }
            setOpen(false);
            return;
        }

        // Play sound
        class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F));

        // Heal Logic: we send the calculated tier
        NetworkManager.sendToServer(new HealPartyPayload(tier));

        // Start the new cooldown (if enabled)
        if (CTBConfig.enableHealCooldown) {
            // The deadline counts from the time captured at the start of the method. With the
            // cooldown off, the old deadline is left alone, and the check above ignores it anyway.
            nextAllowedClickTime = currentTime + cooldownMs;
        }

        setOpen(false);
    }
}
