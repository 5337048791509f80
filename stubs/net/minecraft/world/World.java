// Stand-in for Minecraft 1.12.2: its side, and its sounds, printed.
package net.minecraft.world;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

public class World {
    /** True on the client. */
    public final boolean field_72995_K;

    public World(boolean remote) { field_72995_K = remote; }

    public void func_184148_a(@Nullable EntityPlayer except, double x, double y, double z, SoundEvent sound,
            SoundCategory category, float volume, float pitch) {
        System.out.println("sound: " + sound + " (" + category + ", volume " + volume + ", pitch " + pitch + ")");
    }
}
