// Stand-in for the host's Blocks.
package net.minecraft.world.level.block;

public class Blocks {
    /**
     * Only wall signs exist here; Minecraft also has standing and hanging sign blocks.
     */
    public static final Block AIR = new Block(true, false),
            STONE = new Block(false, false),
            SHORT_GRASS = new Block(true, false),
            CHEST = new ChestBlock(),
            BARREL = new Block(false, true),
            OAK_WALL_SIGN = new WallSignBlock(),
            SPRUCE_WALL_SIGN = new WallSignBlock(),
            BIRCH_WALL_SIGN = new WallSignBlock(),
            JUNGLE_WALL_SIGN = new WallSignBlock(),
            ACACIA_WALL_SIGN = new WallSignBlock(),
            DARK_OAK_WALL_SIGN = new WallSignBlock(),
            MANGROVE_WALL_SIGN = new WallSignBlock(),
            CHERRY_WALL_SIGN = new WallSignBlock(),
            BAMBOO_WALL_SIGN = new WallSignBlock(),
            CRIMSON_WALL_SIGN = new WallSignBlock(),
            WARPED_WALL_SIGN = new WallSignBlock();
}
