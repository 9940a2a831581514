/*
 * Declares the mod's text settings as a ModConfigSpec holding one TEXT section of six
 * player-facing messages and the lock tag, built once at class load. The event handlers read each
 * value through COMMON with get().
 */
package com.dorneria.easychestprotection;

import net.neoforged.neoforge.common.ModConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class Config {
    /**
     * configure builds Common against the builder and returns it paired with the finished spec.
     * PAIR must precede SPEC and COMMON, since static fields initialise in declaration order.
     */
    private static final Pair<Common, ModConfigSpec> PAIR = new ModConfigSpec.Builder().configure(Common::new);
    public static final ModConfigSpec SPEC = PAIR.getRight();
    public static final Common COMMON = PAIR.getLeft();

    public static class Common {
        public final ModConfigSpec.ConfigValue<String> msgCantPlaceNear;
        public final ModConfigSpec.ConfigValue<String> msgCantEditLock;
        public final ModConfigSpec.ConfigValue<String> msgAlreadyLocked;
        public final ModConfigSpec.ConfigValue<String> msgProtected;
        public final ModConfigSpec.ConfigValue<String> msgCantBreak;
        public final ModConfigSpec.ConfigValue<String> msgSecured;
        public final ModConfigSpec.ConfigValue<String> lockTag;

        public Common(ModConfigSpec.Builder builder) {
            // push and pop enclose every key in the TEXT section.
            builder.push("TEXT");

            msgCantPlaceNear = builder.comment("Warning for near block placement")
                    .define("msgCantPlaceNear", "You can't place blocks near a locked container");

            msgCantEditLock = builder.comment("Warning for sign editing")
                    .define("msgCantEditLock", "You can't edit this lock");

            msgAlreadyLocked = builder.comment("Warning for an already protected chest")
                    .define("msgAlreadyLocked", "This container is already locked by another user");

            msgProtected = builder.comment("Warning for locked chest")
                    .define("msgProtected", "This container is locked");

            msgCantBreak = builder.comment("Warning for protected blocks")
                    .define("msgCantBreak", "You can't break a locked container");

            msgSecured = builder.comment("Warning when locking a chest")
                    .define("msgSecured", "Container locked");

            // Compared case-insensitively with a sign's first row; changing it makes signs written
            // with the old tag stop counting as locks.
            lockTag = builder.comment("Tag for the lock/sign itself")
                    .define("lockTag", "[Locked]");

            builder.pop();
        }
    }
}
