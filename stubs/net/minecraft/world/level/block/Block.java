// Stand-in for the host's Block: a kind of block, whether it gives way to a placed block and whether it holds items.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public static final int UPDATE_ALL = 3;

    private final boolean replaceable;
    private final boolean container;
    BlockState defaultState = new BlockState(this, Map.of());

    public Block(boolean replaceable, boolean container) {
        this.replaceable = replaceable;
        this.container = container;
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    public boolean isReplaceable() {
        return replaceable;
    }

    public boolean isContainer() {
        return container;
    }
}
