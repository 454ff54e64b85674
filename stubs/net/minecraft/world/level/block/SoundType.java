// Stand-in for the game's SoundType: only what this mod calls; not the real class.
package net.minecraft.world.level.block;

public final class SoundType {
    /** METAL */
    public static final SoundType f_56743_ = new SoundType();

    private SoundType() {
    }
}
