// Stand-in for Minecraft 1.12.2.
package net.minecraft.entity.player;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer {
    /**
     * Made along with the player; in Minecraft the handler assigns it later.
     */
    public final NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer(this);

    public EntityPlayerMP(WorldServer world) { super(world); }

    public WorldServer func_71121_q() { return (WorldServer) field_70170_p; }
}
