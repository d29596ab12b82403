// Stands in for the Paper/Bukkit server API.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    /**
     * Each instance reads plugin.yml from the classpath itself, whereas Bukkit hands the plug-in
     * its description when loading it.
     */
    private final Map<String, Object> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
    private final Map<String, PluginCommand> commands = new HashMap<>();

    public void onEnable() {}

    public void onDisable() {}

    public Logger getLogger() { return Logger.getLogger((String) description.get("name")); }

    public File getDataFolder() { return new File("plugins", (String) description.get("name")); }

    public PluginCommand getCommand(String name) {
        if (!((Map<?, ?>) description.get("commands")).containsKey(name)) return null;
        return commands.computeIfAbsent(name, key -> new PluginCommand());
    }
}
