/*
 * Shortcut to the plugin's configuration through the static instance in Tools.
 */
package me.selvebex.akyloffperks.utils;

import org.bukkit.configuration.ConfigurationSection;

public class Utils {

    public static ConfigurationSection getConfig() { return Tools.getInstance().getConfig(); }
}
