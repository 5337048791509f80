// Stand-in for Forge for Minecraft 1.12.2: a single-player channel, whose bytes reach the integrated
// server at once.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Of Forge's sending methods, only sendToServer is offered.
 */
public class SimpleNetworkWrapper {
    private final String name;
    private final Map<Class<?>, Integer> discriminators = new HashMap<>();
    /** Handler class, message class and side, by discriminator. */
    private final Map<Integer, Object[]> registrations = new HashMap<>();

    public SimpleNetworkWrapper(String name) { this.name = name; }

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, int discriminator, Side side) {
        discriminators.put(message, discriminator);
        registrations.put(discriminator, new Object[] {handler, message, side});
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void sendToServer(IMessage message) {
        Integer discriminator = discriminators.get(message.getClass());
        if (discriminator == null) throw new IllegalArgumentException(message.getClass() + " is not registered on " + name);
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminator);
        message.toBytes(buf);

        // The server's side: a new message and handler, for the sender's connection.
        Object[] registration = registrations.get((int) buf.readUnsignedByte());
        if (registration[2] != Side.SERVER) throw new IllegalStateException(message.getClass() + " is not for the server");
        try {
            // The handler's return value is dropped, whereas Forge sends a non-null reply back to
            // the sender.
            IMessage received = (IMessage) ((Class<?>) registration[1]).newInstance();
            received.fromBytes(buf);
            ((IMessageHandler) ((Class<?>) registration[0]).newInstance())
                    .onMessage(received, new MessageContext(Minecraft.func_71410_x().field_71439_g.connection));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
