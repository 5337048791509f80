package com.allanix.thedevice;

import net.minecraft.entity.player.EntityPlayer;

/**
 * Conversions between XP and levels:
 *   level 0-16:  xp = level^2 + 6*level
 *   level 17-31: xp = (2.5*level^2) - (40.5*level) + 360
 *   level 32+:   xp = (4.5*level^2) - (162.5*level) + 2220
 */
public class XpUtil {

    /**
     * Example values: level 10 gives 160, level 17 gives 394, level 32 gives 1628, and level 300
     * gives 358470, which fits in an int. Rounding is needed because of the half coefficients.
     */
    public static int getXpForLevel(int level) {
        if (level <= 16) {
            return level * level + 6 * level;
        } else if (level <= 31) {
            return (int) Math.round(2.5 * level * level - 40.5 * level + 360);
        } else {
            return (int) Math.round(4.5 * level * level - 162.5 * level + 2220);
        }
    }

    public static int getLevelForXp(int xp) {
        int level = 0;
        while (getXpForLevel(level + 1) <= xp) level++;
        return level;
    }

    /**
     * Total XP the player currently has: the XP of the completed levels +
     * the part toward the next one.
     */
    public static int getPlayerXp(EntityPlayer player) {
        return getXpForLevel(player.field_71068_ca) + Math.round(player.field_71106_cc * player.func_71050_bK());
    }

    /** Sets the player's exact XP: resets levels/progress to zero, then adds back the XP. */
    public static void setPlayerXp(EntityPlayer player, int xp) {
        // All three counters are cleared first so the add below starts from level 0 and does not
        // stack onto the old level.
        player.field_71068_ca = 0;
        player.field_71106_cc = 0f;
        player.field_71067_cb = 0;
        if (xp > 0) player.func_71023_q(xp); // recalculates levels from the level-0 base
    }

    /**
     * Maximum number of levels the GUI offers: the tank's own level count.
     * The player's current level is not used.
     */
    public static int getMaxLevelGain(int currentLevel, int storedXp) {
        return getLevelForXp(storedXp);
    }

    /**
     * XP to withdraw for the chosen number of levels, counted from level 0.
     * Choosing the tank's full level count, or a tank below one level, drains
     * everything; levels <= 0 otherwise gives nothing.
     */
    public static int getWithdrawAmount(int playerLevel, int storedXp, int levels) {
        int tankLevels = getLevelForXp(storedXp); // tank's own "levels"
        // Example: 560 stored is 20 tank levels, since level 20 needs 550. Choosing 5 gives the XP
        // for level 5, which is 55, and choosing 20 or more gives all 560. A tank holding 5 XP is
        // under one level, so it always drains all 5.
        if (tankLevels == 0 || levels >= tankLevels) return storedXp; // drain
        if (levels <= 0) return 0;
        // Always relative to level 0 (no dependence on the player's level);
        // the caller caps it to the tank.
        return getXpForLevel(levels);
    }
}
