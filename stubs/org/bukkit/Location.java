// Bukkit API stand-in.
package org.bukkit;

public record Location(double getX, double getY, double getZ) {}
