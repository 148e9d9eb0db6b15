// Stand-in for Architectury: marks a method whose platform call was already transformed.
package dev.architectury.injectables.annotations;

public @interface ExpectPlatform$Transformed {
}
