/*
 * Describes one configured spirit. Its potion names are resolved to effect types again on every
 * getPotionTypes call.
 */
package me.selvebex.akyloffperks.spirit;

import java.util.List;

import org.bukkit.potion.PotionEffectType;

public record SpiritType(String name, String permission, String skinValue, List<String> potions) {

    public List<PotionEffectType> getPotionTypes() { return potions.stream().map(PotionEffectType::getByName).toList(); }
}
