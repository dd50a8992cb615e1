/*
 * Holds the mod's switches and numbers as public static fields, and overwrites them from a
 * properties file whose keys are the field names. Callers read the fields directly, so anything
 * read before load() runs sees the defaults. The Fabric entry point calls load() before it starts
 * the mod.
 */
package com.cyladex.config;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/**
 * The mod's settings. load() reads config/cyladex.properties under the game folder, one key per
 * field name; a missing file or key keeps the default.
 */
public final class CTBConfig {
    public static boolean enableHealUpgrade = true;
    public static boolean enablePcUpgrade = true;
    public static boolean enableCampfirePotUpgrade = true;
    public static boolean enableHealCooldown = true;
    public static boolean enableUpgradeTiers = true;
    public static int healCooldownSeconds = 300;
    // Cooldown cut per tier, in percent
    public static int reduceTimeToHealTier1 = 20;
    public static int reduceTimeToHealTier2 = 40;
    public static int reduceTimeToHealTier3 = 60;
    public static int reduceTimeToHealTier4 = 80;

    public static void load() {
        Path file = Path.of("config", "cyladex.properties");
        if (!Files.exists(file)) return;

        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(file)) {
            properties.load(reader);
            // getFields returns only public fields, so every public static field here is a key.
            // Any field that is not boolean is parsed as an int.
            for (Field field : CTBConfig.class.getFields()) {
                String value = properties.getProperty(field.getName());
                if (value == null) continue;
                // Boolean.parseBoolean returns false for any text other than "true" in any case,
                // so a misspelt value turns a switch off.
                if (field.getType() == boolean.class) {
                    field.setBoolean(null, Boolean.parseBoolean(value.trim()));
                } else {
                    // A non-numeric value throws NumberFormatException, which the catch below does
                    // not cover. Fields handled earlier in the loop keep their new values.
                    field.setInt(null, Integer.parseInt(value.trim()));
                }
            }
        } catch (IOException | IllegalAccessException e) {
            System.out.println("Erro ao ler a config: " + e.getMessage());
        }
    }
}
