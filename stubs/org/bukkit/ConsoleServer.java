// Stand-in for the Minecraft server: a console that loads the plug-in as a server does.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer implements Server, PluginManager {
    private final List<Listener> listeners = new ArrayList<>();
    private final String name;
    private final JavaPlugin plugin;

    /** Creates and enables the class that plugin.yml names as main. */
    public ConsoleServer(File pluginsFolder) throws ReflectiveOperationException {
        Bukkit.server = this;
        Map<String, Object> description = new Yaml().load(ConsoleServer.class.getResourceAsStream("/plugin.yml"));
        name = (String) description.get("name");
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.initialize(this, description, new File(pluginsFolder, name));
        plugin.onEnable();
    }

    public PluginManager getPluginManager() {
        return this;
    }

    public Plugin getPlugin(String name) {
        return name.equals(this.name) ? plugin : null;
    }

    /**
     * The owning plugin is ignored, unlike Bukkit.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    /** Runs one console line and returns what it prints. */
    public List<String> dispatch(String line) throws ReflectiveOperationException {
        String[] words = line.trim().split(" +");
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        List<String> out = new ArrayList<>();
        // The craft line has no Bukkit counterpart: craft <id> [permission...] fires a
        // CraftItemEvent from a player holding only the listed permissions.
        if (words[0].equals("craft")) {
            List<String> permissions = Arrays.asList(args).subList(1, args.length);
            CraftItemEvent event = new CraftItemEvent(new Player() {
                public void sendMessage(String message) {
                    out.add(message);
                }

                public boolean hasPermission(String node) {
                    return permissions.contains(node);
                }
            }, new ItemStack(Integer.parseInt(args[0])));
            for (Listener listener : listeners) {
                for (Method method : listener.getClass().getMethods()) {
                    // Handlers run in registration order, with no priorities, unlike Bukkit, which
                    // sorts by priority.
                    if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                        method.invoke(listener, event);
                    }
                }
            }
            out.add(0, event.isCancelled() ? "Crafting was cancelled" : "Crafting went ahead");
        } else if (plugin.getCommand(words[0]) != null) {
            plugin.getCommand(words[0]).execute(out::add, words[0], args);
        } else {
            out.add("Unknown command");
        }
        return out;
    }

    public void stop() {
        plugin.onDisable();
    }

    public static void main(String[] args) throws Exception {
        ConsoleServer server = new ConsoleServer(new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                server.dispatch(line).forEach(System.out::println);
            } catch (Exception e) {
                System.out.println("Error: " + e);
            }
        }
        server.stop();
    }
}
