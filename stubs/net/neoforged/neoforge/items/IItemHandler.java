// Stand-in for NeoForge's IItemHandler: the inventory of a block that holds items.
package net.neoforged.neoforge.items;

public interface IItemHandler {
}
