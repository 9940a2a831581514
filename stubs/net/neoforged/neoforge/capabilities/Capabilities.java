// Stand-in for NeoForge's Capabilities: what a block entity can be asked for, as the type it must implement.
package net.neoforged.neoforge.capabilities;

import net.neoforged.neoforge.items.IItemHandler;

public class Capabilities {
    public static class ItemHandler {
        public static final Class<IItemHandler> BLOCK = IItemHandler.class;
    }
}
