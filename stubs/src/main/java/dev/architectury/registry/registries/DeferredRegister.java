// Stand-in for Architectury: entries registered into the stand-in registries when register() runs,
// in the order they were added.
package dev.architectury.registry.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredRegister<T> {
    private final String modId;
    private final ResourceKey<Registry<T>> key;
    private final List<Runnable> entries = new ArrayList<>();

    private DeferredRegister(String modId, ResourceKey<Registry<T>> key) {
        this.modId = modId;
        this.key = key;
    }

    public static <T> DeferredRegister<T> create(String modId, ResourceKey<Registry<T>> key) {
        return new DeferredRegister<>(modId, key);
    }

    public <R extends T> RegistrySupplier<R> register(String id, Supplier<? extends R> supplier) {
        RegistrySupplier<R> entry = new RegistrySupplier<>(new ResourceLocation(modId, id));
        entries.add(() -> entry.set(BuiltInRegistries.get(key).register(entry.getId(), supplier.get())));
        return entry;
    }

    /**
     * Registers every queued entry at once, in order, where Architectury on Forge waits for the
     * registry event to register them.
     */
    public void register() {
        entries.forEach(Runnable::run);
        entries.clear();
    }
}
