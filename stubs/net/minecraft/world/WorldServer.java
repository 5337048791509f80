// Stand-in for Minecraft 1.12.2.
package net.minecraft.world;

public class WorldServer extends World {
    public WorldServer() { super(false); }

    /** Messages arrive on the server thread here, so the task runs at once. */
    public void func_152344_a(Runnable task) { task.run(); }
}
