// Stand-in for the host's SignItem.
package net.minecraft.world.item;

public class SignItem extends BlockItem {
}
