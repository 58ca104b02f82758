/*
 * Handles the spirit command. The first argument, lowercased, picks a SpiritType from the plugin's
 * spirits map. A player holding that type's permission then gets a fresh Spirit in the timer's
 * entries, which replaces any earlier one.
 */
package me.selvebex.akyloffperks.spirit;

import lombok.RequiredArgsConstructor;
import me.selvebex.akyloffperks.Perks;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class SpiritCommand implements CommandExecutor {

    private final Perks plugin;

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // "Wind" becomes "wind", so the key matches however the player capitalises it.
        SpiritType type = args.length == 0 ? null : plugin.getSpirits().get(args[0].toLowerCase());
        // Returning false for a console sender, a missing argument or an unknown key makes Bukkit
        // show the command's usage.
        if (!(sender instanceof Player player) || type == null) {
            return false;
        }
        if (player.hasPermission(type.permission())) {
            plugin.getSpiritTimer().getEntries().put(player, new Spirit(type));
            player.sendMessage("Дух: " + type.name());
        } else {
            player.sendMessage("Нет прав");
        }
        return true;
    }
}
