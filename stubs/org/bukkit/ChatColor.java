// Bukkit API stand-in.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        return text.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00A7");
    }
}
