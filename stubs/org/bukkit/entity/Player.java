// Bukkit stand-in.
package org.bukkit.entity;

import java.util.*;
import java.util.concurrent.*;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.*;

public class Player extends CommandSender {
    public final Map<PotionEffectType, PotionEffect> effects = new ConcurrentHashMap<>();

    public Player(String name) { super(name); }
    public void addPotionEffect(PotionEffect effect) { effects.put(effect.type(), effect); }
    public void removePotionEffect(PotionEffectType type) { effects.remove(type); }
    /**
     * Only prints a line, whereas Bukkit sends the effect change to that player's client.
     */
    public void sendPotionEffectChange(Player other, PotionEffect effect) { sendMessage("sees " + other.name + " " + effect); }
}
