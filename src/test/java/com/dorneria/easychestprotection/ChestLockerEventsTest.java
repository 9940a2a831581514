/*
 * Drives the lock handlers through the event bus as the game would, checking each rule of a lock:
 * placing it with a sign, who may open, edit or break, explosions, building beside it, double
 * chests and neighbouring barrels, config changes and clicks that make no lock. The handler class
 * is registered once in a static block, while each test gets fresh fields, a fresh world with one
 * chest and a fresh config folder, and @BeforeEach rebuilds the mod so the config is read from
 * that folder first. Helpers post RightClickBlock events with a chosen held item and read or write
 * sign lines through the sign's block entity.
 */
package com.dorneria.easychestprotection;

import static net.minecraft.core.Direction.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.RightClickBlock;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.level.ExplosionEvent;

class ChestLockerEventsTest {
    static {
        // As the loader does, once, for the mod's @EventBusSubscriber class.
        NeoForge.EVENT_BUS.register(ChestLockerEvents.class);
    }

    /**
     * A new empty folder per test, so the mod writes a config file of defaults there on startup.
     */
    @TempDir
    Path configFolder;
    Level level = new Level(false);
    BlockPos chest = new BlockPos(0, 64, 0);
    /**
     * Where a lock on the north face puts its sign: NORTH steps z by -1, giving (0, 64, -1).
     */
    BlockPos sign = chest.relative(NORTH);
    Player owner = new Player("Alex", false);
    Player other = new Player("Steve", false);

    @BeforeEach
    void startMod() {
        new EasyChestProtection(new ModContainer("easychestprotection", configFolder));
        level.setBlock(chest, Blocks.CHEST.defaultBlockState(), 3);
    }

    static <E extends Event> E post(E event) {
        return NeoForge.EVENT_BUS.post(event);
    }

    ICancellableEvent click(Player player, Item held, BlockPos pos, Direction face) {
        // A null item means an empty hand; otherwise two are held, so a lock that spends one sign
        // leaves one.
        player.setItemInHand(MAIN_HAND, held == null ? ItemStack.EMPTY : new ItemStack(held, 2));
        return post(new RightClickBlock(level, player, MAIN_HAND, pos, face));
    }

    void lock(BlockPos container, Direction face) {
        // Cancelling keeps the game from opening the chest or placing the sign itself as well.
        assertTrue(click(owner, Items.OAK_SIGN, container, face).isCanceled());
    }

    void assertRefused(ICancellableEvent event, Player player, String message) {
        assertTrue(event.isCanceled());
        // takeMessage clears the message, so a later check never sees this one.
        assertEquals(message, player.takeMessage().getString());
    }

    String line(BlockPos pos, int line) {
        return ((SignBlockEntity) level.getBlockEntity(pos)).getFrontText().getMessage(line, false).getString();
    }

    void write(BlockPos pos, int line, String text) {
        ((SignBlockEntity) level.getBlockEntity(pos)).updateText(t -> t.setMessage(line, Component.literal(text)), true);
    }

    @Test
    void lockPlacesAWallSignOfThatWood() {
        assertRefused(click(owner, Items.SPRUCE_SIGN, chest, EAST), owner, "Container locked");
        var state = level.getBlockState(chest.relative(EAST));
        assertSame(Blocks.SPRUCE_WALL_SIGN, state.getBlock());
        // ChestBlock.FACING is the same HORIZONTAL_FACING property wall signs use, so it reads the
        // sign's facing.
        assertEquals(EAST, state.getValue(ChestBlock.FACING));
        assertEquals("[Locked]Alex", line(chest.relative(EAST), 0) + line(chest.relative(EAST), 1));
        assertEquals(1, owner.getItemInHand(MAIN_HAND).getCount());
    }

    @Test
    void onlyOwnerGuestsAndCreativePlayersOpen() {
        lock(chest, NORTH);
        assertRefused(click(other, null, chest, UP), other, "This container is locked");
        write(sign, 3, "sam");
        assertFalse(click(owner, null, chest, UP).isCanceled());
        assertFalse(click(new Player("Sam", false), null, chest, UP).isCanceled());
        // Bob is creative, so he opens without being owner or guest.
        assertFalse(click(new Player("Bob", true), null, chest, UP).isCanceled());
        level.setBlock(sign.relative(WEST), Blocks.CHEST.defaultBlockState(), 3);
        // The chest at (-1, 64, -1) only touches the sign, not the locked chest, so it stays open
        // to others.
        assertFalse(click(other, null, sign.relative(WEST), UP).isCanceled());
    }

    @Test
    void othersCannotEditTheSign() {
        lock(chest, NORTH);
        assertRefused(click(other, null, sign, NORTH), other, "You can't edit this lock");
    }

