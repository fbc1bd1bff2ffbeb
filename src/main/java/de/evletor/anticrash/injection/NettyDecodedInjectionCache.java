/*
 * Keeps one NettyDecodeInjection per player. add builds it from the player cast to CraftPlayer,
 * and remove calls unInject and then drops the entry. closeAll calls unInject on every stored
 * injection.
 */
package de.evletor.anticrash.injection;

import com.google.common.collect.Maps;

import java.util.HashMap;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class NettyDecodedInjectionCache {

    private static final HashMap<Player, NettyDecodeInjection> injections = Maps.newHashMap();

    public static void add(Player player) {
        injections.put(player, new NettyDecodeInjection((CraftPlayer) player));
    }

    public static void remove(Player player) {
        NettyDecodeInjection injection = injections.get(player);
        // The null check lets remove be called for a player that was never added.
        if(injection != null) injection.unInject();
        injections.remove(player);
    }

    public static void closeAll() {
        injections.forEach((player, nettyDecodeInjection) -> nettyDecodeInjection.unInject());
    }

}
