// The host's part in one short run: starts the mod, registers its handlers, and posts the events the game would.
import java.nio.file.Path;

import com.dorneria.easychestprotection.ChestLockerEvents;
import com.dorneria.easychestprotection.EasyChestProtection;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.SignText;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.RightClickBlock;
import net.neoforged.neoforge.event.level.BlockEvent;

public class Example {
    /**
     * Every event in the run names this one server-side world and this chest, since the test shows
     * client-side events are left alone.
     */
    static Level level = new Level(false);
    static BlockPos chest = new BlockPos(0, 64, 0);

    public static void main(String[] args) {
        // Registers the common config, read at once from config/easychestprotection-common.toml,
        // so the handlers have their settings before any event is posted.
        new EasyChestProtection(new ModContainer("easychestprotection", Path.of("config")));
        // The loader registers the mod's @EventBusSubscriber classes on the game bus.
        NeoForge.EVENT_BUS.register(ChestLockerEvents.class);
        level.setBlock(chest, Blocks.CHEST.defaultBlockState(), 3);
        Player alex = new Player("Alex", false);
        Player steve = new Player("Steve", false);

        alex.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.OAK_SIGN, 1));
        // Alex holds one sign, so the lock uses it up; the click should come back cancelled with a
        // wall sign placed north of the chest.
        report("Alex right-clicks the chest's north side with an oak sign", alex, click(alex));
        // Only wall sign blocks get a SignBlockEntity in this level, which the cast relies on.
        SignText sign = ((SignBlockEntity) level.getBlockEntity(chest.relative(Direction.NORTH))).getFrontText();
        System.out.println("  the sign reads: " + sign.getMessage(0, false).getString() + " / " + sign.getMessage(1, false).getString());
        report("Steve tries to open the chest", steve, click(steve));
        // With his hand now empty, Alex's click opens the chest rather than placing another lock.
        report("Alex opens the chest", alex, click(alex));
        report("Steve tries to break the chest", steve, new BlockEvent.BreakEvent(level, chest, steve));
    }

    static RightClickBlock click(Player player) {
        return new RightClickBlock(level, player, InteractionHand.MAIN_HAND, chest, Direction.NORTH);
    }

    /**
     * The two bounds let one event be both posted and asked whether a handler cancelled it.
     */
    static <E extends Event & ICancellableEvent> void report(String what, Player player, E event) {
        NeoForge.EVENT_BUS.post(event);
        // Taking the message clears it, so each report shows only what this event produced, or
        // nothing.
        Component shown = player.takeMessage();
        System.out.println(what + ": " + (event.isCanceled() ? "cancelled" : "allowed") + (shown == null ? "" : ", shown \"" + shown.getString() + "\""));
    }
}
