// Stand-in for the game server; B() runs the tasks queued for one tick.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayDeque;
import java.util.Queue;

public class MinecraftServer {

    public static final Queue<Runnable> tasks = new ArrayDeque<>();

    public void B() {
        while(!tasks.isEmpty()) tasks.poll().run();
    }
}
