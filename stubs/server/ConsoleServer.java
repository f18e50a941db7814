// Stand-in of the server: loads the plug-in, then one player, with the permissions given as
// arguments, types the lines of standard input.
package server;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer {
    public static void main(String[] args) throws Exception {
        Map<String, Object> yml = new Yaml().load(ConsoleServer.class.getResourceAsStream("/plugin.yml"));
        Map<String, Map<String, String>> commands = (Map) yml.get("commands");
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        plugin.setDataFolder(new File("plugins", (String) yml.get("name")));
        plugin.onEnable();
        Player player = new Player(args);
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String line = in.nextLine();
            if (line.startsWith("/")) {
                String[] words = line.substring(1).split(" ");
                if (commands.containsKey(words[0]) && !plugin.onCommand(player, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length))) {
                    player.sendMessage(commands.get(words[0]).get("usage").replace("<command>", words[0]));
                }
            } else {
                AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, line);
                Bukkit.getServer().getPluginManager().callEvent(event);
                if (!event.isCancelled()) {
                    System.out.println("<player> " + line);
                }
                // Queued tasks run only here, once after each chat line, whereas a server runs
                // them on its own ticks.
                Bukkit.getServer().tick();
            }
        }
        plugin.onDisable();
    }
}
