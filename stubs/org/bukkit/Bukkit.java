// Bukkit API stand-in: the server, its own plug-in manager and scheduler.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {
    private static final Bukkit server = new Bukkit();
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Runnable> tasks = new ArrayList<>();

    public static Bukkit getServer() { return server; }

    public static Bukkit getScheduler() { return server; }

    public Bukkit getPluginManager() { return this; }

    /**
     * Unlike Bukkit's scheduler, which runs the task on the next server tick, this stub only
     * queues it until tick() is called.
     */
    public void runTask(JavaPlugin plugin, Runnable task) { tasks.add(task); }

    public void tick() {
        tasks.forEach(Runnable::run);
        tasks.clear();
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    public void callEvent(Object event) throws ReflectiveOperationException {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }
}
