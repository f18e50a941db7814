// Bukkit API stand-in: flat keys, the file's over the defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> defaults;
    private final Map<String, Object> values;
    private boolean copyDefaults;

    public FileConfiguration(InputStream defaults, File file) {
        this.defaults = new Yaml().load(defaults);
        try {
            values = new Yaml().load(file.exists() ? Files.readString(file.toPath()) : "{}");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FileConfiguration options() { return this; }

    public void copyDefaults(boolean copyDefaults) { this.copyDefaults = copyDefaults; }

    /**
     * Treats the whole path as one top-level key, whereas Bukkit splits dotted paths into nested
     * sections.
     */
    private Object get(String path) { return values.getOrDefault(path, defaults.get(path)); }

    public String getString(String path) { return (String) get(path); }

    public List<String> getStringList(String path) { return (List<String>) get(path); }

    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

    public void save(File file) {
        if (copyDefaults) {
            defaults.forEach(values::putIfAbsent);
        }
        file.getParentFile().mkdirs();
        try {
            Files.writeString(file.toPath(), new Yaml().dump(values));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
