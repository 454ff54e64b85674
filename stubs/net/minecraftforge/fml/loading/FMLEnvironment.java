// Stand-in for Forge's FMLEnvironment: which side this process runs; not the real class.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public final class FMLEnvironment {
    /** The stand-in runs the game's client with its integrated server, as a player's game does. */
    public static Dist dist = Dist.CLIENT;

    private FMLEnvironment() {
    }
}
