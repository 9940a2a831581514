/*
 * Server-side NeoForge event handlers that let players lock chests and other item-handler blocks
 * with a wall sign. The sign's first row must match the configured lock tag, and its later rows
 * name the allowed players. Right-clicking a container's side while holding a sign places and
 * fills that sign. Right-clicks, breaks, explosions and adjacent placements are then checked
 * through isLockedBySomeoneElse, which gathers the block and its partner half, looks for lock
 * signs on or around them, and reports a lock that names no matching player. Creative players pass
 * every check except the explosion one. Every message text and the lock tag come from
 * Config.COMMON.
 */
package com.dorneria.easychestprotection;

import static com.dorneria.easychestprotection.Config.COMMON;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SignItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.items.IItemHandler;

@EventBusSubscriber(modid = "easychestprotection")
public class ChestLockerEvents {

    /**
     * Runs its checks in a fixed order: placing a block next to a locked container, editing a lock
     * sign, placing a new lock, then opening. The first check that refuses cancels the event and
     * returns; if none refuses, the click proceeds normally.
     */
    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {

        // Locks are judged only on the server; the client's copy of the event is left alone.
        if (event.getLevel().isClientSide()) return;

        Level level = event.getLevel();
        BlockPos clickedPos = event.getPos();
        Player player = event.getEntity();
        String playerName = player.getName().getString();
        BlockEntity clickedBlockEntity = level.getBlockEntity(clickedPos);
        BlockState clickedState = level.getBlockState(clickedPos);
        Direction clickedFace = event.getFace();
        ItemStack itemInHand = player.getItemInHand(event.getHand());

        // --- ADJACENT PLACEMENT CHECK ---
        if (!itemInHand.isEmpty() && itemInHand.getItem() instanceof BlockItem) {
            // A replaceable clicked block, such as tall grass, is itself overwritten; otherwise
            // the new block lands beyond the clicked face, e.g. clicking the top of a block at
            // (0,64,0) targets (0,65,0).
            BlockPos placePos = clickedState.canBeReplaced() ? clickedPos : clickedPos.relative(clickedFace);
            for (Direction dir : Direction.values()) {
                BlockPos adjacentPos = placePos.relative(dir);
                BlockState adjacentState = level.getBlockState(adjacentPos);
                BlockEntity adjBe = level.getBlockEntity(adjacentPos);
                // Vanilla chests count by block class; any other block counts when its block
                // entity exposes an item handler.
                boolean isContainer = adjacentState.getBlock() instanceof ChestBlock || (adjBe != null && level.getCapability(Capabilities.ItemHandler.BLOCK, adjacentPos, adjacentState, adjBe, null) != null);
                if (isContainer) {
                    if (isLockedBySomeoneElse(level, adjacentPos, playerName) && !player.isCreative()) {
                        event.setCanceled(true);
                        event.setCancellationResult(InteractionResult.FAIL);
                        player.displayClientMessage(Component.literal(COMMON.msgCantPlaceNear.get()).withStyle(ChatFormatting.RED), true);
                        return;
                    }
                }
            }
        }

        // --- SIGN EDIT PROTECTION ---
        if (clickedState.getBlock() instanceof net.minecraft.world.level.block.WallSignBlock) {
            // A wall sign counts as locked here only when it carries the tag and hangs on a
            // container, so ordinary signs stay editable.
            if (isLockedBySomeoneElse(level, clickedPos, playerName) && !player.isCreative()) {
                player.displayClientMessage(Component.literal(COMMON.msgCantEditLock.get()).withStyle(ChatFormatting.RED), true);
                event.setCanceled(true);
                return;
            }
        }

        IItemHandler itemHandler = null;
        if (clickedBlockEntity != null) {
            // Queried with a null side, i.e. the block's side-independent handler.
            itemHandler = level.getCapability(Capabilities.ItemHandler.BLOCK, clickedPos, clickedState, clickedBlockEntity, null);
        }

        // --- LOCKING AND ACCESS LOGIC ---
        boolean isHoldingValidSign = itemInHand.getItem() instanceof SignItem && !(itemInHand.getItem() instanceof net.minecraft.world.item.HangingSignItem);

        // A null handler means the clicked block is no inventory, so all locking and access logic
        // is skipped.
        if (itemHandler != null) {
            // Crouching skips locking so the click falls through to the access check; only
            // horizontal faces qualify because a wall sign's facing must be horizontal.
            if (isHoldingValidSign && !player.isCrouching() && clickedFace != null && clickedFace.getAxis().isHorizontal()) {
                // A player listed on an existing lock, or one clicking an unlocked container, may
                // add another sign.
                if (isLockedBySomeoneElse(level, clickedPos, playerName) && !player.isCreative()) {
                    player.displayClientMessage(Component.literal(COMMON.msgAlreadyLocked.get()).withStyle(ChatFormatting.RED), true);
                    event.setCanceled(true);
                    return;
                }

                BlockPos signPos = clickedPos.relative(clickedFace);
                // When the space in front is occupied, no sign is placed and the click drops to
                // the access check below.
                if (level.getBlockState(signPos).canBeReplaced()) {
                    Block signBlockToPlace = getWallSignBlock(itemInHand.getItem());
                    // The sign takes the clicked face as its facing, pointing away from the
                    // container, so isLockedSign's step back along the opposite direction reaches
                    // this container.
                    BlockState signState = signBlockToPlace.defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, clickedFace);
                    // Updates neighbours and sends the change to clients.
                    level.setBlock(signPos, signState, Block.UPDATE_ALL);
                    
                    BlockEntity newEntity = level.getBlockEntity(signPos);
                    if (newEntity instanceof SignBlockEntity signEntity) {
                        // The first row gets the lock tag and the second the owner, the first of
                        // the three name rows isPlayerAuthorized reads; true selects the front
                        // text, the only side the checks read.
                        signEntity.updateText(text -> text
                            .setMessage(0, Component.literal(COMMON.lockTag.get()))
                            .setMessage(1, Component.literal(playerName)), true);
                        // The text is written after setBlock, so the entity is marked changed for
                        // saving and re-sent so clients show it.
                        signEntity.setChanged();
                        level.sendBlockUpdated(signPos, signState, signState, Block.UPDATE_ALL);
                    }
                    
                    if (!player.isCreative()) itemInHand.shrink(1);
                    player.displayClientMessage(Component.literal(COMMON.msgSecured.get()).withStyle(ChatFormatting.GREEN), true);
                    // Cancelling keeps the container from also opening on this click.
                    event.setCanceled(true);
                    return;
                }
            }

            // Plain opening: refused for anyone not named on a lock of this container group.
            if (isLockedBySomeoneElse(level, clickedPos, playerName) && !player.isCreative()) {
                player.displayClientMessage(Component.literal(COMMON.msgProtected.get()).withStyle(ChatFormatting.RED), true);
                event.setCanceled(true);
                return;
            }
        }
    }

    /**
     * Creative players, unlocked blocks and blocks whose locks name the breaker break freely; a
     * locked sign or inventory broken by anyone else is cancelled.
     */
    @SubscribeEvent
    public static void onBlockBreak(net.neoforged.neoforge.event.level.BlockEvent.BreakEvent event) {
        if (event.getLevel().isClientSide() || event.getPlayer().isCreative()) return;
        Player player = event.getPlayer();
        String playerName = player.getName().getString();
        BlockPos brokenPos = event.getPos();
        // The event supplies a level accessor, while the lock checks need a full Level.
        if (!(event.getLevel() instanceof Level level)) return;

        BlockState state = level.getBlockState(brokenPos);
        BlockEntity be = level.getBlockEntity(brokenPos);
        boolean isSign = state.getBlock() instanceof net.minecraft.world.level.block.WallSignBlock;
        boolean hasInventory = be != null && level.getCapability(Capabilities.ItemHandler.BLOCK, brokenPos, state, be, null) != null;

        if (isSign || hasInventory) {
            if (isLockedBySomeoneElse(level, brokenPos, playerName)) {
                player.displayClientMessage(Component.literal(COMMON.msgCantBreak.get()).withStyle(ChatFormatting.RED), true);
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public static void onExplosionDetonate(net.neoforged.neoforge.event.level.ExplosionEvent.Detonate event) {
        // A detonation has no player, so a fixed marker name is checked instead; each protected
        // block is removed from the blast list unless one of its signs names that exact text, and
        // unlocked blocks still blow up.
        Level level = event.getLevel();
        if (level.isClientSide()) return;
        
        // Remove affected blocks that are protected
        event.getAffectedBlocks().removeIf(pos -> isLockedBySomeoneElse(level, pos, "##EXPLOSION##"));
    }

    @SubscribeEvent
    public static void onBlockPlace(net.neoforged.neoforge.event.level.BlockEvent.EntityPlaceEvent event) {
        if (event.getLevel().isClientSide()) return;
        if (!(event.getLevel() instanceof Level level)) return;
        
        net.minecraft.world.entity.Entity entity = event.getEntity();
        String playerName = (entity != null) ? entity.getName().getString() : "##UNKNOWN##";
        BlockPos placedPos = event.getPos();
        
        boolean isCreativePlayer = (entity instanceof Player p && p.isCreative());

        // All six neighbours are checked, including the blocks above and below.
        for (Direction dir : Direction.values()) {
            BlockPos adjacentPos = placedPos.relative(dir);
            BlockState adjacentState = level.getBlockState(adjacentPos);
            BlockEntity adjBe = level.getBlockEntity(adjacentPos);
            boolean isContainer = adjacentState.getBlock() instanceof ChestBlock ||
                    (adjBe != null && level.getCapability(Capabilities.ItemHandler.BLOCK, adjacentPos, adjacentState, adjBe, null) != null);
            if (isContainer) {
                if (isLockedBySomeoneElse(level, adjacentPos, playerName) && !isCreativePlayer) {
                    event.setCanceled(true);
                    if (entity instanceof Player p) {
                        p.displayClientMessage(Component.literal(COMMON.msgCantPlaceNear.get()).withStyle(ChatFormatting.RED), true);
                    }
                    return;
                }
            }
        }
    }

    /**
     * True when the block, its partner half and the signs hanging on them hold at least one lock, and
     * none of those locks lists the player.
     */
    private static boolean isLockedBySomeoneElse(Level level, BlockPos pos, String playerName) {
        // Only signs and inventory blocks can be locked; anything else returns false at once.
        BlockState state = level.getBlockState(pos);
        Block block = state.getBlock();
        BlockEntity be = level.getBlockEntity(pos);

        boolean isSign = block instanceof net.minecraft.world.level.block.WallSignBlock;
        boolean isContainer = block instanceof ChestBlock || (be != null && level.getCapability(Capabilities.ItemHandler.BLOCK, pos, state, be, null) != null);
        if (!isSign && !isContainer) return false;

        List<BlockPos> positionsToCheck = new ArrayList<>();
        positionsToCheck.add(pos);

        if (block instanceof ChestBlock) {
            ChestType type = state.getValue(ChestBlock.TYPE);
            if (type != ChestType.SINGLE) {
                Direction facing = state.getValue(ChestBlock.FACING);
                // A LEFT half finds its partner clockwise of its facing, a RIGHT half
                // counter-clockwise; e.g. a LEFT chest facing north adds the block to its east.
                Direction offset = (type == ChestType.LEFT) ? facing.getClockWise() : facing.getCounterClockWise();
                positionsToCheck.add(pos.relative(offset));
            }
        } else {
            // Modded Double Wide Protection: check other inventory blocks of same type
            for (Direction dir : Direction.Plane.HORIZONTAL) {
                BlockPos adjPos = pos.relative(dir);
                BlockState adjState = level.getBlockState(adjPos);
                // For other inventories, any horizontal neighbour of the identical block with its
                // own item handler joins the group, so a sign on either protects both.
                if (adjState.getBlock() == block) {
                    BlockEntity adjBe = level.getBlockEntity(adjPos);
                    if (adjBe != null && level.getCapability(Capabilities.ItemHandler.BLOCK, adjPos, adjState, adjBe, null) != null) {
                        positionsToCheck.add(adjPos);
                    }
                }
            }
        }

        // One locked sign marks the group protected, and any locked sign naming the player grants
        // access, even if another lock omits them.
        boolean isProtected = false;
        boolean isAuthorized = false;

        // A sign on either half, or hanging on either half, protects the whole group.
        for (BlockPos p : positionsToCheck) {
            if (isLockedSign(level, p)) {
                isProtected = true;
                if (isPlayerAuthorized(level, p, playerName)) {
                    isAuthorized = true;
                }
            }

            for (Direction dir : Direction.values()) {
                BlockPos adj = p.relative(dir);
                // The facing test keeps only signs mounted on p itself; vertical directions never
                // equal a horizontal facing, and isLockedSign runs first, so the property is read
                // only on wall signs.
                if (isLockedSign(level, adj) && level.getBlockState(adj).getValue(BlockStateProperties.HORIZONTAL_FACING) == dir) {
                    isProtected = true;
                    if (isPlayerAuthorized(level, adj, playerName)) {
                        isAuthorized = true;
                    }
                }
            }
        }

        // E.g. no lock signs gives false; two lock signs with one listing the player gives false;
        // lock signs none of which list the player give true.
        return isProtected && !isAuthorized;
    }

    private static boolean isLockedSign(Level level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        if (state.getBlock() instanceof net.minecraft.world.level.block.WallSignBlock) {
            // A wall sign faces away from the block it hangs on, so stepping the opposite way
            // reaches that block.
            Direction facing = state.getValue(BlockStateProperties.HORIZONTAL_FACING);
            BlockPos attachedPos = pos.relative(facing.getOpposite());
            BlockState attachedState = level.getBlockState(attachedPos);
            BlockEntity attachedBe = level.getBlockEntity(attachedPos);
            
            boolean isAttachedToContainer = attachedState.getBlock() instanceof ChestBlock || 
                (attachedBe != null && level.getCapability(Capabilities.ItemHandler.BLOCK, attachedPos, attachedState, attachedBe, null) != null);

            if (isAttachedToContainer) {
                if (level.getBlockEntity(pos) instanceof SignBlockEntity sign) {
                    // Case-insensitive match of the front's first row against the tag; the back
                    // text is never read.
                    return sign.getFrontText().getMessage(0, false).getString().equalsIgnoreCase(COMMON.lockTag.get());
                }
            }
        }
        return false;
    }

    private static boolean isPlayerAuthorized(Level level, BlockPos pos, String playerName) {
        if (level.getBlockEntity(pos) instanceof SignBlockEntity sign) {
            // Front rows 1 to 3 are name slots, matched ignoring case, so names differing only in
            // letter case share access.
            for (int i = 1; i <= 3; i++) {
                if (sign.getFrontText().getMessage(i, false).getString().equalsIgnoreCase(playerName)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Block getWallSignBlock(Item item) {
        if (item == Items.SPRUCE_SIGN) return Blocks.SPRUCE_WALL_SIGN;
        if (item == Items.BIRCH_SIGN) return Blocks.BIRCH_WALL_SIGN;
        if (item == Items.JUNGLE_SIGN) return Blocks.JUNGLE_WALL_SIGN;
        if (item == Items.ACACIA_SIGN) return Blocks.ACACIA_WALL_SIGN;
        if (item == Items.DARK_OAK_SIGN) return Blocks.DARK_OAK_WALL_SIGN;
        if (item == Items.MANGROVE_SIGN) return Blocks.MANGROVE_WALL_SIGN;
        if (item == Items.CHERRY_SIGN) return Blocks.CHERRY_WALL_SIGN;
        if (item == Items.BAMBOO_SIGN) return Blocks.BAMBOO_WALL_SIGN;
        if (item == Items.CRIMSON_SIGN) return Blocks.CRIMSON_WALL_SIGN;
        if (item == Items.WARPED_SIGN) return Blocks.WARPED_WALL_SIGN;
        // Oak, and any sign item not listed above, maps to the oak wall sign.
        return Blocks.OAK_WALL_SIGN;
    }
}
