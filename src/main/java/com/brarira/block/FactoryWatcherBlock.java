/*
 * Defines the watcher block: it carries a boolean POWERED state that starts false, creates a
 * FactoryWatcherBlockEntity for each placed block and hands that entity's serverTick to the level
 * only on the server side. Placing records the player on the block entity as owner. Using the
 * block on the server opens the menu with the position as extra data, then sends a
 * WatcherConfigPacket to that one player. The redstone methods read only POWERED, so the signal
 * follows whatever the block entity writes into the state.
 */
package com.brarira.block;

import com.brarira.blockentity.FactoryWatcherBlockEntity;
import com.brarira.menu.FactoryWatcherMenu;
import com.brarira.network.ModNetwork;
import com.brarira.network.WatcherConfigPacket;
import com.brarira.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PacketDistributor;

import org.jetbrains.annotations.Nullable;

/**
 * The Factory Watcher block. Its block entity does the watching; the block carries the
 * {@link #POWERED} state that the block entity sets while stock is low, and gives the redstone
 * signal for it.
 */
public class FactoryWatcherBlock extends BaseEntityBlock {

    /**
     * The block entity sets this flag and the signal method reads it, so both must use this one
     * constant.
     */
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

    public FactoryWatcherBlock(Properties properties) {
        super(properties);
        m_49959_(m_49966_().m_61124_(POWERED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Runs from the superclass constructor, before the constructor above sets the default
        // state, so POWERED already exists when it is set to false.
        builder.m_61104_(POWERED);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new FactoryWatcherBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // The client gets no ticker, so counting and alerts run only on the server; the helper
        // also yields null when the requested type is not the watcher's type.
        return level.m_5776_() ? null : m_152132_(type, ModBlockEntities.FACTORY_WATCHER.get(), FactoryWatcherBlockEntity::serverTick);
    }

    /** Records the placing player as the owner. */
    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        super.m_6402_(level, pos, state, placer, stack);
        // Client-side calls and placers that are not players leave the owner unset.
        if (!level.m_5776_() && placer instanceof Player player
                && level.m_7702_(pos) instanceof FactoryWatcherBlockEntity watcher) {
            watcher.setOwner(player);
        }
    }

    /**
     * Opens the settings screen on the server, with the position as the menu's extra data, then sends
     * the settings the screen shows (name, subject, owner).
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
                                     BlockHitResult hit) {
        if (!level.m_5776_() && player instanceof ServerPlayer serverPlayer
                && level.m_7702_(pos) instanceof FactoryWatcherBlockEntity watcher) {
            NetworkHooks.openScreen(serverPlayer, new SimpleMenuProvider(
                    (id, inventory, opener) -> new FactoryWatcherMenu(id, inventory, watcher), m_49954_()),
                    buffer -> buffer.m_130064_(pos));
            ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> serverPlayer), WatcherConfigPacket.of(watcher));
        }
        // Success on the client and CONSUME on the server, which is what the screen test expects
        // from its server-side call.
        return InteractionResult.m_19078_(level.m_5776_());
    }

    @Override
    public boolean m_7899_(BlockState state) {
        return true;
    }

    @Override
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // Full strength 15 while POWERED and 0 otherwise, the same on every side since the
        // direction is not read.
        return state.m_61143_(POWERED) ? 15 : 0;
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // BaseEntityBlock would make the block invisible; MODEL draws it from its block model.
        return RenderShape.MODEL;
    }
}
