/*
 * Test base: loads the mod into a game directory under target once per test class, starts a new
 * server before each test with the client's player Dev, and after each test deletes the config
 * file and reloads it. Helpers place a chest and a watcher side by side, run commands at a chosen
 * permission level, advance server ticks and edit the config by text replacement. A test-only tank
 * block entity offers a fluid handler with several tanks for the fluid tests.
 */
package com.brarira;

import com.brarira.blockentity.FactoryWatcherBlockEntity;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.standin.Launcher;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/** Boots the mod as the launcher does and starts a fresh server with the client's player "Dev" for each test. */
abstract class GameTest {
    static final Path GAME_DIR = Path.of("target", "test-game");
    static final Path CONFIG = GAME_DIR.resolve("config/brarira-common.toml");
    /**
     * CHEST and WATCHER are neighbours along x, so the watcher finds the container beside it.
     */
    static final BlockPos CHEST = new BlockPos(0, 64, 0);
    static final BlockPos WATCHER = new BlockPos(1, 64, 0);

    MinecraftServer server;
    ServerLevel level;
    ServerPlayer player;
    LocalPlayer client;
    /**
     * Collects the text of command replies; tests clear it after setup commands.
     */
    final List<String> output = new ArrayList<>();

    @BeforeAll
    static void loadMod() throws Exception {
        Launcher.loadMod(GAME_DIR);
    }

    @BeforeEach
    void startServer() {
        server = Launcher.startServer("Dev");
        level = server.overworld();
        // The only player on the fresh server is the client's player Dev.
        player = server.m_6846_().m_11314_().get(0);
        client = Minecraft.m_91087_().f_91074_;
    }

    @AfterEach
    void restoreDefaultConfig() throws IOException {
        // Deleting the file before reloading lets the next test start from the default config
        // values.
        Files.deleteIfExists(CONFIG);
        Launcher.loadConfigs(GAME_DIR);
    }

    /** Replaces text in the config file and reloads it. */
    static void config(String text, String replacement) throws IOException {
        // A plain text replace: text that does not occur leaves the file as it was without any
        // error.
        Files.writeString(CONFIG, Files.readString(CONFIG).replace(text, replacement));
        Launcher.loadConfigs(GAME_DIR);
    }

    /** Runs a command as an operator (level 2) at the watcher, keeping its replies in output. */
    int run(String command) {
        return run(2, command);
    }

    int run(int permission, String command) {
        // Replies go to output, and the source sits at the centre of WATCHER, so relative
        // coordinates point at the watcher.
        CommandSourceStack source = new CommandSourceStack(message -> output.add(message.getString()),
                Vec3.m_82512_(WATCHER), level, permission);
        return server.getCommands().performCommand(source, command);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tickServer();
        }
    }

    ChestBlockEntity chest(ItemStack... stacks) {
        // Replaces whatever stands at CHEST with a fresh chest, so earlier contents are gone;
        // stack i goes to slot i.
        level.m_7731_(CHEST, Blocks.CHEST.m_49966_(), 3);
        ChestBlockEntity chest = (ChestBlockEntity) level.m_7702_(CHEST);
        for (int slot = 0; slot < stacks.length; slot++) {
            chest.setItem(slot, stacks[slot]);
        }
        return chest;
    }

    FactoryWatcherBlockEntity watcher() {
        // Placed by command, so no placer is recorded and the owner stays unset.
        run("setblock 1 64 0 brarira:factory_watcher");
        return (FactoryWatcherBlockEntity) level.m_7702_(WATCHER);
    }

    /** A test-only block whose block entity offers a fluid handler of several tanks. */
    static final class TankBlock extends BaseEntityBlock {
        TankBlock() {
            super(BlockBehaviour.Properties.m_284310_());
        }

        @Override
        public BlockEntity m_142194_(BlockPos pos, BlockState state) {
            return new Tank(pos, state);
        }
    }

    static final TankBlock TANK_BLOCK = new TankBlock();
    /**
     * TANK_TYPE is built at class load before any Tank exists, since the Tank constructor reads
     * it.
     */
    static final BlockEntityType<Tank> TANK_TYPE = BlockEntityType.Builder.m_155273_(Tank::new, TANK_BLOCK).m_58966_(null);

    static final class Tank extends BlockEntity implements IFluidHandler {
        /**
         * Default tanks: 1500 + 500 of one fluid and 700 lava; with capacity 1000 per tank the
         * fluid tests read a total of 2000 and a capacity of 3000.
         */
        final FluidStack[] tanks = {new FluidStack(Fluids.f_76193_, 1500), new FluidStack(Fluids.LAVA, 700),
                new FluidStack(Fluids.f_76193_, 500)};
        /**
         * Reported for every tank alike; tests change it directly.
         */
        int capacity = 1000;

        Tank(BlockPos pos, BlockState state) {
            super(TANK_TYPE, pos, state);
        }

        @Override
        public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
            // Offers itself as the fluid handler on every side and nothing else for any other
            // capability.
            return capability == ForgeCapabilities.FLUID_HANDLER ? LazyOptional.of(() -> this).cast() : LazyOptional.empty();
        }

        @Override
        public int getTanks() {
            return tanks.length;
        }

        @Override
        public FluidStack getFluidInTank(int tank) {
            // Returns the array entry itself, so tests change a tank by assigning into tanks.
            return tanks[tank];
        }

        @Override
        public int getTankCapacity(int tank) {
            return capacity;
        }
    }
}
