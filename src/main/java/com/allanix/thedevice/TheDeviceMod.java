/*
 * Declares the mod for 1.12.2 under its id. The pre-init hook sets up the network channel so that
 * withdraw messages can be sent and handled later.
 */
package com.allanix.thedevice;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

@Mod(
    modid = TheDeviceMod.MODID,
    name = TheDeviceMod.NAME,
    version = TheDeviceMod.VERSION,
    acceptedMinecraftVersions = "[1.12.2]"
)
public class TheDeviceMod {

    public static final String MODID = "thedevice";
    public static final String NAME = "The Device";
    public static final String VERSION = "1.1";

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        ModNetwork.init();
    }
}
