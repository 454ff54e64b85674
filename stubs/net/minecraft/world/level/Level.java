// Stand-in for the game's Level: blocks, block entities and their tickers in a loaded area; not the real class.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class Level implements BlockGetter {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create("dimension", "overworld");
    public static final ResourceKey<Level> NETHER = ResourceKey.create("dimension", "the_nether");
    /** The build height, and the loaded area around the spawn, in blocks. */
    public static final int MIN_Y = -64;
    public static final int MAX_Y = 319;
    public static final int LOADED_RADIUS = 256;

    @Nullable private final MinecraftServer server;
    private final ResourceKey<Level> dimension;
    private final boolean clientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Map<BlockEntity, BlockEntityTicker<BlockEntity>> tickers = new LinkedHashMap<>();
    private long gameTime;

    public Level(@Nullable MinecraftServer server, ResourceKey<Level> dimension, boolean clientSide) {
        this.server = server;
        this.dimension = dimension;
        this.clientSide = clientSide;
    }

    /** dimension */
    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    /** isClientSide */
    public boolean m_5776_() {
        return clientSide;
    }

    /** getServer */
    @Nullable
    public MinecraftServer m_7654_() {
        return server;
    }

    /** getGameTime */
    public long m_46467_() {
        return gameTime;
    }

    public boolean isInWorldBounds(BlockPos pos) {
        return pos.m_123342_() >= MIN_Y && pos.m_123342_() <= MAX_Y;
    }

    /** isLoaded */
    public boolean m_46749_(BlockPos pos) {
        // Loaded here means inside the build height with |x| and |z| below 256, so x = 255 counts
        // and x = 256 does not, while the game asks whether the chunk holding the position is
        // loaded.
        return isInWorldBounds(pos) && Math.abs(pos.m_123341_()) < LOADED_RADIUS && Math.abs(pos.m_123343_()) < LOADED_RADIUS;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        // An unset position reads as plain air even outside the build height, where the game gives
        // void air.
        return blocks.getOrDefault(pos, Blocks.AIR.m_49966_());
    }

    @Override
    @Nullable
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /** setBlock: a new block's block entity replaces the old one (setRemoved), joins the level (onLoad) and gets its ticker. */
    @SuppressWarnings("unchecked")
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (!m_46749_(pos) || old.equals(state)) {
            return false;
        }
        blocks.put(pos, state);
        BlockEntity existing = blockEntities.get(pos);
        if (existing != null && old.m_60734_() == state.m_60734_()) {
            existing.setBlockState(state);
        } else {
            if (existing != null) {
                blockEntities.remove(pos);
                tickers.remove(existing);
                existing.m_7651_();
            }
            if (state.m_60734_() instanceof EntityBlock entityBlock) {
                BlockEntity blockEntity = entityBlock.m_142194_(pos, state);
                if (blockEntity != null) {
                    blockEntity.setLevel(this);
                    blockEntities.put(pos, blockEntity);
                    BlockEntityTicker<?> ticker = entityBlock.m_142354_(this, state, blockEntity.getType());
                    if (ticker != null) {
                        tickers.put(blockEntity, (BlockEntityTicker<BlockEntity>) ticker);
                    }
                    blockEntity.onLoad();
                }
            }
        }
        // Only bit 1 is read here, while the game also acts on other bits, such as 2, which sends
        // the change to clients.
        if ((flags & 1) != 0) {
            m_46672_(pos, state.m_60734_());
        }
        return true;
    }

    /** updateNeighborsAt: no block in the stand-in reacts to its neighbours, so nothing follows. */
    public void m_46672_(BlockPos pos, Block block) {
    }

    /** One game tick: the clock advances and every block entity ticker runs once. */
    public void tick() {
        gameTime++;
        for (Map.Entry<BlockEntity, BlockEntityTicker<BlockEntity>> entry : new ArrayList<>(tickers.entrySet())) {
            BlockEntity blockEntity = entry.getKey();
            if (!blockEntity.m_58901_()) {
                entry.getValue().tick(this, blockEntity.m_58899_(), blockEntity.m_58900_(), blockEntity);
            }
        }
    }
}
