/*
 * Tests Main against the stubbed server: each test writes a config.yml into a temporary folder,
 * enables a fresh Main on it and captures standard output. printed() returns and clears the
 * capture, so each assertion sees only what was printed since the last call. Punishments show up
 * only after the shared server's tick() runs the queued tasks.
 */
package me.britebex.main;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Every Main enabled here stays a listener. */
public class MainTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Main main = new Main();
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    /**
     * Standard output is redirected only after onEnable, so nothing the plugin prints while
     * enabling is captured; the file is returned so a test can rewrite it before a reload.
     */
    private File enable(String config) throws Exception {
        File file = folder.newFile("config.yml");
        Files.writeString(file.toPath(), config);
        main.setDataFolder(folder.getRoot());
        main.onEnable();
        System.setOut(new PrintStream(printed));
        return file;
    }

    private String printed() {
        String text = printed.toString();
        printed.reset();
        return text;
    }

    private boolean antiswear(CommandSender sender, String... args) {
        return main.onCommand(sender, new Command("antiswear"), "antiswear", args);
    }

    @Test
    public void enableWritesTheDefaultsAndKeepsTheFilesKeys() throws Exception {
        // The key already in the file keeps its value, while a missing default such as Sound-#1 is
        // added on save.
        String saved = Files.readString(enable("Messages: mine\n").toPath());
        assertTrue(saved.contains("Messages: mine\n") && saved.contains("Sound-#1: ENTITY_VILLAGER_NO\n"));
    }

    @Test
    public void antiswearSendsItsMessagesBehindThePermissions() throws Exception {
        // The first value is quoted because YAML reads a leading & as an anchor; &6 then becomes
        // the section-sign colour code.
        File file = enable("Help-Message-Line#1: '&6one'\nHelp-Message-Line#2: two\nHelp-Message-Line#3: three\n");
        Player player = new Player("antiswear.help", "antiswear.reload", "antiswear.soundlist");
        // With no arguments the command gets an empty array and sends the three help lines.
        assertTrue(antiswear(player));
        assertEquals("\u00A76one\ntwo\nthree\n", printed());
        // The file is rewritten before RELOAD, so the new messages show that reload reads it again
        // and that the subcommand matches in any case.
        Files.writeString(file.toPath(), "Reload-Message: '&aagain'\nSoundlist-Message: sounds\n");
        assertTrue(antiswear(player, "RELOAD"));
        assertTrue(antiswear(player, "soundlist"));
        // A lambda serves as a CommandSender because hasPermission is its only abstract method;
        // this one grants every permission.
        assertTrue(antiswear(name -> true, "soundlist"));
        assertEquals("\u00A7aagain\nsounds\nsounds\n", printed());

        // Each of these returns false and prints nothing: a missing permission, an unknown
        // subcommand, and reload with antiswear.reload alone.
        assertFalse(antiswear(new Player("antiswear.help"), "reload"));
        assertFalse(antiswear(new Player("antiswear.help"), "soundlist"));
        assertFalse(antiswear(player, "nope"));
        assertFalse(antiswear(new Player("antiswear.reload"), "reload"));
        assertEquals("", printed());
    }

    @Test
    public void aBannedWordOfAnyCaseIsWarnedAndPunishedOnceAMessage() throws Exception {
        enable("Banned-Words: [Darn, Heck]\nMessages: warned\nBlindness on Swear: true\nSmite: true\nExplode: true\nThrow: true\nSound: false\n");
        assertFalse(chatCancelled("hello"));
        // Two banned words, in a different case from the list, still give one warning and one
        // round of punishments.
        assertTrue(chatCancelled("DARN, what the heck"));
        assertEquals("warned\n", printed());
        Bukkit.getServer().tick();
        assertEquals("PotionEffect[type=POISON, duration=200, amplifier=2]\n"
                + "PotionEffect[type=BLINDNESS, duration=200, amplifier=2]\nlightning\n"
                + "velocity Vector[x=0.0, y=0.2, z=0.0]\nexplosion 0.5 fire false breaks blocks false\n"
                + "velocity Vector[x=0.0, y=1.0, z=0.0]\n", printed());
    }

    private boolean chatCancelled(String message) throws Exception {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(new Player(), message);
        Bukkit.getServer().getPluginManager().callEvent(event);
        return event.isCancelled();
    }
}
