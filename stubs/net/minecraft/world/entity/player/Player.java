// Stand-in for the host's Player: a named player with a game mode, a pose, two hands and a message line.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class Player extends Entity {
    private final boolean creative;
    private boolean crouching;
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    private Component message;

    public Player(String name, boolean creative) {
        super(name);
        this.creative = creative;
    }

    public boolean isCreative() {
        return creative;
    }

    public boolean isCrouching() {
        return crouching;
    }

    public void setShiftKeyDown(boolean crouching) {
        this.crouching = crouching;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hands[hand.ordinal()];
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands[hand.ordinal()] = stack;
    }

    public void displayClientMessage(Component message, boolean actionBar) {
        this.message = message;
    }

    /** The message shown since the last call, or null. */
    public Component takeMessage() {
        Component shown = message;
        message = null;
        return shown;
    }
}
