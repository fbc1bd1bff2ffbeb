// Stand-in for CraftBukkit's player.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player {

    private final String name;
    /**
     * Each stub player creates its own entity, whereas CraftBukkit's CraftPlayer wraps one that is
     * passed in.
     */
    private final EntityPlayer handle = new EntityPlayer();

    public CraftPlayer(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public EntityPlayer getHandle() {
        return handle;
    }
}
