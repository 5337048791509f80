// Stand-in for Minecraft 1.12.2: the colour codes the mod uses.
package net.minecraft.util.text;

public enum TextFormatting {
    RED('c'), GREEN('a'), GRAY('7'), DARK_GRAY('8');

    private final char code;

    TextFormatting(char code) { this.code = code; }

    /** The text as shown, without its codes. */
    public static String func_110646_a(String text) { return text.replaceAll("\u00a7.", ""); }

    @Override
    public String toString() { return "\u00a7" + code; }
}
