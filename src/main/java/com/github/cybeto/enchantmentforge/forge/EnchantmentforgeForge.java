/*
 * Forge entry point for the mod id enchantmentforge. It registers the mod event bus with
 * Architectury, runs the shared init, and on the client defers client init until Forge's client
 * setup event. It also holds the logger that PlatformHelperImpl hands out.
 */
package com.github.cybeto.enchantmentforge.forge;

import com.github.cybeto.enchantmentforge.Enchantmentforge;

import dev.architectury.platform.forge.EventBuses;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod("enchantmentforge")
public final class EnchantmentforgeForge{

    public static final Logger LOGGER = LoggerFactory.getLogger("enchantmentforge");


    public EnchantmentforgeForge() {

        // Done before Enchantmentforge.init so that Architectury can find this mod's bus when the
        // shared code registers against it.
        EventBuses.registerModEventBus("enchantmentforge", FMLJavaModLoadingContext.get().getModEventBus());


        Enchantmentforge.init();
        // The nested class is built only on the client, so its setup listener is never added on a
        // dedicated server.
        DistExecutor.safeRunWhenOn(Dist.CLIENT, () -> ClientOnly::new);
    }

    private static class ClientOnly {
        ClientOnly() {
            IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
            modBus.addListener(this::onClientSetup);
        }

        private void onClientSetup(FMLClientSetupEvent event) {
            Enchantmentforge.initClient();
        }
    }

}
