// Stand-in for Minecraft 1.12.2.
package net.minecraft.block;

import net.minecraft.item.Item;

public class Block {
    /** The item a stack of this block holds. */
    public final Item item;

    public Block(String name) { item = new Item().setRegistryName("minecraft", name); }
}
