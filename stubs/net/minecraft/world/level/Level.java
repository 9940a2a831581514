// Stand-in for the host's Level: the blocks of a world, with their block entities.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.WallSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;

public class Level implements LevelAccessor {
    private final boolean clientSide;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    @Override
    public boolean isClientSide() {
        return clientSide;
    }

    public BlockState getBlockState(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /** Stores the state and gives the position the new block's block entity, if it has one. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        states.put(pos, state);
        BlockEntity blockEntity = state.getBlock() instanceof WallSignBlock ? new SignBlockEntity()
                : state.getBlock().isContainer() ? new Inventory() : null;
        blockEntities.put(pos, blockEntity);
        return true;
    }

    /** No client is connected to be sent the block. */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    public <T> T getCapability(Class<T> capability, BlockPos pos, BlockState state, BlockEntity blockEntity, Direction context) {
        return capability.isInstance(blockEntity) ? capability.cast(blockEntity) : null;
    }

    private static class Inventory extends BlockEntity implements IItemHandler {
    }
}
