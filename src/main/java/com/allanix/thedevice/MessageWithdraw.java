package com.allanix.thedevice;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Sent by the client (GuiWithdraw) to the server when the player confirms the
 * amount. levels = desired amount. The server re-validates it: the value is
 * clamped and the withdrawal is capped at the stored XP.
 */
public class MessageWithdraw implements IMessage {

    public int levels;

    /**
     * The network wrapper builds incoming messages through this no-argument constructor before
     * calling fromBytes.
     */
    public MessageWithdraw() {}
    public MessageWithdraw(int levels) { this.levels = levels; }

    @Override
    public void fromBytes(ByteBuf buf) { levels = buf.readInt(); }

    @Override
    public void toBytes(ByteBuf buf) { buf.writeInt(levels); }

    public static class Handler implements IMessageHandler<MessageWithdraw, IMessage> {
        @Override
        public IMessage onMessage(MessageWithdraw message, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            // Run on the main server thread.
            player.func_71121_q().func_152344_a(() -> {
                ItemStack stack = player.func_184614_ca();
                if (!(stack.func_77973_b() instanceof ItemTheDevice)) {
                    stack = player.func_184592_cb();
                }
                if (stack.func_77973_b() instanceof ItemTheDevice) {
                    // Since stored XP never exceeds level 300, any value from 300 to 1000 drains
                    // the whole tank. Negative values become 0, which gives nothing unless the
                    // tank holds less than one level.
                    int levels = Math.max(0, Math.min(message.levels, 1000)); // clamp reasonable range
                    ItemTheDevice.withdrawLevels(player, stack, levels);
                }
            });
            // No reply message is sent.
            return null;
        }
    }
}
