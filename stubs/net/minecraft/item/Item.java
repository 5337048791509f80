// Stand-in for Minecraft 1.12.2.
package net.minecraft.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
    /** Every registered item by name; a new game starts a new one. */
    public static RegistryNamespaced<Item> field_150901_e = new RegistryNamespaced<>();
    private String name;
    public CreativeTabs tab;
    public int maxStackSize = 64;
    /** Above 0, the item has durability. */
    public int maxDamage;

    public Item func_77655_b(String name) { this.name = name; return this; }
    public String func_77658_a() { return "item." + name; }
    public Item func_77637_a(CreativeTabs tab) { this.tab = tab; return this; }
    public Item func_77625_d(int maxStackSize) { this.maxStackSize = maxStackSize; return this; }
    /**
     * Always false here; Minecraft's default glints for an enchanted stack.
     */
    public boolean func_77636_d(ItemStack stack) { return false; }
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {}

    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        return new ActionResult<>(EnumActionResult.PASS, player.func_184586_b(hand));
    }
}
