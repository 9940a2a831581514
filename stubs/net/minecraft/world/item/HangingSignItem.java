// Stand-in for the host's HangingSignItem.
package net.minecraft.world.item;

public class HangingSignItem extends SignItem {
}
