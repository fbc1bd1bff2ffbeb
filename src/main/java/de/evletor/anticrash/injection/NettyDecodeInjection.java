/*
 * Logs each packet that a player's connection has decoded, but only while packet logging is on for
 * that player, and then passes the packet on unchanged. The constructor puts the handler into the
 * player's Netty pipeline right after the handler named decoder, so it sees decoded objects rather
 * than raw bytes. unInject takes the handler out again.
 */
package de.evletor.anticrash.injection;

import de.evletor.anticrash.packetlogger.PacketLoggerCache;
import de.evletor.anticrash.plugin.AntiCrashPlugin;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class NettyDecodeInjection extends ChannelInboundHandlerAdapter {

    private final CraftPlayer player;
    private final Channel channel;

    public NettyDecodeInjection(CraftPlayer player) {
        this.player = player;
        this.channel = player.getHandle().playerConnection.networkManager.channel;
        // Netty's addAfter throws if there is no handler named decoder, or if anticrash_decoded is
        // already in the pipeline.
        channel.pipeline().addAfter("decoder", "anticrash_decoded", this);
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object packet) throws Exception {
        if(PacketLoggerCache.isLogging(player)) AntiCrashPlugin.getPlugin().getLogger().info(player.getName() + ": " + packet);
        // Forwarding is required, or the handlers after this one would never receive the packet.
        super.channelRead(ctx, packet);
    }

    public void unInject() {
        // Netty's remove throws for a handler that is not in the pipeline, so this check makes
        // repeated calls harmless.
        if(channel.pipeline().context(this) != null) channel.pipeline().remove(this);
    }
}
