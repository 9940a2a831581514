// Stand-in for the host's SignText.
package net.minecraft.world.level.block.entity;

import java.util.Arrays;

import net.minecraft.network.chat.Component;

public class SignText {
    private final Component[] messages;

    public SignText() {
        messages = new Component[4];
        Arrays.fill(messages, Component.literal(""));
    }

    private SignText(Component[] messages) {
        this.messages = messages;
    }

    /** This stand-in has no chat filter, so filtered and plain lines are the same. */
    public Component getMessage(int line, boolean filtered) {
        return messages[line];
    }

    public SignText setMessage(int line, Component message) {
        Component[] changed = messages.clone();
        changed[line] = message;
        return new SignText(changed);
    }
}
