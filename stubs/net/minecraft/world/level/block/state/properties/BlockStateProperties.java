// Stand-in for the game's BlockStateProperties: only what this mod calls; not the real class.
package net.minecraft.world.level.block.state.properties;

public final class BlockStateProperties {
    /** POWERED */
    public static final BooleanProperty f_61448_ = BooleanProperty.create("powered");

    private BlockStateProperties() {
    }
}
