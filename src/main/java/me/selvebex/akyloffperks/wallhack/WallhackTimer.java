/*
 * Once a second, until disabled or interrupted, sends each player in the set a glowing effect
 * change for every other online player. Only players in the set see the glow, and the other
 * players' real effects stay untouched.
 */
package me.selvebex.akyloffperks.wallhack;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class WallhackTimer implements Runnable {

    @Getter
    private final Set<Player> players = ConcurrentHashMap.newKeySet();
    private volatile boolean enabled = true;

    @Override
    public void run() {
        try {
            while (enabled) {
                players.forEach(player -> Bukkit.getOnlinePlayers().stream().filter(other -> other != player)
                        .forEach(other -> player.sendPotionEffectChange(other, new PotionEffect(PotionEffectType.GLOWING, 30, 0))));
                Thread.sleep(1000);
            }
        } catch (InterruptedException e) {
        }
    }

    public void disable() { enabled = false; }
}
