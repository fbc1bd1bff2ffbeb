/*
 * Keeps one PacketLogger per player. add stores the logger and then starts it, remove stops it and
 * drops it, and isLogging reports whether an entry exists.
 */
package de.evletor.anticrash.packetlogger;

import com.google.common.collect.Maps;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class PacketLoggerCache {

    private static HashMap<Player, PacketLogger> loggers = Maps.newHashMap();

    public static void add(Player player) {
        PacketLogger packetLogger = new PacketLogger(player);
        loggers.put(player, packetLogger);
        packetLogger.startLogging();
    }

    /**
     * Expects a prior add for this player, because the stored logger is used without a null check.
     * Callers can test this with isLogging.
     */
    public static void remove(Player player) {
        PacketLogger packetLogger = loggers.get(player);
        packetLogger.stopLogging();
        loggers.remove(player);
    }

    public static boolean isLogging(Player player) {
        return loggers.containsKey(player);
    }
}
