/*
 * Drives the plugin through the Bukkit stubs. Bukkit.main loads, enables and then disables Perks.
 * The test then checks the wallhack toggle, spirit choice with and without permission, the
 * placeholder, ticking, respawn and quit.
 */
package me.selvebex.akyloffperks;

import static org.junit.Assert.*;

import java.util.List;

import me.selvebex.akyloffperks.spirit.*;
import me.selvebex.akyloffperks.utils.Tools;
import me.selvebex.akyloffperks.wallhack.WallhackCommand;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.junit.Test;

public class PerksTest {

    @Test
    public void jobs() throws Exception {
        Bukkit.main(new String[] {Perks.class.getName()});
        var perks = Tools.getInstance();
        // After Bukkit.main has already disabled the plugin, the spirit timer must be null, so a
        // fresh one is injected by reflection below.
        assertNull(perks.getSpiritTimer());

        var player = new Player("a");
        // Null command and args are fine here because WallhackCommand reads neither.
        new WallhackCommand(perks).onCommand(player, null, "wallhack", null);
        assertTrue(perks.getWallhackTimer().getPlayers().contains(player));

        var field = Perks.class.getDeclaredField("spiritTimer");
        field.setAccessible(true);
        field.set(perks, new SpiritTimer());
        perks.getSpirits().put("wind", new SpiritType("Ветер", "p", "", List.of("SPEED")));
        var command = new SpiritCommand(perks);
        // The capitalised key checks that SpiritCommand lowercases it to match "wind".
        String[] args = {"Wind"};
        // The player lacks permission "p" at this point, so nothing is stored and the placeholder
        // must give an empty string.
        command.onCommand(player, null, "spirit", args);
        var placeholder = new PerksPlaceholder();
        assertEquals("", placeholder.onPlaceholderRequest(player, "spirit"));
        player.permissions.add("p");
        command.onCommand(player, null, "spirit", args);
        assertEquals("Ветер", placeholder.onPlaceholderRequest(player, "spirit"));
        var spirit = perks.getSpiritTimer().getEntries().get(player);
        // A single tick must add exactly the one SPEED effect.
        spirit.tick(player);
        assertEquals(1, player.effects.size());
        perks.onRespawn(new PlayerRespawnEvent(player));
        // Effects must be gone within 400 ms of onRespawn. The stub scheduler delays async tasks
        // by 50 ms per tick.
        Thread.sleep(400);
        assertTrue(player.effects.isEmpty());
        // The effect must return on the next tick, so respawn must leave this spirit not marked as
        // removed.
        spirit.tick(player);
        assertEquals(1, player.effects.size());
        // Quit must strip the effects straight away, with no wait.
        perks.onQuit(new PlayerQuitEvent(player));
        assertTrue(player.effects.isEmpty());
    }
}
