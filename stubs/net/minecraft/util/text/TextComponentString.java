// Stand-in for Minecraft 1.12.2.
package net.minecraft.util.text;

public class TextComponentString {
    private final String text;

    public TextComponentString(String text) { this.text = text; }

    /**
     * Gives the bare text, while Minecraft's toString also lists siblings and style.
     */
    @Override
    public String toString() { return text; }
}
