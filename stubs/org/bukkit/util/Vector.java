// Bukkit API stand-in.
package org.bukkit.util;

public record Vector(double x, double y, double z) {
    /**
     * Returns a new vector; Bukkit's setY changes this one and returns it.
     */
    public Vector setY(double y) { return new Vector(x, y, z); }
}
