// Stand-in for Forge for Minecraft 1.12.2.
package net.minecraftforge.event;

import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class RegistryEvent {
    public static class Register<T extends IForgeRegistryEntry<T>> extends RegistryEvent {
        private final RegistryNamespaced<T> registry;

        public Register(RegistryNamespaced<T> registry) { this.registry = registry; }

        /**
         * Returns a vanilla RegistryNamespaced, while Forge's getRegistry returns an
         * IForgeRegistry.
         */
        public RegistryNamespaced<T> getRegistry() { return registry; }
    }
}
