/*
 * Each test builds a fresh Game, which resets the item registry and the shared open screen. It
 * then drives the mod through Game's actions or calls the mod's classes directly. play sets the
 * device's stored XP before any action runs. The last test checks XpUtil's level arithmetic on its
 * own.
 */
package com.allanix.thedevice;

import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import example.Game;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

import org.junit.Test;

/** The jobs, each through the mod as the example's game joins it, then the rules beneath them. */
public class TheDeviceTest {

    private static Game play(int stored, String... actions) throws Exception {
        // Always with the tome, so the recipe and its items exist.
        Game game = new Game(true);
        ItemTheDevice.setStored(game.device, stored);
        for (String action : actions) game.act(action);
        return game;
    }

    private static int stored(Game game) { return ItemTheDevice.getStored(game.device); }

    @Test
    public void loadRegistersItemsModelsAndTheRecipeOnlyWithTheTome() throws Exception {
        Game game = new Game(true);
        for (Item item : new Item[] {ModItems.THE_DEVICE, ModItems.STIGMATA}) {
            assertSame(item, Item.field_150901_e.func_82594_a(item.getRegistryName()));
            assertEquals(item.getRegistryName() + "#inventory", ModelLoader.MODELS.get(item).toString());
            assertNotNull(getClass().getResource("/assets/thedevice/models/item/" + item.getRegistryName().path + ".json"));
        }
        assertEquals(new ResourceLocation("thedevice", "the_device_recipe"), game.recipes.iterator().next().getRegistryName());
        assertFalse(new Game(false).recipes.iterator().hasNext());
    }

    @Test
    public void crouchUseStoresXpUpToTheCapacity() throws Exception {
        // The first use stores nothing from a player with 0 XP; 1395 is exactly level 30, and the
        // second use takes all of it.
        Game game = play(0, "sneak", "use", "xp 1395", "use");
        assertEquals(1395, stored(game));
        assertEquals(0, XpUtil.getPlayerXp(game.server));
        // Near the cap of 358470, only 470 XP fit, so a player with 1000 keeps 530.
        ItemTheDevice.setStored(game.device, 358000);
        game.act("xp 1000");
        game.act("use");
        assertEquals(ItemTheDevice.MAX_XP, stored(game));
        assertEquals(530, XpUtil.getPlayerXp(game.server));
        game.act("use"); // full
        assertEquals(530, XpUtil.getPlayerXp(game.server));
    }

    @Test
    public void useOpensTheScreenOnlyWhenTheDeviceHoldsXp() throws Exception {
        // An empty device opens no screen; 5 XP is enough to open one.
        assertNull(play(0, "use").mc.field_71462_r);
        Game game = play(5, "use");
        assertTrue(game.mc.field_71462_r instanceof GuiWithdraw);
        assertFalse(game.mc.field_71462_r.func_73868_f());
    }

    /**
     * Clicks at x 124 hit the minus button and at 290 the plus; button 1 confirms wherever it
     * lands. For example, 2 levels cost 2² + 6·2 = 16 XP.
     */
    @Test
    public void buttonsWheelAndBarChooseLevelsWithinTheTank() throws Exception {
        // 160 XP is 10 tank levels; - at 0 stays 0, then +, +, wheel up, wheel down: 2 levels, 16 XP.
        assertEquals(144, stored(play(160, "use", "click 124 140 0", "click 290 140 0", "click 290 140 0",
                "wheel 120", "wheel -120", "click 0 0 1")));
        // The bar's x + 66 with 10 levels gives 5: 55 XP.
        assertEquals(105, stored(play(160, "use", "click 213 140 0", "click 213 140 1")));
        // Dragged past the end: all 10 levels drain the tank.
        assertEquals(0, stored(play(160, "use", "click 150 140 0", "drag 420 140", "release 420 140 0", "click 0 0 1")));
    }

