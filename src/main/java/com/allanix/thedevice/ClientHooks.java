package com.allanix.thedevice;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Client-only helpers, kept in a separate class from the item code.
 */
@SideOnly(Side.CLIENT)
public class ClientHooks {

    /**
     * Kept in its own client-only class so ItemTheDevice, which also loads on the server, never
     * refers to GuiWithdraw directly; it is only called from the world-is-remote branch.
     */
    public static void openWithdrawScreen() {
        Minecraft.func_71410_x().func_147108_a(new GuiWithdraw());
    }
}
