// Stand-in for Minecraft 1.12.2: sounds named by their fields.
package net.minecraft.init;

import net.minecraft.util.SoundEvent;

public class SoundEvents {
    public static final SoundEvent field_187604_bf = new SoundEvent("field_187604_bf");
    public static final SoundEvent field_187802_ec = new SoundEvent("field_187802_ec");
}
