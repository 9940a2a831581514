// Stand-in for the host's Entity.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;

public class Entity {
    private final String name;

    /**
     * Takes only a name; Minecraft's Entity is built from a type and level.
     */
    public Entity(String name) {
        this.name = name;
    }

    public Component getName() {
        return Component.literal(name);
    }
}
