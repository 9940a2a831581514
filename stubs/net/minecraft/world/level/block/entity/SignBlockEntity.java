// Stand-in for the host's SignBlockEntity: the text of a sign, front side only.
package net.minecraft.world.level.block.entity;

import java.util.function.UnaryOperator;

public class SignBlockEntity extends BlockEntity {
    private SignText frontText = new SignText();

    public boolean updateText(UnaryOperator<SignText> updater, boolean front) {
        // Only the front is kept by this stand-in.
        if (front) frontText = updater.apply(frontText);
        return front;
    }

    public SignText getFrontText() {
        return frontText;
    }
}
