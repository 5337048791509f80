// Stand-in for Minecraft 1.12.2.
package net.minecraft.client.settings;

public class GameSettings {
    /** The inventory key, E. */
    public final KeyBinding field_151445_Q = new KeyBinding(18);
}