    @Test
    public void tickClosesTheScreenWhenTheDeviceLeavesTheHandsOrEmpties() throws Exception {
        // Emptying the hands closes the screen at the next tick.
        assertNull(play(160, "use", "hand none", "tick").mc.field_71462_r);
        Game game = play(160, "use", "tick");
        assertNotNull(game.mc.field_71462_r);
        // Emptying the device also closes it on tick.
        ItemTheDevice.setStored(game.device, 0);
        game.act("tick");
        assertNull(game.mc.field_71462_r);
    }

    @Test
    public void confirmSendsOnlyAChoiceOrAnUnderOneLevelTankAndCancelSendsNothing() throws Exception {
        // Confirming with no levels chosen closes the screen and leaves the tank at 160.
        Game game = play(160, "use", "click 0 0 1");
        assertNull(game.mc.field_71462_r);
        assertEquals(160, stored(game));
        // A tank under one level (5 XP) is drained by the same confirm.
        assertEquals(0, stored(play(5, "use", "click 0 0 1")));
        // Key 30 is LWJGL's A, which leaves the screen open; 1 is Escape and 18 is E, the
        // inventory key, and both close the screen without withdrawing.
        assertNotNull(play(160, "use", "click 290 140 0", "key 30").mc.field_71462_r);
        for (String key : new String[] {"key 1", "key 18"}) {
            game = play(160, "use", "click 290 140 0", key);
            assertNull(game.mc.field_71462_r);
            assertEquals(160, stored(game));
        }
    }

    @Test
    public void handlerClampsLevelsAndFindsTheDeviceInTheOffHand() throws Exception {
        // 1395 XP is 30 levels; 15 levels cost 15² + 6·15 = 315, which leaves 1080, and the empty
        // player reaches level 15.
        Game game = play(1395, "hand off");
        ModNetwork.CHANNEL.sendToServer(new MessageWithdraw(15));
        assertEquals(1080, stored(game));
        assertEquals(15, game.server.field_71068_ca);
        ModNetwork.CHANNEL.sendToServer(new MessageWithdraw(-5)); // 0 levels of a full tank: nothing
        assertEquals(1080, stored(game));
        // A request for more than the tank holds gives back all of it, 1395 XP.
        ModNetwork.CHANNEL.sendToServer(new MessageWithdraw(5000));
        assertEquals(0, stored(game));
        assertEquals(1395, XpUtil.getPlayerXp(game.server));
        game = play(5);
        ModNetwork.CHANNEL.sendToServer(new MessageWithdraw(-5)); // under one level: drains
        assertEquals(0, stored(game));
    }

    @Test(expected = IllegalArgumentException.class)
    public void anUnregisteredMessageFails() throws Exception {
        new Game(true);
        ModNetwork.CHANNEL.sendToServer(new IMessage() {
            public void fromBytes(io.netty.buffer.ByteBuf buf) {}
            public void toBytes(io.netty.buffer.ByteBuf buf) {}
        });
    }

    @Test
    public void drawPaintsThePanelPreviewAndKnob() throws Exception {
        File file = File.createTempFile("screen", ".png");
        file.deleteOnExit();
        Game game = play(1395, "use", "click 213 140 0", "draw " + file);
        assertTrue(file.length() > 0);
        assertEquals(0xC8962E, game.mc.display.getRGB(112, 104) & 0xFFFFFF); // border
        assertEquals(0x2FB8FF, game.mc.display.getRGB(210, 140) & 0xFFFFFF); // knob at 15 of 30 levels
        boolean text = false;
        // Any white pixel along row 127, across the panel's width, counts as drawn text.
        for (int x = 113; x < 313; x++) text |= (game.mc.display.getRGB(x, 127) & 0xFFFFFF) == 0xFFFFFF;
        assertTrue(text);
    }

