// Bukkit API stand-in: prints what is done to the player.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.util.Vector;

public class Player implements CommandSender {
    private final List<String> permissions;
    private final World world = new World();
    private Vector velocity = new Vector(0, 0, 0);

    public Player(String... permissions) { this.permissions = List.of(permissions); }

    /**
     * Only the names given to the constructor count; Bukkit also grants permissions through
     * operator status and permission defaults.
     */
    public boolean hasPermission(String name) { return permissions.contains(name); }

    public void addPotionEffect(PotionEffect effect) { System.out.println(effect); }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println("sound " + sound + " " + volume + " " + pitch);
    }

    public Location getLocation() { return new Location(0, 64, 0); }

    public World getWorld() { return world; }

    public Vector getVelocity() { return velocity; }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
        System.out.println("velocity " + velocity);
    }
}
