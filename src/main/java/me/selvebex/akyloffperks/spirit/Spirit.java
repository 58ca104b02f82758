/*
 * Keeps one player's chosen spirit type applied: each tick re-adds every potion effect of the type
 * at level 0 for 40 ticks, which outlasts the timer's one-second loop. Once the spirit is marked
 * removed, the next tick strips the effects instead. The shared object is the lock SpiritTimer
 * holds around each tick.
 */
package me.selvebex.akyloffperks.spirit;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;

@Getter
@RequiredArgsConstructor
public class Spirit {

    private final SpiritType type;
    private final Object shared = new Object();
    private volatile boolean removed;

    public void tick(Player player) {
        if (removed) {
            destroy(player, false);
        } else {
            type.getPotionTypes().forEach(potionType -> player.addPotionEffect(new PotionEffect(potionType, 40, 0)));
        }
    }

    public void remove() { removed = true; }

    public void destroy(Player player, boolean respawn) {
        // A respawn call strips the effects but leaves the flag unset, so the next tick re-applies
        // them. Any other call sets the flag, so later ticks only strip.
        removed |= !respawn;
        type.getPotionTypes().forEach(player::removePotionEffect);
    }
}