    @Test
    public void tooltipListsStoredXpAndHintsAndGlintsWhileFull() throws Exception {
        Game game = play(0);
        assertFalse(ModItems.THE_DEVICE.func_77636_d(game.device));
        ItemTheDevice.setStored(game.device, 1080);
        List<String> lines = new ArrayList<>();
        ModItems.THE_DEVICE.func_77624_a(game.device, null, lines, null);
        // 1080 XP lies between the totals for level 26 (997) and level 27 (1089).
        assertTrue(lines.get(0).endsWith("Stored: 1080 XP (Level 26)"));
        assertTrue(lines.get(1).endsWith("Capacity: Level 300 (358470 XP)"));
        assertEquals(5, lines.size());
        // The glint shows at 1080 XP but not at 0.
        assertTrue(ModItems.THE_DEVICE.func_77636_d(game.device));
    }

    @Test
    public void recipeNeedsTheGridAndAFullTome() throws Exception {
        Game game = new Game(true);
        IRecipe recipe = game.recipes.iterator().next();
        Item tome = Item.field_150901_e.func_82594_a(RecipeTheDevice.TOME_ID);
        // Only a tome holding exactly 1395 XP, level 30, crafts; 11395 and 13950 do not.
        for (int xp : new int[] {1395, 11395, 13950}) {
            ItemStack stack = new ItemStack(tome);
            stack.func_77982_d(new NBTTagCompound());
            stack.func_77978_p().func_74768_a("xp", xp);
            assertEquals(xp == 1395, recipe.func_77569_a(game.grid(stack), null));
        }
        // An empty centre slot fails.
        assertFalse(recipe.func_77569_a(game.grid(ItemStack.field_190927_a), null));
        // With durability, a tome at damage 0 matches without any tag, while one at damage 5 does
        // not.
        tome.maxDamage = 100;
        assertTrue(recipe.func_77569_a(game.grid(new ItemStack(tome, 1, 0)), null));
        assertFalse(recipe.func_77569_a(game.grid(new ItemStack(tome, 1, 5)), null));
        net.minecraft.inventory.InventoryCrafting wrong = game.grid(new ItemStack(tome));
        // Slot 1, the stigmata's, now holds slot 0's diamond block, so the shape no longer fits.
        wrong.func_70299_a(1, wrong.func_70301_a(0));
        assertFalse(recipe.func_77569_a(wrong, null));
    }

    @Test
    public void xpRulesAtTheRangeEdges() throws Exception {
        // Pairs on both sides of where the XP formula changes, at 16/17 and 31/32, plus the
        // level-300 capacity.
        int[][] levelXp = {{16, 352}, {17, 394}, {31, 1507}, {32, 1628}, {300, 358470}};
        for (int[] pair : levelXp) assertEquals(pair[1], XpUtil.getXpForLevel(pair[0]));
        // Every level from 1 to 300 round-trips, and one XP less lands on the level below.
        for (int level = 1; level <= 300; level++) {
            assertEquals(level, XpUtil.getLevelForXp(XpUtil.getXpForLevel(level)));
            assertEquals(level - 1, XpUtil.getLevelForXp(XpUtil.getXpForLevel(level) - 1));
        }
        // A request past the tank gives the whole tank: 3 levels need 27 XP but only 5 exist, and
        // 12 levels need 216 but only 160 exist. 5 levels cost 55 = 5² + 6·5.
        assertEquals(5, XpUtil.getWithdrawAmount(0, 5, 3));
        assertEquals(160, XpUtil.getWithdrawAmount(0, 160, 12));
        assertEquals(0, XpUtil.getWithdrawAmount(0, 160, 0));
        assertEquals(55, XpUtil.getWithdrawAmount(40, 160, 5));
        Game game = play(0, "xp 50");
        // Setting a total also sets the level that total reaches.
        XpUtil.setPlayerXp(game.server, 1000);
        assertEquals(1000, XpUtil.getPlayerXp(game.server));
        assertEquals(XpUtil.getLevelForXp(1000), game.server.field_71068_ca);
    }
}
