// Stand-in for the Bukkit API's plugin base class.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    public void onEnable() {
    }

    public void onDisable() {
    }

    /**
     * Bukkit gives each plugin its own PluginLogger, while this stub uses a logger named after the
     * class.
     */
    public Logger getLogger() {
        return Logger.getLogger(getClass().getName());
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
