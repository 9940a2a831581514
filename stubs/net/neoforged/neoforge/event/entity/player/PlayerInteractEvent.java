// Stand-in for NeoForge's PlayerInteractEvent: a player's click on the world, posted before the game acts on it.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class PlayerInteractEvent extends Event {
    /** Cancelling it stops the block from being used and the held item from being placed. */
    public static class RightClickBlock extends PlayerInteractEvent implements ICancellableEvent {
        private final Level level;
        private final Player player;
        private final InteractionHand hand;
        private final BlockPos pos;
        private final Direction face;

        public RightClickBlock(Level level, Player player, InteractionHand hand, BlockPos pos, Direction face) {
            this.level = level;
            this.player = player;
            this.hand = hand;
            this.pos = pos;
            this.face = face;
        }

        public Level getLevel() {
            return level;
        }

        public Player getEntity() {
            return player;
        }

        public InteractionHand getHand() {
            return hand;
        }

        public BlockPos getPos() {
            return pos;
        }

        public Direction getFace() {
            return face;
        }

        /** No client is connected to this stand-in to be told the result. */
        public void setCancellationResult(InteractionResult result) {
        }
    }
}
