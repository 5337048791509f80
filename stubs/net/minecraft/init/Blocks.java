// Stand-in for Minecraft 1.12.2.
package net.minecraft.init;

import net.minecraft.block.Block;

public class Blocks {
    /**
     * Not looked up from the block registry as in Minecraft.
     */
    public static final Block field_150484_ah = new Block("diamond_block");
}
