// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.util.logging.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    public void onLoad() {}
    public void onEnable() {}
    public void onDisable() {}
    public Bukkit getServer() { return Bukkit.getServer(); }
    public Logger getLogger() { return Logger.getLogger(getClass().getSimpleName()); }
    public void saveDefaultConfig() {}
    /**
     * Reparses config.yml from the classpath on each call, whereas Bukkit caches the data-folder
     * file.
     */
    public ConfigurationSection getConfig() { return new ConfigurationSection(new Yaml().load(getClass().getResourceAsStream("/config.yml"))); }
    public Command getCommand(String name) { return new Command(); }
}
