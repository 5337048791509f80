// Stand-in for Minecraft 1.12.2: the screen draws on an image at GUI size instead of a window.
package net.minecraft.client;

import java.awt.image.BufferedImage;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.settings.GameSettings;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public EntityPlayerSP field_71439_g;
    public final GameSettings field_71474_y = new GameSettings();
    /** The open screen, or null. */
    public GuiScreen field_71462_r;
    public final BufferedImage display = new BufferedImage(427, 240, BufferedImage.TYPE_INT_RGB);

    public static Minecraft func_71410_x() { return INSTANCE; }

    /** Opens the screen, or with null closes the open one. */
    public void func_147108_a(GuiScreen screen) {
        if (field_71462_r != null) System.out.println("screen closed: " + field_71462_r.getClass().getSimpleName());
        field_71462_r = screen;
        if (screen == null) return;
        screen.field_146297_k = this;
        screen.field_146294_l = display.getWidth();
        screen.field_146295_m = display.getHeight();
        screen.field_146289_q = new FontRenderer();
        System.out.println("screen opened: " + screen.getClass().getSimpleName());
    }
}
