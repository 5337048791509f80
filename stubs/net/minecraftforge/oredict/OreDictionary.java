// Stand-in for Forge for Minecraft 1.12.2.
package net.minecraftforge.oredict;

public class OreDictionary {
    /** The damage value that matches any damage. */
    public static final int WILDCARD_VALUE = Short.MAX_VALUE;
}
