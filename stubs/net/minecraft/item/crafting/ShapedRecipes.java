// Stand-in for Minecraft 1.12.2: matches a grid of the recipe's own size, slot by slot.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class ShapedRecipes extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {
    public final String group;
    private final NonNullList<Ingredient> ingredients;
    private final ItemStack output;

    public ShapedRecipes(String group, int width, int height, NonNullList<Ingredient> ingredients, ItemStack output) {
        this.group = group;
        this.ingredients = ingredients;
        this.output = output;
    }

    @Override
    public boolean func_77569_a(InventoryCrafting inv, World world) {
        // The grid must hold exactly as many slots as there are ingredients, and width and height
        // are ignored, whereas Minecraft tries every offset and the mirrored pattern.
        if (inv.func_70302_i_() != ingredients.size()) return false;
        for (int i = 0; i < ingredients.size(); i++) {
            if (!ingredients.get(i).apply(inv.func_70301_a(i))) return false;
        }
        return true;
    }

    @Override
    public ItemStack func_77571_b() { return output; }
}
