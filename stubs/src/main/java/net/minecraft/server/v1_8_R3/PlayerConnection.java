// Stand-in for the game server's player connection.
package net.minecraft.server.v1_8_R3;

public class PlayerConnection {

    public NetworkManager networkManager = new NetworkManager();
}
