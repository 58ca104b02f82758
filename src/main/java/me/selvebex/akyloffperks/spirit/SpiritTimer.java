/*
 * Loops once a second until disable() is called or the thread is interrupted, ticking every
 * player's spirit. Entries is a concurrent map, so SpiritCommand and removePlayer can change it
 * while the loop iterates it.
 */
package me.selvebex.akyloffperks.spirit;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import lombok.Getter;

import org.bukkit.entity.Player;

public class SpiritTimer implements Runnable {

    @Getter
    private final Map<Player, Spirit> entries = new ConcurrentHashMap<>();
    private volatile boolean enabled = true;

    @Override
    public void run() {
        try {
            while (enabled) {
                entries.forEach((player, spirit) -> {
                    // Each tick runs under that spirit's shared lock, so other code holding the
                    // same lock cannot interleave with it.
                    synchronized (spirit.getShared()) {
                        spirit.tick(player);
                    }
                });
                // The flag is checked only between passes, so one more pass can run after
                // disable().
                Thread.sleep(1000);
            }
        } catch (InterruptedException e) {
        }
    }

    public void disable() { enabled = false; }

    /**
     * Gives the dropped spirit's type, or null when the player had none. It does not strip the
     * player's effects.
     */
    public SpiritType removePlayer(Player player) {
        Spirit spirit = entries.remove(player);
        return spirit == null ? null : spirit.getType();
    }
}
