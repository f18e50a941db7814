// Bukkit API stand-in.
package org.bukkit;

public final class ChatColor {
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        // Keeps the code's case; Bukkit lowercases it.
        return text.replaceAll(altColorChar + "(?=[0-9a-fk-orA-FK-OR])", "\u00A7");
    }
}
