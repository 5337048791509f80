/*
 * Creates the mod's two items once, when the class loads, and registers both during the item
 * registry event. On the client each is mapped to the inventory model named after its registry
 * name. THE_DEVICE carries the XP storage logic, while STIGMATA is a plain item used as a crafting
 * ingredient.
 */
package com.allanix.thedevice;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod.EventBusSubscriber(modid = TheDeviceMod.MODID)
public class ModItems {

    public static final Item THE_DEVICE = new ItemTheDevice();

    /**
     * No stack size is set here, so it keeps the default item stack limit.
     */
    public static final Item STIGMATA = new Item()
            .setRegistryName(TheDeviceMod.MODID, "stigmata")
            .func_77655_b("thedevice.stigmata")
            .func_77637_a(CreativeTabs.field_78026_f); // Misc tab

    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event) {
        event.getRegistry().registerAll(THE_DEVICE, STIGMATA);
    }

    @SubscribeEvent
    @SideOnly(Side.CLIENT)
    public static void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(THE_DEVICE, 0,
                new ModelResourceLocation(THE_DEVICE.getRegistryName(), "inventory"));
        ModelLoader.setCustomModelResourceLocation(STIGMATA, 0,
                new ModelResourceLocation(STIGMATA.getRegistryName(), "inventory"));
    }
}
