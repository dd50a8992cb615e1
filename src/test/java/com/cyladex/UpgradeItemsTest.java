/*
 * Checks the seven upgrade items' tooltips and how many upgrades one backpack accepts.
 */
package com.cyladex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

class UpgradeItemsTest {
    @ParameterizedTest
    @ValueSource(strings = {"heal_upgrade", "heal_upgrade_tier_1", "heal_upgrade_tier_2", "heal_upgrade_tier_3",
            "heal_upgrade_tier_4", "pc_upgrade", "campfire_pot_upgrade"})
    void tooltipEndsWithTheItemsOwnDescription(String name) throws Exception {
        // Built only so that the launcher has registered the items.
        new TestGame();
        List<class_2561> tooltip = new ArrayList<>();
        TestGame.item(name).method_7851(new class_1799(TestGame.item(name)), null, tooltip, null);
        class_2561 last = tooltip.get(tooltip.size() - 1);
        // Whatever lines come first, the last one is the item's own description key, in the color
        // class_124.field_1080.
        assertEquals("item.cyladex." + name + ".desc", last.key);
        assertEquals(class_124.field_1080, last.color);
    }

    @Test
    void backpackTakesOneOfEachUpgradeAndOneHealUpgradeInAll() throws Exception {
        TestGame game = new TestGame("heal_upgrade_tier_2", "pc_upgrade", "campfire_pot_upgrade");
        for (String name : List.of("heal_upgrade", "heal_upgrade_tier_2", "heal_upgrade_tier_4", "pc_upgrade", "campfire_pot_upgrade")) {
            // With a tier 2 heal, a PC and a campfire pot upgrade already in, every further
            // upgrade is refused, including a heal upgrade of any tier.
            assertFalse(game.backpack.addUpgrade(new class_1799(TestGame.item(name))), name);
        }
    }
}
