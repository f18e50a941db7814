// Bukkit API stand-in.
package org.bukkit;

public record Location(double x, double y, double z) {
    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }
}
