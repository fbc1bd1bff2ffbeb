// Stand-in for the game server's network manager: an in-memory channel that decodes bytes to text.
package net.minecraft.server.v1_8_R3;

import io.netty.channel.Channel;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.handler.codec.string.StringDecoder;

public class NetworkManager {

    public Channel channel = new EmbeddedChannel(new ChannelInboundHandlerAdapter());

    {
        channel.pipeline().addFirst("decoder", new StringDecoder());
    }
}
