// Bukkit stand-in.
package org.bukkit.command;

public class Command {
    /**
     * Stores nothing, unlike Bukkit's PluginCommand.
     */
    public void setExecutor(CommandExecutor executor) {}
}
