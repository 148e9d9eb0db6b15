// Stand-in for Architectury: marks a method the platform module implements.
package dev.architectury.injectables.annotations;

public @interface ExpectPlatform {
}
