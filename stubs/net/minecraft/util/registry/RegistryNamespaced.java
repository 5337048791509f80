// Stand-in for Minecraft 1.12.2's RegistryNamespaced and Forge's IForgeRegistry: entries by name.
package net.minecraft.util.registry;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class RegistryNamespaced<V extends IForgeRegistryEntry<V>> implements Iterable<V> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    @Nullable
    public V func_82594_a(ResourceLocation name) { return entries.get(name); }
    /**
     * A second entry under the same name silently replaces the first, where Forge rejects the
     * duplicate.
     */
    public void register(V entry) { entries.put(entry.getRegistryName(), entry); }

    @SafeVarargs
    public final void registerAll(V... entries) {
        for (V entry : entries) register(entry);
    }

    @Override
    public Iterator<V> iterator() { return entries.values().iterator(); }
}
