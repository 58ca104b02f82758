// Bukkit stand-in.
package org.bukkit.command;

import java.util.*;

public class CommandSender {
    public final String name;
    public final Set<String> permissions = new HashSet<>();

    public CommandSender(String name) { this.name = name; }
    public void sendMessage(String message) { System.out.println(name + ": " + message); }
    /**
     * Only explicit set entries count, whereas Bukkit also weighs op status and permission
     * defaults.
     */
    public boolean hasPermission(String permission) { return permissions.contains(permission); }
}
