// Stand-in for Minecraft 1.12.2.
package net.minecraft.item.crafting;

import net.minecraft.item.ItemStack;

public class Ingredient {
    /** Fits only an empty slot. */
    public static final Ingredient field_193370_a = new Ingredient();
    private final ItemStack[] stacks;

    private Ingredient(ItemStack... stacks) { this.stacks = stacks; }

    public static Ingredient func_193369_a(ItemStack... stacks) { return new Ingredient(stacks); }

    /** A stack of the same item and meta fits; meta 32767 takes any. */
    public boolean apply(ItemStack stack) {
        if (stacks.length == 0) return stack.func_190926_b();
        for (ItemStack wanted : stacks) {
            if (!stack.func_190926_b() && wanted.func_77973_b() == stack.func_77973_b()
                    && (wanted.func_77952_i() == 32767 || wanted.func_77952_i() == stack.func_77952_i())) return true;
        }
        return false;
    }
}
