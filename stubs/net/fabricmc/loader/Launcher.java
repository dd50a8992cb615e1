// Stand-in for Fabric Loader's launcher: starts the mod from fabric.mod.json as Fabric does, then prints what it registered.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_7923;
import dev.architectury.networking.NetworkManager;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeGuiManager;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerRegistry;

public final class Launcher {
    private static String modId;

    /** Calls each main entry point, then each client one, once per process; returns the mod's id. */
    public static synchronized String start() throws Exception {
        if (modId != null) {
            return modId;
        }
        JsonObject mod;
        try (Reader reader = new InputStreamReader(Launcher.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            mod = JsonParser.parseReader(reader).getAsJsonObject();
        }
        modId = mod.get("id").getAsString();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Each entry must be a plain class name string, while Fabric also accepts objects with a
        // value and an adapter.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        // Client entry points always run here, while Fabric calls them only in a client
        // environment.
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
        return modId;
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    public static void main(String[] args) throws Exception {
        String id = start();
        System.out.println("Started " + id);
        class_7923.field_41178.method_42021().stream()
                .map(key -> key.method_29177().toString())
                .filter(item -> item.startsWith(id + ":"))
                .forEach(item -> System.out.println("item: " + item));
        NetworkManager.receiverIds().forEach(payload -> System.out.println("payload: " + payload));
        UpgradeContainerRegistry.ids().forEach(container -> System.out.println("upgrade container: " + container));
        System.out.println("tabs: " + UpgradeGuiManager.tabTypes().size());
        System.out.println("controls: " + UpgradeGuiManager.controlFactories().size());
    }
}
