// Stand-in for Minecraft 1.12.2.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;

public class EntityPlayerSP extends EntityPlayer {
    /** Single player: the connection ends at the integrated server's handler for this player. */
    public NetHandlerPlayServer connection;

    public EntityPlayerSP(World world) { super(world); }
}
