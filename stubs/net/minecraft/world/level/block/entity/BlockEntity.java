// Stand-in for the host's BlockEntity.
package net.minecraft.world.level.block.entity;

public class BlockEntity {
    /** The host would save the chunk later; this stand-in keeps nothing on disk. */
    public void setChanged() {
    }
}
