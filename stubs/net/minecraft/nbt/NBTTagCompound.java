// Stand-in for Minecraft 1.12.2.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;

public class NBTTagCompound {
    public final Map<String, Object> values = new LinkedHashMap<>();

    /** 0 when absent. */
    public int func_74762_e(String key) { return values.get(key) instanceof Integer ? (Integer) values.get(key) : 0; }
    public void func_74768_a(String key, int value) { values.put(key, value); }

    @Override
    public String toString() {
        StringJoiner text = new StringJoiner(",", "{", "}");
        // Each value prints through its own toString, without the type suffixes that Minecraft's
        // tags add.
        values.forEach((key, value) -> text.add(key + ":" + value));
        return text.toString();
    }
}
