package com.allanix.thedevice;

import java.util.regex.Pattern;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.ShapedRecipes;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;

/**
 * Shaped recipe that only accepts the XP Tome when it's FULL.
 * With durability, full means damage 0.
 */
public class RecipeTheDevice extends ShapedRecipes {

    /**
     * Registry name of the XP Tome item, checked both at registration and when matching.
     */
    public static final ResourceLocation TOME_ID = new ResourceLocation("xpbook", "xp_book");

    // Fallback: "full" if the serialized stack contains the standalone number 1395.
    private static final Pattern FULL_XP =
            Pattern.compile("(?<!\\d)1395(?!\\d)");

    public RecipeTheDevice(NonNullList<Ingredient> ingredients, ItemStack output) {
        // Fixed 3x3 shape in recipe group "thedevice".
        super("thedevice", 3, 3, ingredients, output);
    }

    @Override
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        // The shape check runs first, so the tome scan below only runs on a grid that already has
        // the right items.
        if (!super.func_77569_a(inv, world)) return false;
        // Require that the tome placed in the grid be FULL.
        for (int i = 0; i < inv.func_70302_i_(); i++) {
            ItemStack stack = inv.func_70301_a(i);
            // The shape has a single tome slot, so the first tome found decides the result.
            if (!stack.func_190926_b() && TOME_ID.equals(stack.func_77973_b().getRegistryName())) {
                return isFullTome(stack);
            }
        }
        // Reached only if no tome is in the grid.
        return false;
    }

    private static boolean isFullTome(ItemStack stack) {
        LogManager.getLogger(TheDeviceMod.MODID).info("XP Tome check: damage="
                + stack.func_77952_i() + ", maxDamage=" + stack.func_77958_k()
                + ", data=" + stack.serializeNBT());
        // With durability (maxDamage > 0), damage 0 means full. Otherwise fall
        // back to a text check on the serialized NBT.
        if (stack.func_77958_k() > 0) {
            return stack.func_77952_i() == 0;
        }
        // The lookarounds reject the digits when they are part of a longer number, so "11395" or
        // "13950" do not match.
        return FULL_XP.matcher(stack.serializeNBT().toString()).find();
    }
}
