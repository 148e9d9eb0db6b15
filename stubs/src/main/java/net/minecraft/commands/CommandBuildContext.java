// Stand-in for Minecraft: registry context handed to command registration (nothing in it here).
package net.minecraft.commands;

public class CommandBuildContext {
}
