// Stand-in for the host's Items.
package net.minecraft.world.item;

public class Items {
    /**
     * Unlike Minecraft's, these items are bound to no block.
     */
    public static final Item OAK_SIGN = new SignItem(),
            SPRUCE_SIGN = new SignItem(),
            BIRCH_SIGN = new SignItem(),
            JUNGLE_SIGN = new SignItem(),
            ACACIA_SIGN = new SignItem(),
            DARK_OAK_SIGN = new SignItem(),
            MANGROVE_SIGN = new SignItem(),
            CHERRY_SIGN = new SignItem(),
            BAMBOO_SIGN = new SignItem(),
            CRIMSON_SIGN = new SignItem(),
            WARPED_SIGN = new SignItem(),
            OAK_HANGING_SIGN = new HangingSignItem(),
            CHEST = new BlockItem(),
            STONE = new BlockItem();
}
