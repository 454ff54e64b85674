// Stand-in for the game's MapColor: only what this mod calls; not the real class.
package net.minecraft.world.level.material;

public final class MapColor {
    /** METAL */
    public static final MapColor f_283906_ = new MapColor();

    private MapColor() {
    }
}
