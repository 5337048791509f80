// Stand-in for Minecraft 1.12.2.
package net.minecraft.creativetab;

public class CreativeTabs {
    /**
     * No label or icon here, unlike Minecraft's tabs.
     */
    public static final CreativeTabs field_78026_f = new CreativeTabs();
}
