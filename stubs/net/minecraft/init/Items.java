// Stand-in for Minecraft 1.12.2.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    /**
     * Stacks to 64 here; Minecraft's ender pearl stacks to 16.
     */
    public static final Item field_151079_bi = new Item().setRegistryName("minecraft", "ender_pearl");
}
