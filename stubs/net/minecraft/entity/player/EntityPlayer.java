// Stand-in for Minecraft 1.12.2: XP, held stacks, crouching and messages.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;

public abstract class EntityPlayer {
    /** Level, progress 0..1 toward the next one, and total XP. */
    public int field_71068_ca;
    public float field_71106_cc;
    public int field_71067_cb;
    public double field_70165_t, field_70163_u, field_70161_v;
    public World field_70170_p;
    private ItemStack mainHand = ItemStack.field_190927_a;
    private ItemStack offHand = ItemStack.field_190927_a;
    private boolean sneaking;

    protected EntityPlayer(World world) { field_70170_p = world; }

    public ItemStack func_184614_ca() { return mainHand; }
    public ItemStack func_184592_cb() { return offHand; }
    public ItemStack func_184586_b(EnumHand hand) { return hand == EnumHand.MAIN_HAND ? mainHand : offHand; }
    public boolean func_70093_af() { return sneaking; }
    public void func_70095_a(boolean sneaking) { this.sneaking = sneaking; }

    public void func_184611_a(EnumHand hand, ItemStack stack) {
        if (hand == EnumHand.MAIN_HAND) mainHand = stack;
        else offHand = stack;
    }

    public void func_146105_b(TextComponentString message, boolean actionBar) {
        System.out.println("message: " + TextFormatting.func_110646_a(message.toString()));
    }

    /** XP from this level to the next: the steps between XpUtil's totals in its three ranges. */
    public int func_71050_bK() {
        int level = field_71068_ca;
        return level >= 30 ? 9 * level - 158 : level >= 15 ? 5 * level - 38 : 2 * level + 7;
    }

    /** Each full bar raises the level. */
    public void func_71023_q(int amount) {
        field_71067_cb += amount;
        int xp = Math.round(field_71106_cc * func_71050_bK()) + amount;
        while (xp >= func_71050_bK()) {
            xp -= func_71050_bK();
            field_71068_ca++;
        }
        field_71106_cc = (float) xp / func_71050_bK();
    }
}
