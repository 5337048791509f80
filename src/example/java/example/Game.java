/*
 * Loads a Forge mod from the compiled classes beside this one, calls its pre-init handlers, posts
 * item, recipe and model registry events to its static subscribers, then plays single-player from
 * standard input, one action a line. A client and a server player hold the same device stack, so
 * whatever either side writes to it the other sees. Screen actions write LWJGL's event fields by
 * reflection and then ask the open screen to handle them. After an action returns, the client's
 * level, progress and XP are copied from the server.
 */
package example;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.stream.Stream;

import javax.annotation.Nullable;
import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * The game's part, on the stand-in in stubs/: loads the mod as Forge would and plays one
 * single-player game, one player action a line from standard input. Not part of the mod jar.
 */
public class Game {

    static {
        System.setProperty("org.apache.logging.log4j.level", "INFO"); // the game prints mods' info lines
    }

    /**
     * One instance is shared by every Game in the JVM, so the constructor resets its player and
     * open screen each time.
     */
    public final Minecraft mc = Minecraft.func_71410_x();
    public final EntityPlayerSP client = new EntityPlayerSP(new World(true));
    public final EntityPlayerMP server = new EntityPlayerMP(new WorldServer());
    public final RegistryNamespaced<IRecipe> recipes = new RegistryNamespaced<>();
    /**
     * The single stack both players hold, found by name once the item event has run.
     */
    public final ItemStack device;
    private int mouseX, mouseY;

