// Stand-in for Forge for Minecraft 1.12.2: records each item's model and says whether its file is there.
package net.minecraftforge.client.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader {
    public static final Map<Item, ModelResourceLocation> MODELS = new HashMap<>();

    public static void setCustomModelResourceLocation(Item item, int meta, ModelResourceLocation model) {
        MODELS.put(item, model);
        String file = "assets/" + model.namespace + "/models/item/" + model.path + ".json";
        boolean found = ModelLoader.class.getClassLoader().getResource(file) != null;
        System.out.println("model " + model + " for meta " + meta + ": " + file + (found ? " found" : " MISSING"));
    }
}
