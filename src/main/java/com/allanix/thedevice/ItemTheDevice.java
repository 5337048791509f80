/*
 * An item that stores a player's experience as a point total in its NBT and hands it back on
 * request. On the client a plain right-click opens the withdraw screen or reports an empty tank;
 * on the server a crouching right-click moves as much of the player's XP into the stack as fits
 * under MAX_XP. Withdrawal happens on the server in withdrawLevels, reached from the network
 * handler, which turns a level choice into points through XpUtil and caps it at the stored total.
 */
package com.allanix.thedevice;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemTheDevice extends Item {

    public static final String TAG = "StoredXP";
    /** Max XP the item can hold: level 300. */
    public static final int MAX_XP = XpUtil.getXpForLevel(300);

    public ItemTheDevice() {
        setRegistryName(TheDeviceMod.MODID, "the_device");
        func_77655_b("thedevice.the_device");
        func_77637_a(CreativeTabs.field_78026_f); // Misc tab
        func_77625_d(1); // not stackable
    }

    public static int getStored(ItemStack stack) {
        // A stack without a tag counts as empty; the stored value is a raw point total, not a
        // level.
        return stack.func_77942_o() ? stack.func_77978_p().func_74762_e(TAG) : 0;
    }

    public static void setStored(ItemStack stack, int xp) {
        // Creates the tag on first write so getStored sees the value afterwards.
        if (!stack.func_77942_o()) stack.func_77982_d(new NBTTagCompound());
        stack.func_77978_p().func_74768_a(TAG, xp);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);

        // Client: right-click opens the withdraw screen.
        if (world.field_72995_K) {
            if (!player.func_70093_af()) {
                if (getStored(stack) <= 0) {
                    player.func_146105_b(new TextComponentString(TextFormatting.RED + "The Device is empty."), true);
                } else {
                    ClientHooks.openWithdrawScreen();
                }
            }
            return new ActionResult<>(EnumActionResult.SUCCESS, stack);
        }

        // Server: crouch + right-click stores XP.
        if (player.func_70093_af()) {
            int stored = getStored(stack);
            int playerXp = XpUtil.getPlayerXp(player);
            int space = MAX_XP - stored;

            if (playerXp <= 0) {
                player.func_146105_b(new TextComponentString(TextFormatting.RED + "You have no XP to store."), true);
            } else if (space <= 0) {
                player.func_146105_b(new TextComponentString(TextFormatting.RED + "The Device is full."), true);
            } else {
                // Example: 100 player points with 70 space left stores 70 and leaves the player
                // 30.
                int toStore = Math.min(playerXp, space);
                // Rebuilds the player's level and progress from the new total instead of
                // subtracting, because XP is held as a level plus a fraction.
                XpUtil.setPlayerXp(player, playerXp - toStore);
                setStored(stack, stored + toStore);
                player.func_146105_b(new TextComponentString(TextFormatting.GREEN
                        + "Stored " + toStore + " XP. The Device now holds Level "
                        + XpUtil.getLevelForXp(stored + toStore) + "."), true);
                world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v,
                        SoundEvents.field_187604_bf, SoundCategory.PLAYERS, 0.8f, 0.6f);
            }
        }
        return new ActionResult<>(EnumActionResult.SUCCESS, stack);
    }

    /**
     * Server-side withdraw called by MessageWithdraw. When the tank holds less
     * than one level, everything is drained. The amount is capped at the stored XP.
     */
    public static void withdrawLevels(EntityPlayer player, ItemStack stack, int levels) {
        int stored = getStored(stack);
        if (stored <= 0) {
            player.func_146105_b(new TextComponentString(TextFormatting.RED + "The Device is empty."), true);
            return;
        }
        // Example: 400 stored is level 17, so choosing 5 levels gives 55 points, while choosing 17
        // or more drains all 400.
        int amount = Math.min(XpUtil.getWithdrawAmount(player.field_71068_ca, stored, levels), stored);
        // Reached when 0 levels are asked of a tank holding at least one level; nothing changes
        // and no message is shown.
        if (amount <= 0) return;

        // Adds the points on top of the player's current XP.
        player.func_71023_q(amount);
        setStored(stack, stored - amount);
        player.func_146105_b(new TextComponentString(TextFormatting.GREEN
                + "Withdrew " + amount + " XP. The Device still holds " + (stored - amount) + " XP."), true);
        player.field_70170_p.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v,
                SoundEvents.field_187802_ec, SoundCategory.PLAYERS, 0.6f, 1.2f);
    }

    /** Glint while the item holds XP. */
    @Override
    @SideOnly(Side.CLIENT)
    public boolean func_77636_d(ItemStack stack) {
        return getStored(stack) > 0;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
        int stored = getStored(stack);
        tooltip.add(TextFormatting.GREEN + "Stored: " + stored + " XP (Level " + XpUtil.getLevelForXp(stored) + ")");
        tooltip.add(TextFormatting.GRAY + "Capacity: Level 300 (" + MAX_XP + " XP)");
        tooltip.add(TextFormatting.DARK_GRAY + "Crouch + Right-click: store your XP");
        tooltip.add(TextFormatting.DARK_GRAY + "Right-click: choose how many levels to withdraw");
        tooltip.add(TextFormatting.DARK_GRAY + "Right-click again: confirm");
    }
}
