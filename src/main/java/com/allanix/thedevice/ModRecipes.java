package com.allanix.thedevice;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.NonNullList;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.oredict.OreDictionary;

import org.apache.logging.log4j.LogManager;

@Mod.EventBusSubscriber(modid = TheDeviceMod.MODID)
public class ModRecipes {

    /**
     * Recipe:
     *   [Block of Diamond]  [Stigmata] [Block of Diamond]
     *   [Ender Pearl]       [XP Tome]  [Ender Pearl]
     *   [Block of Diamond]  [Ender Pearl] [Block of Diamond]
     */
    @SubscribeEvent
    public static void registerRecipes(RegistryEvent.Register<IRecipe> event) {
        // The XP Tome is optional: only add the recipe if its item is registered.
        Item tome = Item.field_150901_e.func_82594_a(RecipeTheDevice.TOME_ID);
        // Without the tome item the recipe is skipped entirely, and The Device cannot be crafted.
        if (tome == null) {
            LogManager.getLogger(TheDeviceMod.MODID).warn("XP Tome not found, The Device recipe was not added.");
            return;
        }

        Ingredient block = Ingredient.func_193369_a(new ItemStack(Blocks.field_150484_ah)); // block of diamond
        Ingredient pearl = Ingredient.func_193369_a(new ItemStack(Items.field_151079_bi));  // ender pearl
        Ingredient stigmata = Ingredient.func_193369_a(new ItemStack(ModItems.STIGMATA));
        // Matches any damage value here, and RecipeTheDevice.matches then decides whether the tome
        // is full.
        Ingredient tomeIng = Ingredient.func_193369_a(new ItemStack(tome, 1, OreDictionary.WILDCARD_VALUE));

        // The first argument is the list's default element. The nine ingredients follow in
        // row-major order and must match the 3x3 size given in RecipeTheDevice.
        NonNullList<Ingredient> grid = NonNullList.func_193580_a(
                Ingredient.field_193370_a, // EMPTY
                block, stigmata, block,
                pearl, tomeIng, pearl,
                block, pearl, block
        );

        RecipeTheDevice recipe = new RecipeTheDevice(grid, new ItemStack(ModItems.THE_DEVICE));
        recipe.setRegistryName(TheDeviceMod.MODID, "the_device_recipe");
        event.getRegistry().register(recipe);
        LogManager.getLogger(TheDeviceMod.MODID).info("The Device recipe registered.");
    }
}
