/*
 * Runs the plugin's lifecycle and its spirit-related player events. Enabling starts a wallhack
 * timer on an eight-thread pool, then runs a license check and disables the plugin if it fails. On
 * success it registers the commands and builds the spirit types from the config. It then starts
 * the spirit timer on the same pool, registers this listener and, when PlaceholderAPI is present,
 * a placeholder. Disabling stops both timers, shuts the pool down and removes any spirits still
 * active, while quit and respawn events clean up a player's spirit state.
 */
package me.selvebex.akyloffperks;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import lombok.Getter;
import me.selvebex.akyloffperks.spirit.Spirit;
import me.selvebex.akyloffperks.spirit.SpiritCommand;
import me.selvebex.akyloffperks.spirit.SpiritTimer;
import me.selvebex.akyloffperks.spirit.SpiritType;
import me.selvebex.akyloffperks.utils.Tools;
import me.selvebex.akyloffperks.utils.Utils;
import me.selvebex.akyloffperks.wallhack.WallhackCommand;
import me.selvebex.akyloffperks.wallhack.WallhackTimer;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;

public class Perks extends JavaPlugin implements Listener {

    /**
     * Fixed pool of eight threads that runs both timers, exposed through getExecutor so other code
     * can submit work to it.
     */
    private ThreadPoolExecutor executor;
    private WallhackTimer wallhackTimer;
    private SpiritTimer spiritTimer;
    private PerksPlaceholder placeholder;

    @Getter
    private Map<String, SpiritType> spirits = new HashMap<>();

    @Override
    public void onLoad() {
        // saveDefaultConfig writes config.yml only when it does not exist yet, so calling it again
        // in onEnable does nothing more.
        saveDefaultConfig();

        Tools.setInstance(this);
    }

    @Override
    public void onEnable() {
        saveDefaultConfig();

        // The wallhack timer starts before the license check, so it is already running when the
        // check fails and must still be stopped in onDisable.
        wallhackTimer = new WallhackTimer();
        executor = (ThreadPoolExecutor) Executors.newFixedThreadPool(8);
        executor.execute(wallhackTimer);

        Bukkit.getServer().getConsoleSender().sendMessage("-------> NorthlightLab <-------");
        // The license is read from the config entry "key", and request() is called before any of
        // its getters are read.
        License license = new License(getConfig().getString("key"), "https://license.northlight.example/", this);
        license.request();
        Bukkit.getServer().getConsoleSender().sendMessage(" |- Проверка лицензии: " + license.getLicense());
        if (license.isValid()) {
            Bukkit.getServer().getConsoleSender().sendMessage("------------------------");
            Bukkit.getServer().getConsoleSender().sendMessage(" |- Проверка пройдена");
            Bukkit.getServer().getConsoleSender().sendMessage(" |- Добро пожаловать: " + license.getLicensedTo());
            Bukkit.getServer().getConsoleSender().sendMessage(" |- Плагин успешно запущен!");
            Bukkit.getServer().getConsoleSender().sendMessage(" |- northlight.example/lab");
            Bukkit.getServer().getConsoleSender().sendMessage(" ");
            Bukkit.getServer().getConsoleSender().sendMessage(" |- Лицензия создана: " + license.getGeneratedIn());
            Bukkit.getServer().getConsoleSender().sendMessage(" |- Лицензию выдал: " + license.getGeneratedBy());
            Bukkit.getServer().getConsoleSender().sendMessage("------------------------");
        } else {
            Bukkit.getServer().getConsoleSender().sendMessage("------------------------");
            Bukkit.getServer().getConsoleSender().sendMessage(" |- В доступе отказано");
            Bukkit.getServer().getConsoleSender().sendMessage(" |- Ошибка " + license.getReturn());
            Bukkit.getServer().getConsoleSender().sendMessage("------------------------");
            // disablePlugin triggers onDisable while spiritTimer is still null; the return skips
            // all command, listener and spirit setup.
            Bukkit.getPluginManager().disablePlugin(this);
            return;
        }

        getCommand("wallhack").setExecutor(new WallhackCommand(this));

        // The "spirits" section must exist, or the loop below dereferences null. Each child key
        // becomes one SpiritType.
        ConfigurationSection spiritsSection = Utils.getConfig().getConfigurationSection("spirits");
        for (String spirit : spiritsSection.getKeys(false)) {
            ConfigurationSection spiritSection = spiritsSection.getConfigurationSection(spirit);
            String name = spiritSection.getString("name");
            String permission = spiritSection.getString("permission");
            String skinValue = spiritSection.getString("skin-value");
            List<String> potionTypes = spiritSection.getStringList("potions");
            // Keys are lowercased, so "Fire" is stored as "fire"; two keys differing only in case
            // overwrite each other, and the later one wins.
            spirits.put(spirit.toLowerCase(), new SpiritType(name, permission, skinValue, potionTypes));
        }
        spiritTimer = new SpiritTimer();
        executor.execute(spiritTimer);

        // The listener is registered only after spiritTimer is assigned, so onQuit and onRespawn
        // can use it without a null check.
        getServer().getPluginManager().registerEvents(this, this);
        getCommand("spirit").setExecutor(new SpiritCommand(this));

        // placeholder stays null when PlaceholderAPI is not installed.
        if (getServer().getPluginManager().getPlugin("PlaceholderAPI") != null) {
            placeholder = new PerksPlaceholder();
            placeholder.register();
            getLogger().info("Плейсхолдер включен");
        }

    }

    @Override
    public void onDisable() {
        getLogger().info("Плейсхолдер выключен");
        wallhackTimer.disable();
        // The spirit timer is only created after a successful license check
        if (spiritTimer != null) {
            spiritTimer.disable();
        }
        // shutdownNow interrupts running tasks and returns queued tasks that never started, whose
        // count is logged. The wait is capped at one second, and an interrupt ends it silently.
        getLogger().info(executor.shutdownNow().size() + " не было остановлено");
        try {
            executor.awaitTermination(1, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
        }
        if (spiritTimer != null) {
            // Runs only after the pool is stopped: each remaining spirit is removed and then
            // ticked once more with its player.
            for (Map.Entry<Player, Spirit> entry : spiritTimer.getEntries().entrySet()) {
                entry.getValue().remove();
                entry.getValue().tick(entry.getKey());
            }
        }
        getLogger().info("Духи успешно удалены");
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        // removePlayer yields the player's SpiritType, or null if the player had none; each potion
        // type listed on that type is then removed from the player.
        SpiritType spiritType = spiritTimer.removePlayer(e.getPlayer());
        if (spiritType != null) {
            for (PotionEffectType potionEffectType : spiritType.getPotionTypes()) {
                e.getPlayer().removePotionEffect(potionEffectType);
            }
        }
    }

    @EventHandler
    public void onRespawn(PlayerRespawnEvent e) {
        Spirit spirit = spiritTimer.getEntries().get(e.getPlayer());
        if (spirit != null) {
            // destroy runs five ticks later off the main thread, locked on the spirit's shared
            // object so it does not overlap other code holding that lock.
            getServer().getScheduler().scheduleAsyncDelayedTask(this, () -> {
                synchronized (spirit.getShared()) {
                    spirit.destroy(e.getPlayer(), true);
                }
            }, 5L);
        }
    }

    public WallhackTimer getWallhackTimer() {
        return wallhackTimer;
    }

    public SpiritTimer getSpiritTimer() {
        return spiritTimer;
    }

    public ThreadPoolExecutor getExecutor() {
        return executor;
    }
}
