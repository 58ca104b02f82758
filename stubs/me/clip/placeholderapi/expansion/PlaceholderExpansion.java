// PlaceholderAPI stand-in.
package me.clip.placeholderapi.expansion;

public abstract class PlaceholderExpansion {
    public abstract String getIdentifier();
    public void register() {}
}
