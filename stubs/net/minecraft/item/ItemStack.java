// Stand-in for Minecraft 1.12.2.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

public class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null);
    private final Item item;
    private final int count;
    private final int meta;
    private NBTTagCompound tag;

    public ItemStack(Item item) { this(item, 1, 0); }
    public ItemStack(Block block) { this(block.item); }

    public ItemStack(Item item, int count, int meta) {
        this.item = item;
        this.count = count;
        this.meta = meta;
    }

    public Item func_77973_b() { return item; }
    public boolean func_190926_b() { return item == null || count <= 0; }
    public boolean func_77942_o() { return tag != null; }
    public NBTTagCompound func_77978_p() { return tag; }
    public void func_77982_d(NBTTagCompound tag) { this.tag = tag; }
    public int func_77952_i() { return meta; }
    public int func_77958_k() { return item.maxDamage; }

    public NBTTagCompound serializeNBT() {
        NBTTagCompound data = new NBTTagCompound();
        // Count and Damage are stored as ints here, whereas Minecraft writes Count as a byte and
        // Damage as a short.
        data.values.put("id", "\"" + item.getRegistryName() + "\"");
        data.values.put("Count", count);
        data.values.put("Damage", meta);
        if (tag != null) data.values.put("tag", tag);
        return data;
    }
}
