// Stand-in for Forge for Minecraft 1.12.2.
package net.minecraftforge.fml.relauncher;

public @interface SideOnly {
    Side value();
}
