// Stand-in for the Bukkit API's static entry point.
package org.bukkit;

import org.bukkit.craftbukkit.Main;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    public static PluginManager getPluginManager() {
        return (listener, plugin) -> Main.listeners.add(listener);
    }

    public static Player getPlayerExact(String name) {
        return Main.players.get(name);
    }
}
