/*
 * Connects the plugin to the server. When enabled, it stores itself as the shared plugin, tries to
 * attach the agent using the JVM's native library path, and then registers for join and quit
 * events. Each joining player gets a decode injection, which is removed on quit, and all
 * injections are undone on disable. The command switches packet logging on or off for the single
 * online player named as its argument.
 */
package de.evletor.anticrash.plugin;

import de.evletor.anticrash.agent.AntiCrashAgent;
import de.evletor.anticrash.injection.NettyDecodedInjectionCache;
import de.evletor.anticrash.packetlogger.PacketLoggerCache;

import lombok.Getter;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class AntiCrashPlugin extends JavaPlugin implements Listener {

    @Getter
    private static AntiCrashPlugin plugin;

    @Override
    public void onEnable() {
        plugin = this;
        try {
            AntiCrashAgent.attach(System.getProperty("sun.boot.library.path"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bukkit.getPluginManager().registerEvents(this, this);
    }

    @Override
    public void onDisable() {
        NettyDecodedInjectionCache.closeAll();
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        NettyDecodedInjectionCache.add(event.getPlayer());
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        NettyDecodedInjectionCache.remove(event.getPlayer());
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Player player = args.length == 1 ? Bukkit.getPlayerExact(args[0]) : null;
        // Returns false, which asks for the usage message, when there isn't exactly one argument
        // or no online player has exactly that name.
        if(player == null) return false;
        if(PacketLoggerCache.isLogging(player)) PacketLoggerCache.remove(player);
        else PacketLoggerCache.add(player);
        return true;
    }
}
