/*
 * Constructing the mod registers Config.SPEC with its container as the common-type config file.
 */
package com.dorneria.easychestprotection;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

@Mod("easychestprotection")
public class EasyChestProtection {
    public EasyChestProtection(ModContainer container) {
        container.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }
}
