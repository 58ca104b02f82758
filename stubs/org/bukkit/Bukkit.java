// Bukkit stand-in.
package org.bukkit;

import java.util.*;
import java.util.concurrent.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.*;

public class Bukkit {
    private static final Bukkit server = new Bukkit();
    private static final List<Player> players = new CopyOnWriteArrayList<>();
    private JavaPlugin enabled;

    public static Bukkit getServer() { return server; }
    public static Bukkit getPluginManager() { return server; }
    public static List<Player> getOnlinePlayers() { return players; }
    public Bukkit getScheduler() { return this; }
    public CommandSender getConsoleSender() { return new CommandSender("CONSOLE"); }
    /**
     * Always null, unlike Bukkit, which returns a loaded plugin by name.
     */
    public JavaPlugin getPlugin(String name) { return null; }
    /**
     * Registers nothing, so event handlers run only when called directly.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {}

    public void disablePlugin(JavaPlugin plugin) { if (enabled == plugin) { enabled = null; plugin.onDisable(); } }
    public void scheduleAsyncDelayedTask(JavaPlugin plugin, Runnable task, long ticks) { CompletableFuture.runAsync(task, CompletableFuture.delayedExecutor(ticks * 50, TimeUnit.MILLISECONDS)); }

    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = (JavaPlugin) Class.forName(args[0]).getConstructor().newInstance();
        plugin.onLoad();
        server.enabled = plugin;
        plugin.onEnable();
        server.disablePlugin(plugin);
    }
}
