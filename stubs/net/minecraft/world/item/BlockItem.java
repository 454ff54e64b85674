// Stand-in for the game's BlockItem: only what this mod and the stand-in call; not the real class.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    @Override
    public String getDescriptionId() {
        return block.getDescriptionId();
    }

    /**
     * Sets the default state with no placement context, sound or item use, unlike the game's
     * BlockItem.place.
     */
    public boolean place(Level level, BlockPos pos, @Nullable LivingEntity placer, ItemStack stack) {
        BlockState state = block.m_49966_();
        if (!level.m_7731_(pos, state, 11)) {
            return false;
        }
        block.m_6402_(level, pos, level.getBlockState(pos), placer, stack);
        return true;
    }
}
