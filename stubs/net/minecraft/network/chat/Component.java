// Stand-in for the host's Component.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class Component {
    private final String text;

    private Component(String text) {
        this.text = text;
    }

    public static Component literal(String text) {
        return new Component(text);
    }

    public String getString() {
        return text;
    }

    /** Colours are the renderer's concern, which this stand-in has none of. */
    public Component withStyle(ChatFormatting style) {
        return this;
    }
}