    @Test
    void othersCannotBreakTheChestOrItsSign() {
        lock(chest, NORTH);
        assertRefused(post(new BlockEvent.BreakEvent(level, chest, other)), other, "You can't break a locked container");
        assertTrue(post(new BlockEvent.BreakEvent(level, sign, other)).isCanceled());
        assertFalse(post(new BlockEvent.BreakEvent(level, chest, owner)).isCanceled());
    }

    @Test
    void explosionsSpareTheChestAndItsSign() {
        lock(chest, NORTH);
        BlockPos open = chest.relative(UP);
        // Only the unlocked block above the chest, at (0, 65, 0), is left to be destroyed.
        assertEquals(List.of(open), post(new ExplosionEvent.Detonate(level, List.of(chest, sign, open))).getAffectedBlocks());
    }

    @Test
    void othersCannotBuildNextToALock() {
        lock(chest, NORTH);
        // Stone on the top face would land at (0, 65, 0), right on the chest.
        assertRefused(click(other, Items.STONE, chest, UP), other, "You can't place blocks near a locked container");
        // Grass gives way, so the block would land in its place, beside the chest.
        BlockPos grass = chest.relative(WEST);
        level.setBlock(grass, Blocks.SHORT_GRASS.defaultBlockState(), 3);
        assertTrue(click(other, Items.STONE, grass, WEST).isCanceled());
        assertTrue(post(new BlockEvent.EntityPlaceEvent(level, chest.relative(SOUTH), other)).isCanceled());
        assertTrue(post(new BlockEvent.EntityPlaceEvent(level, chest.relative(SOUTH), null)).isCanceled());
    }

    @Test
    void aLockCoversDoubleChestsAndBarrelsSideBySide() {
        var half = Blocks.CHEST.defaultBlockState();
        level.setBlock(chest, half.setValue(ChestBlock.TYPE, ChestType.LEFT), 3);
        level.setBlock(chest.relative(EAST), half.setValue(ChestBlock.TYPE, ChestType.RIGHT), 3);
        // The sign goes to (-1, 64, 0) on the left half; the right half at (1, 64, 0) is then
        // covered too.
        lock(chest, WEST);
        assertRefused(click(other, null, chest.relative(EAST), UP), other, "This container is locked");

        BlockPos barrel = new BlockPos(9, 64, 0);
        level.setBlock(barrel, Blocks.BARREL.defaultBlockState(), 3);
        level.setBlock(barrel.relative(SOUTH), Blocks.BARREL.defaultBlockState(), 3);
        lock(barrel, NORTH);
        // The barrel at (9, 64, 1) is refused as well, so a barrel beside a locked one shares its
        // lock.
        assertTrue(click(other, null, barrel.relative(SOUTH), UP).isCanceled());
    }

    @Test
    void handlersFollowTheConfigFile() throws Exception {
        lock(chest, NORTH);
        // The common config is named by mod id, then -common.toml, as registerConfig builds it.
        Path file = configFolder.resolve("easychestprotection-common.toml");
        Files.writeString(file, Files.readString(file).replace("[Locked]", "[Mine]").replace("This container is locked", "Keep out"));
        new EasyChestProtection(new ModContainer("easychestprotection", configFolder));
        // The old sign still says [Locked], which no longer matches the tag, so it locks nothing.
        assertFalse(click(other, null, chest, UP).isCanceled());
        lock(chest, EAST);
        assertEquals("[Mine]", line(chest.relative(EAST), 0));
        assertRefused(click(other, null, chest, UP), other, "Keep out");
    }

    @Test
    void noLockCrouchingWithAHangingSignOnTopOrWhereTheSpotIsTaken() {
        owner.setShiftKeyDown(true);
        // Crouching makes no lock, leaving the game to handle the click.
        assertFalse(click(owner, Items.OAK_SIGN, chest, NORTH).isCanceled());
        owner.setShiftKeyDown(false);
        assertFalse(click(owner, Items.OAK_HANGING_SIGN, chest, NORTH).isCanceled());
        // Nor does a click on the top face, where no wall sign can hang.
        assertFalse(click(owner, Items.OAK_SIGN, chest, UP).isCanceled());
        level.setBlock(sign, Blocks.STONE.defaultBlockState(), 3);
        // Nor one where the spot north of the chest is already taken by stone.
        assertFalse(click(owner, Items.OAK_SIGN, chest, NORTH).isCanceled());
        assertFalse(click(other, null, chest, UP).isCanceled());
    }

    @Test
    void theTagIgnoresCase() {
        lock(chest, NORTH);
        write(sign, 0, "[LOCKED]");
        assertTrue(click(other, null, chest, UP).isCanceled());
    }

    @Test
    void clientSideEventsAreLeftAlone() {
        level = new Level(true);
        level.setBlock(chest, Blocks.CHEST.defaultBlockState(), 3);
        // On the client no lock is made and the click goes through.
        assertFalse(click(owner, Items.OAK_SIGN, chest, NORTH).isCanceled());
    }
}
