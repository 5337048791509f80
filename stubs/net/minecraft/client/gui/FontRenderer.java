// Stand-in for Minecraft 1.12.2.
package net.minecraft.client.gui;

import java.awt.Font;

public class FontRenderer {
    /**
     * An AWT sans-serif font at size 8, not Minecraft's bitmap glyph font.
     */
    public final Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 8);
}
