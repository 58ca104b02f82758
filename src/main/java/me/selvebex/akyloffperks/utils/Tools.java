/*
 * Static holder of the plugin instance for code without a plugin reference.
 */
package me.selvebex.akyloffperks.utils;

import lombok.Getter;
import lombok.Setter;
import me.selvebex.akyloffperks.Perks;

public class Tools {

    @Getter
    @Setter
    private static Perks instance;
}
