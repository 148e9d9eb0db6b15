// Stand-in for the Forge loader: finds the @Mod classes of each mods.toml, constructs them with a mod
// bus, then on the client posts FMLClientSetupEvent on that bus.
package net.minecraftforge.fml.javafmlmod;

import dev.architectury.platform.Platform;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import standin.Resources;

public final class ModLoader {
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");

    private ModLoader() {
    }

    public static void launch(boolean client) throws Exception {
        Platform.setEnv(client ? Dist.CLIENT : Dist.DEDICATED_SERVER);
        List<String> modIds = new ArrayList<>();
        for (var toml : Resources.find("META-INF/mods.toml", "META-INF/", "mods.toml").values()) {
            Matcher m = MOD_ID.matcher(Resources.read(toml));
            while (m.find()) modIds.add(m.group(1));
        }
        List<IEventBus> buses = new ArrayList<>();
        for (String path : Resources.find("META-INF/mods.toml", "", ".class").keySet()) {
            Class<?> type;
            try {
                type = Class.forName(path.replace('/', '.').replaceAll("\\.class$", ""), false, ModLoader.class.getClassLoader());
            } catch (LinkageError | ClassNotFoundException e) {
                continue;
            }
            Mod mod = type.getAnnotation(Mod.class);
            if (mod == null || !modIds.contains(mod.value())) continue;
            Bus bus = new Bus();
            FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext(bus);
            var constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            constructor.newInstance();
            buses.add(bus);
        }
        if (client) for (IEventBus bus : buses) bus.post(new FMLClientSetupEvent());
    }

    private static final class Bus implements IEventBus {
        private final List<Consumer<Event>> listeners = new ArrayList<>();

        @SuppressWarnings("unchecked")
        @Override
        public <T extends Event> void addListener(Consumer<T> listener) {
            listeners.add((Consumer<Event>) listener);
        }

        /** The listener's event type is erased, so a listener for another type refuses it by its cast. */
        @Override
        public void post(Event event) {
            for (Consumer<Event> listener : listeners) {
                try {
                    listener.accept(event);
                } catch (ClassCastException wrongType) {
                    // the listener waits for another event type
                }
            }
        }
    }
}
