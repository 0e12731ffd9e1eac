// Stand-in for the Bukkit server API (not the real library): the plug-in base class, and the
// loading that a server does.
package org.bukkit.plugin.java;

import java.io.InputStream;

import org.bukkit.Server;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
    private Server server;
    private PluginDescriptionFile description;

    public Server getServer() {
        return server;
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    /**
     * Loads as a server does: reads plugin.yml from the classpath, creates its main class, hands it
     * the server and its description, and enables it.
     */
    public static JavaPlugin load(Server server) throws Exception {
        PluginDescriptionFile description;
        try (InputStream in = JavaPlugin.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new PluginDescriptionFile(in);
        }
        JavaPlugin plugin = Class.forName(description.getMain()).asSubclass(JavaPlugin.class)
                .getDeclaredConstructor().newInstance();
        plugin.server = server;
        plugin.description = description;
        plugin.onEnable();
        return plugin;
    }
}