    /** Loads the mod from the classes beside this one, with or without the other mod's XP Tome. */
    public Game(boolean tome) throws Exception {
        // A fresh registry per game, so a second Game in the same JVM starts without the last
        // one's items.
        Item.field_150901_e = new RegistryNamespaced<>();
        List<Class<?>> subscribers = new ArrayList<>();
        // The folder Game's classes were loaded from; every .class file under it is scanned.
        Path root = Paths.get(Game.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                // A path such as com/allanix/thedevice/ModItems.class becomes
                // com.allanix.thedevice.ModItems.class, and the last six characters, ".class", are
                // cut next.
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                // Loaded without initializing, so scanning alone runs no static blocks.
                Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, Game.class.getClassLoader());
                if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) subscribers.add(type);
                if (!type.isAnnotationPresent(Mod.class)) continue;
                Object mod = type.newInstance();
                for (Method method : type.getMethods()) {
                    // Only handlers whose first parameter is the pre-init event run; no later
                    // phase is fired.
                    if (method.isAnnotationPresent(Mod.EventHandler.class)
                            && method.getParameterTypes()[0] == FMLPreInitializationEvent.class) {
                        method.invoke(mod, new FMLPreInitializationEvent());
                    }
                }
            }
        }
        // Registered before the item event, so the tome is already present while the mod's
        // subscribers run.
        if (tome) Item.field_150901_e.register(new Item().setRegistryName("xpbook", "xp_book"));
        // The third argument picks the subscribers: Item.class reaches Register<Item> methods
        // only, and null, for the model event, matches only plain, non-generic parameters.
        post(subscribers, new RegistryEvent.Register<>(Item.field_150901_e), Item.class);
        post(subscribers, new RegistryEvent.Register<>(recipes), IRecipe.class);
        post(subscribers, new ModelRegistryEvent(), null);

        // The client's connection is the server player's handler, so the client's messages go
        // straight to the server side.
        client.connection = server.field_71135_a;
        mc.field_71439_g = client;
        // Closes any screen a previous Game left on the shared instance.
        mc.field_71462_r = null;
        device = new ItemStack(item("thedevice", "the_device"));
        hold(EnumHand.MAIN_HAND);
    }

    /** Calls each static subscriber whose parameter fits the event, its type argument included. */
    private static void post(List<Class<?>> subscribers, Object event, @Nullable Class<?> typeArgument) throws Exception {
        for (Class<?> type : subscribers) {
            for (Method method : type.getMethods()) {
                // getMethods lists public methods only, so a subscriber must be public and static
                // to be called.
                if (!method.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(method.getModifiers())) continue;
                Type parameter = method.getGenericParameterTypes()[0];
                // Exact match only: a subscriber taking a supertype of the event, or
                // Register<Item> while recipes are posted, is skipped.
                boolean fits = parameter instanceof ParameterizedType
                        ? ((ParameterizedType) parameter).getRawType() == event.getClass()
                                && ((ParameterizedType) parameter).getActualTypeArguments()[0] == typeArgument
                        : parameter == event.getClass();
                if (fits) method.invoke(null, event);
            }
        }
    }

    private static Item item(String namespace, String path) {
        return Item.field_150901_e.func_82594_a(new ResourceLocation(namespace, path));
    }

    /** Both sides hold the device in the given hand, or in none for null. */
    private void hold(@Nullable EnumHand hand) {
        for (EntityPlayer player : new EntityPlayer[] {client, server}) {
            // The chosen hand gets the device and the other the empty stack; null empties both.
            for (EnumHand each : EnumHand.values()) player.func_184611_a(each, each == hand ? device : ItemStack.field_190927_a);
        }
    }

    /** The recipe's grid around the given tome. */
    public InventoryCrafting grid(ItemStack tome) {
        ItemStack block = new ItemStack(Blocks.field_150484_ah), pearl = new ItemStack(Items.field_151079_bi);
        // Row-major 3×3: diamond blocks at the corners, stigmata at top centre, ender pearls on
        // the other three edges, the tome in the centre, slot 4.
        ItemStack[] slots = {block, new ItemStack(item("thedevice", "stigmata")), block, pearl, tome, pearl, block, pearl, block};
        InventoryCrafting grid = new InventoryCrafting(3, 3);
        for (int i = 0; i < slots.length; i++) grid.func_70299_a(i, slots[i]);
        return grid;
    }

    public void act(String line) throws Exception {
        // word[0] is the action; the rest are its arguments.
        String[] word = line.trim().split("\\s+");
        // Numbers after the action; other words count as 0, so "click 124 140 0" gives {124, 140,
        // 0} and "hand off" gives {0}. A missing argument throws, and main prints it as an error.
        int[] n = Arrays.stream(word).skip(1).mapToInt(w -> w.matches("-?\\d+") ? Integer.parseInt(w) : 0).toArray();
        GuiScreen screen = mc.field_71462_r;
        // With nothing open, screen actions are refused with a message rather than an exception;
        // "tick" just does nothing then.
        if (screen == null && Arrays.asList("click", "drag", "release", "wheel", "key", "draw").contains(word[0])) {
            System.out.println("no screen is open");
            return;
        }
        // Every action that returns, unknown ones included, gets the XP sync after the switch; an
        // exception skips it.
        switch (word[0]) {
            case "xp":
                // Added on the server only; the client catches up in the sync at the end.
                server.func_71023_q(n[0]);
                break;
            case "sneak":
            case "stand":
                client.func_70095_a(word[0].equals("sneak"));
                server.func_70095_a(word[0].equals("sneak"));
                break;
            case "use":
                EnumHand hand = !client.func_184614_ca().func_190926_b() ? EnumHand.MAIN_HAND
                        : !client.func_184592_cb().func_190926_b() ? EnumHand.OFF_HAND : null;
                if (hand == null) System.out.println("nothing in hand");
                else for (EntityPlayer player : new EntityPlayer[] {client, server}) {
                    // Client first, then server, each with its own world and player.
                    player.func_184586_b(hand).func_77973_b().func_77659_a(player.field_70170_p, player, hand);
                }
                break;
            case "hand":
                // Any word but main or off, such as none, empties both hands; with no word at all,
                // word[1] throws.
                hold(word[1].equals("main") ? EnumHand.MAIN_HAND : word[1].equals("off") ? EnumHand.OFF_HAND : null);
                break;
            case "click":
            case "release":
                mouse(screen, n[0], n[1], n[2], word[0].equals("click"), 0);
                break;
            case "drag":
                // Button -1 and not pressed: the screen treats this as a drag of the button it
                // holds, or ignores it when none is held.
                mouse(screen, n[0], n[1], -1, false, 0);
                break;
            case "wheel":
                // Scrolls at the last mouse point; the number is the wheel delta, such as 120 or
                // -120.
                mouse(screen, mouseX, mouseY, -1, false, n[0]);
                break;
            case "key":
                // Sets LWJGL's private current keyboard event to key n[0], pressed; its character
                // is left unchanged.
                Object event = field(Keyboard.class, "current_event").get(null);
                field(event.getClass(), "key").set(event, n[0]);
                field(event.getClass(), "state").set(event, true);
                screen.func_146282_l();
                break;
            case "tick":
                if (screen != null) screen.func_73876_c();
                break;
            case "draw":
                // Clears the whole image first, so nothing from an earlier draw shows through.
                mc.display.getGraphics().clearRect(0, 0, mc.display.getWidth(), mc.display.getHeight());
                screen.func_73863_a(mouseX, mouseY, 0);
                ImageIO.write(mc.display, "png", new File(word[1]));
                System.out.println("drew " + word[1]);
                break;
            case "tooltip":
                Item item = device.func_77973_b();
                Properties lang = new Properties();
                // The language file comes from the item's namespace, e.g.
                // /assets/thedevice/lang/en_us.lang, read as key=value properties; if it is
                // missing, load fails and main prints the error.
                lang.load(Game.class.getResourceAsStream("/assets/" + item.getRegistryName().namespace + "/lang/en_us.lang"));
                List<String> lines = new ArrayList<>();
                item.func_77624_a(device, client.field_70170_p, lines, null);
                System.out.println(lang.getProperty(item.func_77658_a() + ".name"));
                for (String text : lines) System.out.println("  " + TextFormatting.func_110646_a(text));
                System.out.println(item.func_77636_d(device) ? "(glint)" : "(no glint)");
                break;
            case "craft":
                // A new tome per craft, with its amount in the "xp" tag.
                ItemStack tome = new ItemStack(item("xpbook", "xp_book"));
                tome.func_77982_d(new NBTTagCompound());
                tome.func_77978_p().func_74768_a("xp", n[0]);
                if (!recipes.iterator().hasNext()) System.out.println("no recipe");
                for (IRecipe recipe : recipes) {
                    // Each registered recipe is tried on the grid around that tome and reports the
                    // item it would make.
                    System.out.println(recipe.getRegistryName() + (recipe.func_77569_a(grid(tome), server.field_70170_p)
                            ? ": crafted " + recipe.func_77571_b().func_77973_b().getRegistryName() : ": not crafted"));
                }
                break;
            case "status":
                System.out.println("level " + client.field_71068_ca + ", XP " + client.field_71067_cb + ", device data "
                        + device.func_77978_p() + ", screen " + (screen == null ? "none" : screen.getClass().getSimpleName()
                        + (screen.func_73868_f() ? " (pauses)" : " (does not pause)")));
                break;
            default:
                System.out.println("unknown action: " + line);
        }
        // The game's sync: the client shows the server's XP.
        client.field_71068_ca = server.field_71068_ca;
        client.field_71106_cc = server.field_71106_cc;
        client.field_71067_cb = server.field_71067_cb;
    }

    /** One LWJGL mouse event at GUI point x,y; LWJGL counts y up from the bottom. */
    private void mouse(GuiScreen screen, int x, int y, int button, boolean pressed, int wheel) throws Exception {
        mouseX = x;
        mouseY = y;
        field(Mouse.class, "event_x").set(null, x);
        // GUI y to LWJGL's bottom-up y: on a 240-high screen, y 140 becomes 240 − 1 − 140 = 99,
        // and the screen turns it back into 140.
        field(Mouse.class, "event_y").set(null, screen.field_146295_m - 1 - y);
        field(Mouse.class, "eventButton").set(null, button);
        field(Mouse.class, "eventState").set(null, pressed);
        field(Mouse.class, "event_dwheel").set(null, wheel);
        screen.func_146274_d();
    }

    private static Field field(Class<?> type, String name) throws Exception {
        // getDeclaredField finds only fields declared by that class itself, private ones included;
        // setAccessible lets them be written.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    public static void main(String[] args) throws Exception {
        // The argument notome starts the game without the tome item.
        Game game = new Game(!Arrays.asList(args).contains("notome"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.trim().isEmpty()) continue;
            System.out.println("> " + line);
            try {
                game.act(line);
            } catch (Exception e) {
                // A failing action is printed, and the game goes on to the next line.
                System.out.println("error: " + e);
            }
        }
    }
}
