package com.github.cybeto.enchantmentforge;

import com.github.cybeto.enchantmentforge.forge.PlatformHelperImpl;

import dev.architectury.injectables.annotations.ExpectPlatform;
import dev.architectury.injectables.annotations.ExpectPlatform$Transformed;

import org.slf4j.Logger;

/**
 * A helper class to handle platform-specific implementations for common
 * features. This class uses the {@code @ExpectPlatform} annotation from the
 * Architectury API, which allows for a single piece of code
 * ({@link #logger()}) to act as a placeholder, with the actual implementation
 * provided by platform-specific code (e.g., a Fabric, Forge, or NeoForge
 * module).
 */
public class PlatformHelper {
	/**
	 * Returns the platform-specific SLF4J logger instance.
	 * <p>
	 * This method acts as a bridge to get a logger that is correctly configured for
	 * the current mod loader, allowing for consistent logging across different
	 * platforms.
	 *
	 * @return The platform's {@link Logger} instance.
	 */
	@ExpectPlatform
	@ExpectPlatform$Transformed
	public static Logger logger() {
		// The forge module supplies the logger and this body only forwards to it, so logger setup
		// changes belong in PlatformHelperImpl.
		return PlatformHelperImpl.logger();
	}
}
