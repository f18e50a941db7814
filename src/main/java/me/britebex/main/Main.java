/*
 * Filters chat for configured banned words and punishes senders, with an admin command for help
 * text and config reload. onEnable registers the class as its own chat listener. onPlayerChat
 * cancels any message containing a listed word and tells the sender. It then queues the configured
 * punishments and sounds onto the main server thread. Every behaviour is read from config.yml at
 * the moment it is used, so a reload takes effect on the next message or command.
 */
package me.britebex.main;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Main extends JavaPlugin implements Listener {

    /**
     * copyDefaults plus saveConfig writes bundled default keys into the config file when they are
     * absent, so later getString and getBoolean calls find values.
     */
    public void onEnable() {
        getConfig().options().copyDefaults(true);
        saveConfig();
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
    }

    public void onDisable() {
        getLogger().info("");
    }

    /**
     * Every branch needs antiswear.help. Without arguments, three help lines are sent. A missing
     * sub-permission or an unknown argument falls through to false, which Bukkit answers with the
     * command's usage text.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("antiswear")) {
            if (sender.hasPermission("antiswear.help")) {
                if (args.length < 1) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',getConfig().getString("Help-Message-Line#1")));
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',getConfig().getString("Help-Message-Line#2")));
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&',getConfig().getString("Help-Message-Line#3")));
                    return true;
                } else if (args[0].equalsIgnoreCase("reload")) {
                    if (sender.hasPermission("antiswear.reload")) {
                        // The reply is read after reloading, so an edited Reload-Message shows
                        // immediately.
                        reloadConfig();
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&',getConfig().getString("Reload-Message")));
                        return true;
                    }
                } else if (args[0].equalsIgnoreCase("soundlist")) {
                    if (sender.hasPermission("antiswear.soundlist")) {
                        reloadConfig();
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Soundlist-Message")));
                        return true;
                    }
                }
            }
        }
        return false;
    }
    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent apce) {
        Player plr = apce.getPlayer();
        List<String> ls = getConfig().getStringList("Banned-Words");
        String msg = apce.getMessage().toLowerCase();
        // These names are resolved later with Sound.valueOf, so they must spell Sound enum
        // constants exactly.
        String Sound1 = getConfig().getString("Sound-#1");
        String Sound2 = getConfig().getString("Sound-#2");
        String Sound3 = getConfig().getString("Sound-#3");
        for (int index = 0; index < ls.size(); index++) {
            String w = ls.get(index);
            if (msg.contains(w.toLowerCase())) {
                if (getConfig().getStringList("Banned-Words").contains(w)) {
                    plr.sendMessage(ChatColor.translateAlternateColorCodes('&',getConfig().getString("Messages")));
                    // Cancelling stops the message from being broadcast. The sender still gets the
                    // configured Messages text above.
                    apce.setCancelled(true);

                    // The chat event can fire off the main thread, so effects, world changes and
                    // velocity are deferred to the main thread via runTask. Each enabled
                    // punishment runs independently, so several can stack.
                    Bukkit.getScheduler().runTask(this, () -> {
                    // POISON
                    if (getConfig().getBoolean("(Disable it when the Explode is Enable) Poison on Swear")) {
                        // 200 ticks is 10 seconds at 20 ticks per second, and amplifier 2 means
                        // level III.
                        plr.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 200, 2));
                        if (getConfig().getBoolean("Sound")) {
                            // Volume 2 and pitch 2 are passed for each of the three configured
                            // sounds.
                            plr.playSound(plr.getLocation(), Sound.valueOf(Sound1), 2, 2);
                            plr.playSound(plr.getLocation(), Sound.valueOf(Sound2), 2, 2);
                            plr.playSound(plr.getLocation(), Sound.valueOf(Sound3), 2, 2);
                        }
                    }
                    // BLINDNESS
                    if (getConfig().getBoolean("Blindness on Swear")) {
                        plr.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 200, 2));
                        if (getConfig().getBoolean("Sound")) {
                            plr.playSound(plr.getLocation(), Sound.valueOf(Sound1), 2, 2);
                            plr.playSound(plr.getLocation(), Sound.valueOf(Sound2), 2, 2);
                            plr.playSound(plr.getLocation(), Sound.valueOf(Sound3), 2, 2);
                        }
                    }
                    // SMITE
                    if (getConfig().getBoolean("Smite")) {
                        // This is the effect-only lightning strike, which shows and sounds like
                        // lightning without dealing its damage.
                        plr.getWorld().strikeLightningEffect(plr.getLocation());
                        if (getConfig().getBoolean("Sound")) {
                            plr.playSound(plr.getLocation(), Sound.valueOf(Sound1), 2, 2);
                            plr.playSound(plr.getLocation(), Sound.valueOf(Sound2), 2, 2);
                            plr.playSound(plr.getLocation(), Sound.valueOf(Sound3), 2, 2);
                        }
                    }
                    // EXPLODE
                    if (getConfig().getBoolean("Explode")) {
                        // A small upward nudge comes first, then a power 0.5 explosion whose two
                        // false arguments disable fire and block breaking.
                        plr.setVelocity(plr.getVelocity().setY(0.2));
                        plr.getWorld().createExplosion(plr.getLocation().getX(), plr.getLocation().getY(), plr.getLocation().getZ(), 0.5f, false, false);
                        if (getConfig().getBoolean("Sound")) {
                            plr.playSound(plr.getLocation(), Sound.valueOf(Sound1), 2, 2);
                            plr.playSound(plr.getLocation(), Sound.valueOf(Sound2), 2, 2);
                            plr.playSound(plr.getLocation(), Sound.valueOf(Sound3), 2, 2);
                        }
                    }
                    // THROW
                    if (getConfig().getBoolean("Throw")) {
                        // Only the Y component is replaced, so the player is launched upward while
                        // keeping horizontal momentum.
                        plr.setVelocity(plr.getVelocity().setY(1));
                        if (getConfig().getBoolean("Sound")) {
                            plr.playSound(plr.getLocation(), Sound.valueOf(Sound1), 2, 2);
                            plr.playSound(plr.getLocation(), Sound.valueOf(Sound2), 2, 2);
                            plr.playSound(plr.getLocation(), Sound.valueOf(Sound3), 2, 2);
                        }

                    }
                    // PAY FOR SWEAR
                    if (getConfig().getBoolean("Pay for Swear") && getConfig().getBoolean("Sound")) {
                        plr.playSound(plr.getLocation(), Sound.valueOf(Sound1), 2, 2);
                    }
                    });
                    // Stopping at the first matching word queues punishments once per message,
                    // even when several banned words appear.
                    break;
                }
            }
        }
    }
}
