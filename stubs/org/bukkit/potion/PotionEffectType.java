// Bukkit stand-in.
package org.bukkit.potion;

public enum PotionEffectType {
    GLOWING, SPEED;

    /**
     * Throws on unknown names, whereas Bukkit returns null.
     */
    public static PotionEffectType getByName(String name) { return valueOf(name); }
}
