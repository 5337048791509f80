/*
 * Client screen that lets a player pick how many levels of XP to take out of The Device held in
 * either hand, then sends that choice to the server. Layout positions are recomputed from the
 * current screen size on each call, and each tick re-reads the held item so the range follows the
 * stored XP. The minus and plus buttons, the slide bar and the mouse wheel all go through
 * setLevels, which clamps to 0..maxLevels. Right-click sends the chosen count and closes, while
 * Esc or the inventory key only closes.
 */
package com.allanix.thedevice;

import java.io.IOException;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * Withdraw screen. It does NOT pause the game (isPauseScreen = false).
 * Slide the bar to choose the amount, right-click to confirm, Esc to cancel.
 */
@SideOnly(Side.CLIENT)
public class GuiWithdraw extends GuiScreen {

    private static final int PANEL_W = 200;
    private static final int PANEL_H = 62;
    /** How far above the bottom of the screen the panel sits. */
    private static final int PANEL_Y_FROM_BOTTOM = 135;
    private static final int BTN = 18;
    private static final int KNOB_W = 8;

    /**
     * The chosen level count, kept within 0..maxLevels() by setLevels; dragging is true only
     * between a left-click on the bar and the next mouse release.
     */
    private int levels = 0;
    private boolean dragging = false;

    // Layout is computed from field_146294_l (screen width) and
    // field_146295_m (screen height) on every call.
    private int panelX() { return (this.field_146294_l - PANEL_W) / 2; }
    private int panelY() { return this.field_146295_m - PANEL_Y_FROM_BOTTOM; }
    private int minusX() { return panelX() + 8; }
    private int plusX()  { return panelX() + PANEL_W - 8 - BTN; }
    private int rowY()   { return panelY() + 28; }
    private int trackX() { return minusX() + BTN + 8; }
    /**
     * The track width does not depend on screen size: plusX minus trackX is always 140, so trackW
     * is always 132 pixels.
     */
    private int trackW() { return plusX() - 8 - trackX(); }

    /**
     * The main hand is checked first, so with a device in each hand the main-hand one is used; the
     * empty stack means no device is held.
     */
    private ItemStack findDevice() {
        ItemStack main = this.field_146297_k.field_71439_g.func_184614_ca();
        if (main.func_77973_b() instanceof ItemTheDevice) return main;
        ItemStack off = this.field_146297_k.field_71439_g.func_184592_cb();
        if (off.func_77973_b() instanceof ItemTheDevice) return off;
        return ItemStack.field_190927_a;
    }

    private int stored() {
        ItemStack device = findDevice();
        return device.func_190926_b() ? 0 : ItemTheDevice.getStored(device);
    }

    /**
     * The first argument is passed but the result depends only on the stored XP, as the tank's own
     * level count.
     */
    private int maxLevels() {
        return XpUtil.getMaxLevelGain(this.field_146297_k.field_71439_g.field_71068_ca, stored());
    }

    private void setLevels(int value) {
        levels = Math.max(0, Math.min(maxLevels(), value));
    }

    private boolean inside(int mx, int my, int bx, int by, int bw, int bh) {
        return mx >= bx && mx < bx + bw && my >= by && my < by + bh;
    }

    private void setLevelFromMouse(int mouseX) {
        // Maps the cursor so the knob centre follows it over the 124 usable pixels; for example a
        // cursor 66 pixels right of trackX gives (66-4)/124 = 0.5, which with a 10-level maximum
        // selects 5.
        float frac = (mouseX - trackX() - KNOB_W / 2f) / (trackW() - KNOB_W);
        frac = Math.max(0f, Math.min(1f, frac));
        setLevels(Math.round(frac * maxLevels()));
    }

    private void confirm() {
        // Empty tank does nothing; otherwise withdraw (0 = drain everything).
        if (stored() > 0 && (levels > 0 || maxLevels() == 0)) {
            ModNetwork.CHANNEL.sendToServer(new MessageWithdraw(levels));
        }
        this.field_146297_k.func_147108_a(null);
    }

    @Override
    public boolean func_73868_f() {
        return false; // does not pause the game
    }

