/*
 * Toggles the sending player in the wallhack timer's player set and tells them the new state.
 * Senders that are not players get false, so Bukkit shows the usage.
 */
package me.selvebex.akyloffperks.wallhack;

import lombok.RequiredArgsConstructor;
import me.selvebex.akyloffperks.Perks;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class WallhackCommand implements CommandExecutor {

    private final Perks plugin;

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            return false;
        }
        var players = plugin.getWallhackTimer().getPlayers();
        // A newcomer makes add return true, giving the enabled message. Otherwise remove runs and
        // returns true, the negation is false, and the disabled message is sent.
        player.sendMessage(players.add(player) || !players.remove(player) ? "Вх включен" : "Вх выключен");
        return true;
    }
}
