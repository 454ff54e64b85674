// Stand-in for the game's launcher and Forge's mod loader: loads the mod, starts a server with the client's
// player joined, and runs console lines as commands at 20 ticks a second. Not the real game or loader.
package net.minecraftforge.standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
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
    public static final String MOD_CLASS = "com.brarira.BrariRa";

    private static FMLJavaModLoadingContext context;
    private static String modId;

    private Launcher() {
    }

    public static synchronized void loadMod(Path gameDir) throws ReflectiveOperationException {
        if (context != null) {
            return;
        }
        // The vanilla content the mod names is registered before any mod.
        List.of(Items.f_41852_, Fluids.f_76191_, ChestBlockEntity.TYPE).forEach(Object::getClass);
        // Forge finds mod classes by scanning for the @Mod annotation; this stub loads only this
        // one named class.
        Class<?> modClass = Class.forName(MOD_CLASS);
        modId = modClass.getAnnotation(Mod.class).value();
        context = new FMLJavaModLoadingContext(modId);
        modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
        IEventBus bus = context.getModEventBus();
        // Forge fires RegisterEvent for every registry; only these four fire here, so entries in
        // any other registry, fluids included, stay empty and their RegistryObject.get throws.
        for (IForgeRegistry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS,
                ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MENU_TYPES)) {
            bus.post(new RegisterEvent(registry));
        }
        loadConfigs(gameDir);
        if (FMLEnvironment.dist == Dist.CLIENT) {
            bus.post(new FMLClientSetupEvent());
        }
        // Forge fires this event whenever tab contents are rebuilt; here it fires once per tab, at
        // load only.
        for (var tab : CreativeModeTabs.ALL) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
            bus.post(event);
            event.getEntries().forEach(item -> System.out.println("Creative tab " + tab.location() + ": " + ForgeRegistries.ITEMS.getKey(item)));
        }
    }

    public static void loadConfigs(Path gameDir) {
        for (ModConfig config : context.getConfigs()) {
            config.load(gameDir.resolve("config"));
            context.getModEventBus().post(new ModConfigEvent.Loading(config));
        }
    }

    public static MinecraftServer startServer(String playerName) {
        MinecraftServer server = new MinecraftServer();
        // A new player on a real server spawns near the world spawn point; here every player joins
        // at this fixed position.
        ServerPlayer player = server.m_6846_().join(playerName, server.overworld(), 0.5D, 64.0D, 2.5D);
        Minecraft.connect(server, player);
        return server;
    }

    public static void main(String[] args) throws Exception {
        Path gameDir = Path.of(args.length > 0 ? args[0] : "run");
        loadMod(gameDir);
        System.out.println("Config: " + gameDir.resolve("config").resolve(context.getConfigs().get(0).getFileName()));
        List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MENU_TYPES)
                .forEach(registry -> registry.getKeys().stream().filter(id -> id.getNamespace().equals(modId))
                        .forEach(id -> System.out.println("Registered " + registry + " " + id)));
        MinecraftServer server = startServer("Dev");
        System.out.println("Player Dev joined at 0.5, 64, 2.5; end of input stops the server");

        ConcurrentLinkedQueue<String> lines = new ConcurrentLinkedQueue<>();
        AtomicBoolean inputEnded = new AtomicBoolean();
        Thread reader = new Thread(() -> {
            new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)).lines().forEach(lines::add);
            inputEnded.set(true);
        });
        reader.setDaemon(true);
        reader.start();
        CommandSourceStack console = server.createCommandSourceStack();
        for (long nextTick = System.nanoTime(); ; nextTick += 50_000_000L) {
            boolean ended = inputEnded.get();
            for (String line = lines.poll(); line != null; line = lines.poll()) {
                System.out.println("> " + line);
                server.getCommands().performCommand(console, line.trim());
            }
            if (ended) {
                return;
            }
            server.tickServer();
            Thread.sleep(Math.max(0L, (nextTick + 50_000_000L - System.nanoTime()) / 1_000_000L));
        }
    }
}
