// PlaceholderAPI stand-in.
package me.clip.placeholderapi.expansion;

import java.util.*;

public abstract class PlaceholderExpansion {
    public static final Map<String, PlaceholderExpansion> registered = new HashMap<>();

    public abstract String getIdentifier();
    /**
     * Only records the expansion in a static map, whereas PlaceholderAPI's register returns a
     * boolean.
     */
    public void register() { registered.put(getIdentifier(), this); }
}
