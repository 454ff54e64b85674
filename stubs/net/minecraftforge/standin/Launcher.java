// Stand-in for the game's launcher and Forge's mod loader: loads the mod, starts a server with the client's
// player joined, and runs console lines as commands at 20 ticks a second. Not the real game or loader.
package net.minecraftforge.standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class Launcher {
    /** The mod this launcher loads, as Forge finds it by its @Mod annotation. */
    public static final String MOD_CLASS = "com.brarira.BrariRa";
    private static final long TICK_NANOS = 50_000_000L;

    private static FMLJavaModLoadingContext context;
    private static String modId;

    private Launcher() {
    }

    /** Loads the mod once: its constructor, the registries in the game's order, its configs, client setup, tabs. */
    public static synchronized void loadMod(Path gameDir) throws ReflectiveOperationException {
        if (context != null) {
            return;
        }
        // The vanilla content the mod names is registered before any mod.
        List.of(Items.f_41852_, Fluids.f_76191_, ChestBlockEntity.TYPE).forEach(Object::getClass);
        Class<?> modClass = Class.forName(MOD_CLASS);
        modId = modClass.getAnnotation(Mod.class).value();
        context = new FMLJavaModLoadingContext(modId);
        modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
        IEventBus bus = context.getModEventBus();
        for (IForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS,
                ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MENU_TYPES)) {
            bus.post(new RegisterEvent(registry));
        }
        loadConfigs(gameDir);
        if (FMLEnvironment.dist == Dist.CLIENT) {
            bus.post(new FMLClientSetupEvent());
        }
        for (var tab : CreativeModeTabs.ALL) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
            bus.post(event);
            event.getEntries().forEach(item -> System.out.println("Creative tab " + tab.location() + ": " + ForgeRegistries.ITEMS.getKey(item)));
        }
    }

    /** Reads (or writes) the mod's config files under gameDir/config and tells the mod they were loaded. */
    public static void loadConfigs(Path gameDir) {
        for (ModConfig config : context.getConfigs()) {
            config.load(gameDir.resolve("config"));
            context.getModEventBus().post(new ModConfigEvent.Loading(config));
        }
    }

    /** Starts a server and joins the client's player, an operator, near the spawn. */
    public static MinecraftServer startServer(String playerName) {
        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = server.m_6846_().join(playerName, 4, server.overworld(), 0.5D, 64.0D, 2.5D);
        Minecraft.connect(server, player);
        return server;
    }

    private static void printRegistered(String kind, IForgeRegistry<?> registry) {
        registry.getKeys().stream().filter(id -> id.getNamespace().equals(modId))
                .forEach(id -> System.out.println("Registered " + kind + " " + id));
    }

    public static void main(String[] args) throws Exception {
        Path gameDir = Path.of(args.length > 0 ? args[0] : "run");
        loadMod(gameDir);
        System.out.println("Config written to " + gameDir.resolve("config").resolve(context.getConfigs().get(0).getFileName()));
        printRegistered("block", ForgeRegistries.BLOCKS);
        printRegistered("item", ForgeRegistries.ITEMS);
        printRegistered("block entity type", ForgeRegistries.BLOCK_ENTITY_TYPES);
        printRegistered("menu type", ForgeRegistries.MENU_TYPES);
        MinecraftServer server = startServer("Dev");
        System.out.println("Player Dev joined at 0.5, 64, 2.5; type commands (end of input stops the server)");

        ConcurrentLinkedQueue<String> lines = new ConcurrentLinkedQueue<>();
        AtomicBoolean inputEnded = new AtomicBoolean();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    lines.add(line);
                }
            } catch (IOException e) {
                System.err.println("Console input failed: " + e);
            }
            inputEnded.set(true);
        }, "Console reader");
        reader.setDaemon(true);
        reader.start();

        CommandSourceStack console = server.createCommandSourceStack();
        long nextTick = System.nanoTime();
        while (true) {
            boolean ended = inputEnded.get();
            for (String line = lines.poll(); line != null; line = lines.poll()) {
                if (!line.isBlank()) {
                    System.out.println("> " + line);
                    server.getCommands().performCommand(console, line.trim());
                }
            }
            if (ended) {
                System.out.println("End of input: server stopped");
                return;
            }
            server.tickServer();
            nextTick += TICK_NANOS;
            Thread.sleep(Math.max(0L, (nextTick - System.nanoTime()) / 1_000_000L));
        }
    }
}
