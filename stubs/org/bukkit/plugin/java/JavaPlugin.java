// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private File configFile;
    private FileConfiguration config;

    /**
     * Bukkit has no such setter; its plugin loader sets the data folder.
     */
    public void setDataFolder(File dataFolder) { configFile = new File(dataFolder, "config.yml"); }

    public abstract void onEnable();

    public abstract void onDisable();

    public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

    public Logger getLogger() { return Logger.getLogger(getClass().getName()); }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        config = new FileConfiguration(getClass().getResourceAsStream("/config.yml"), configFile);
    }

    public void saveConfig() { getConfig().save(configFile); }
}
