// Stand-in for the host's LevelAccessor: the side of the game a world belongs to.
package net.minecraft.world.level;

public interface LevelAccessor {
    boolean isClientSide();
}
