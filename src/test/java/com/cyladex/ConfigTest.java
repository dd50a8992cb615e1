/*
 * Checks load() against a real config/cyladex.properties in the working directory. Keys in the
 * file change their fields, and the rest keep their defaults.
 */
package com.cyladex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyladex.config.CTBConfig;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class ConfigTest {
    @Test
    void loadReadsTheKeysInTheFileAndKeepsTheOtherDefaults() throws Exception {
        Path file = Path.of("config", "cyladex.properties");
        Files.createDirectories(file.getParent());
        // The spaces around the second '=' check that the value is still read as 120.
        Files.writeString(file, "enablePcUpgrade=false\nhealCooldownSeconds = 120\n");
        try {
            CTBConfig.load();
            assertFalse(CTBConfig.enablePcUpgrade);
            assertEquals(120, CTBConfig.healCooldownSeconds);
            assertTrue(CTBConfig.enableHealUpgrade);
            assertEquals(80, CTBConfig.reduceTimeToHealTier4);
        } finally {
            // CTBConfig fields are static and shared by every test, so the file is removed and the
            // two changed values are restored.
            Files.delete(file);
            CTBConfig.enablePcUpgrade = true;
            CTBConfig.healCooldownSeconds = 300;
        }
    }
}
