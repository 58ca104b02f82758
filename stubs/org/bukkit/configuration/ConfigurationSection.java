// Bukkit stand-in.
package org.bukkit.configuration;

import java.util.*;

public record ConfigurationSection(Map<String, Object> map) {
    /**
     * Ignores deep, unlike Bukkit, which lists nested keys when it is true.
     */
    public Set<String> getKeys(boolean deep) { return map.keySet(); }
    public ConfigurationSection getConfigurationSection(String path) { return new ConfigurationSection((Map<String, Object>) map.get(path)); }
    public String getString(String path) { return (String) map.get(path); }
    public List<String> getStringList(String path) { return (List<String>) map.get(path); }
}
