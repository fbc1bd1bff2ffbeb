// Stand-in for the server console: enables the plugin named as its argument, then reads one command a line.
package org.bukkit.craftbukkit;

import io.netty.buffer.Unpooled;
import io.netty.util.CharsetUtil;
import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import net.minecraft.server.v1_8_R3.MinecraftServer;
import org.bukkit.command.*;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Main {

    public static final Map<String, CraftPlayer> players = new HashMap<>();
    public static final List<Listener> listeners = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = (JavaPlugin) Class.forName(args[0]).newInstance();
        plugin.onEnable();
        MinecraftServer server = new MinecraftServer();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Unlike CraftBukkit's Main, which parses launch options and starts the real server, this
        // loop is the whole server. It ends on stop or at end of input, and an exception from any
        // command also ends it, which skips onDisable.
        for(String line; (line = in.readLine()) != null && !line.equals("stop");) {
            String[] words = line.split(" ");
            String rest = line.substring(words[0].length()).trim();
            if(words[0].equals("join")) {
                players.put(rest, new CraftPlayer(rest));
                call(new PlayerJoinEvent(players.get(rest)));
            } else if(words[0].equals("quit")) {
                call(new PlayerQuitEvent(players.remove(rest)));
            } else if(words[0].equals("send")) {
                players.get(words[1]).getHandle().playerConnection.networkManager.channel.pipeline().fireChannelRead(Unpooled.copiedBuffer(rest.substring(words[1].length()).trim(), CharsetUtil.UTF_8));
            } else if(words[0].equals("crash")) {
                MinecraftServer.tasks.add(() -> { throw new RuntimeException(rest); });
                server.B();
                System.out.println("Tick done");
            } else if(!plugin.onCommand(new CommandSender() {}, new Command() {}, words[0], Arrays.copyOfRange(words, 1, words.length))) {
                System.out.println("Usage: /" + words[0]);
            }
        }
        plugin.onDisable();
    }

    private static void call(Object event) throws Exception {
        for(Listener listener : listeners)
            for(Method method : listener.getClass().getMethods())
                if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
                    method.invoke(listener, event);
    }
}
