/*
 * Announces through the plugin's logger when packet logging starts or stops for one player; the
 * per-packet lines come from the decode injection.
 */
package de.evletor.anticrash.packetlogger;

import de.evletor.anticrash.plugin.AntiCrashPlugin;

import org.bukkit.entity.Player;

public class PacketLogger {

    private final Player player;

    public PacketLogger(Player player) {
        this.player = player;
    }

    public void startLogging() {
        AntiCrashPlugin.getPlugin().getLogger().info("Logging packets of " + player.getName());
    }

    public void stopLogging() {
        AntiCrashPlugin.getPlugin().getLogger().info("Stopped logging packets of " + player.getName());
    }
}
