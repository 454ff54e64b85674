// Stand-in for the game's CommandBuildContext: the registries argument types read; the stand-in's are global; not the real class.
package net.minecraft.commands;

public class CommandBuildContext {
}