    @Override
    public void func_73876_c() {
        super.func_73876_c();
        // Close automatically if the item vanished or became empty.
        if (findDevice().func_190926_b() || stored() <= 0) {
            this.field_146297_k.func_147108_a(null);
        } else {
            setLevels(levels); // re-clamp in case the stored amount changed
        }
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // super is not called, so no other key closes the screen.
        if (keyCode == Keyboard.KEY_ESCAPE || this.field_146297_k.field_71474_y.field_151445_Q.isActiveAndMatches(keyCode)) {
            this.field_146297_k.func_147108_a(null); // Esc or inventory key = cancel
        }
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (mouseButton == 1) {
            confirm(); // right-click
        } else if (mouseButton == 0) {
            if (inside(mouseX, mouseY, minusX(), rowY(), BTN, BTN)) {
                setLevels(levels - 1);
            } else if (inside(mouseX, mouseY, plusX(), rowY(), BTN, BTN)) {
                setLevels(levels + 1);
            } else if (inside(mouseX, mouseY, trackX() - 4, rowY(), trackW() + 8, BTN)) {
                dragging = true;
                setLevelFromMouse(mouseX);
            }
        }
    }

    @Override
    protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
        if (dragging) setLevelFromMouse(mouseX);
    }

    @Override
    protected void func_146286_b(int mouseX, int mouseY, int state) {
        dragging = false;
    }

    @Override
    public void func_146274_d() throws IOException {
        super.func_146274_d();
        int wheel = Mouse.getEventDWheel();
        // Each wheel event moves by exactly one level, however far it scrolled.
        if (wheel != 0) setLevels(levels + (wheel > 0 ? 1 : -1));
    }

    // --- drawing ---

    private void drawSquareButton(int x, int y, String label, int mouseX, int mouseY) {
        boolean hover = inside(mouseX, mouseY, x, y, BTN, BTN);
        func_73734_a(x - 1, y - 1, x + BTN + 1, y + BTN + 1, 0xFFC8962E);
        func_73734_a(x, y, x + BTN, y + BTN, hover ? 0xFF3A5A7A : 0xFF22222E);
        func_73732_a(this.field_146289_q, label, x + BTN / 2, y + 5, 0xFFFFFF);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        int px = panelX(), py = panelY();
        int max = maxLevels();
        int stored = stored();

        // Panel background.
        func_73734_a(px - 1, py - 1, px + PANEL_W + 1, py + PANEL_H + 1, 0xFFC8962E);
        func_73734_a(px, py, px + PANEL_W, py + PANEL_H, 0xDD12121C);

        func_73732_a(this.field_146289_q, "XP LEVELS", px + PANEL_W / 2, py + 5, 0xFFD27F);

        // Info line.
        String info;
        if (stored <= 0) {
            info = "The Device is empty";
        } else if (max == 0) {
            info = "All remaining: " + stored + " XP";
        } else {
            // Shows the XP the server would compute for this choice, counted from level 0 rather
            // than from the player's current level.
            info = "+" + levels + " / " + max + " levels  ("
                    + XpUtil.getWithdrawAmount(this.field_146297_k.field_71439_g.field_71068_ca, stored, levels)
                    + " XP)";
        }
        func_73732_a(this.field_146289_q, info, px + PANEL_W / 2, py + 17, 0xFFFFFF);

        // - and + buttons.
        drawSquareButton(minusX(), rowY(), "-", mouseX, mouseY);
        drawSquareButton(plusX(), rowY(), "+", mouseX, mouseY);

        // Slide bar.
        int trackY = rowY() + BTN / 2 - 2;
        // The knob offset scales levels/max over 124 pixels; with max 0 the knob sits at the left
        // end.
        int knobX = trackX() + (max > 0 ? Math.round((trackW() - KNOB_W) * ((float) levels / max)) : 0);
        func_73734_a(trackX(), trackY, trackX() + trackW(), trackY + 4, 0xFF3A3A4A);   // track
        func_73734_a(trackX(), trackY, knobX + KNOB_W / 2, trackY + 4, 0xFF2FB8FF);    // filled part
        func_73734_a(knobX - 1, rowY(), knobX + KNOB_W + 1, rowY() + BTN, 0xFFC8962E); // knob (border)
        func_73734_a(knobX, rowY() + 1, knobX + KNOB_W, rowY() + BTN - 1, 0xFF2FB8FF);

        func_73732_a(this.field_146289_q, "Right-click: confirm   Esc: cancel",
                px + PANEL_W / 2, py + PANEL_H - 11, 0x9999AA);
    }
}
