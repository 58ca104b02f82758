/*
 * Serves a PlaceholderAPI placeholder that reports a player's current spirit, found in the spirit
 * timer's entries through the static plugin instance held by Tools.
 */
package me.selvebex.akyloffperks;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import me.selvebex.akyloffperks.spirit.Spirit;
import me.selvebex.akyloffperks.utils.Tools;

import org.bukkit.entity.Player;

public class PerksPlaceholder extends PlaceholderExpansion {

    @Override
    public String getIdentifier() { return "perks"; }
    public String getAuthor() { return "selvebex"; }
    public String getVersion() { return "1.0"; }

    /**
     * Any parameter other than "spirit" gives null, and a player without a spirit gives an empty
     * string. The value is the type's display name, for example "Ветер", not the config key
     * "wind".
     */
    public String onPlaceholderRequest(Player player, String params) {
        if (!params.equals("spirit")) {
            return null;
        }
        Spirit spirit = Tools.getInstance().getSpiritTimer().getEntries().get(player);
        return spirit == null ? "" : spirit.getType().name();
    }
}
