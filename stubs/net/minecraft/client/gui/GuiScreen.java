// Stand-in for Minecraft 1.12.2's GuiScreen and Gui: input from LWJGL's events, drawing on
// Minecraft's image.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.io.IOException;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiScreen {
    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    public FontRenderer field_146289_q;
    /** The button held since its press, -1 for none. */
    private int heldButton = -1;

    public boolean func_73868_f() { return true; }
    public void func_73876_c() {}
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {}
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {}
    protected void func_146286_b(int mouseX, int mouseY, int state) {}
    protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {}

    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (keyCode == 1) field_146297_k.func_147108_a(null);
    }

    public void func_146274_d() throws IOException {
        // LWJGL counts y up from the bottom; the display is as large as the GUI here.
        int x = Mouse.getEventX(), y = field_146295_m - Mouse.getEventY() - 1, button = Mouse.getEventButton();
        if (Mouse.getEventButtonState()) {
            heldButton = button;
            func_73864_a(x, y, button);
        } else if (button != -1) {
            heldButton = -1;
            func_146286_b(x, y, button);
        } else if (heldButton != -1) {
            func_146273_a(x, y, heldButton, 0);
        }
    }

    public void func_146282_l() throws IOException {
        if (Keyboard.getEventKeyState()) func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
    }

    public void func_73734_a(int left, int top, int right, int bottom, int color) {
        // Left beyond right draws nothing here; Minecraft swaps the edges.
        graphics(color).fillRect(left, top, right - left, bottom - top);
    }

    /** Text centred on x. */
    public void func_73732_a(FontRenderer fontRenderer, String text, int x, int y, int color) {
        Graphics2D g = graphics(color);
        g.setFont(fontRenderer.font);
        FontMetrics metrics = g.getFontMetrics();
        g.drawString(text, x - metrics.stringWidth(text) / 2, y + metrics.getAscent());
    }

    private Graphics2D graphics(int color) {
        Graphics2D g = field_146297_k.display.createGraphics();
        // Minecraft's drawRect would leave a zero-alpha colour invisible.
        g.setColor(new Color((color >>> 24) == 0 ? color | 0xFF000000 : color, true)); // no alpha: opaque
        return g;
    }
}
