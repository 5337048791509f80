/*
 * Holds the mod's single network channel and binds the withdraw message, id 0, to its server-side
 * handler; init must run before any message is sent.
 */
package com.allanix.thedevice;

import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public class ModNetwork {

    public static final SimpleNetworkWrapper CHANNEL =
            NetworkRegistry.INSTANCE.newSimpleChannel(TheDeviceMod.MODID);

    public static void init() {
        CHANNEL.registerMessage(MessageWithdraw.Handler.class, MessageWithdraw.class, 0, Side.SERVER);
    }
}
