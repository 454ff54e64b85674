/*
 * Builds the admin command tree under the ROOT literal and registers it. Every branch parses a
 * block position, then reads or edits the Factory Watcher block entity found there. register
 * attaches each literal and argument chain to one handler. Each handler first calls
 * resolveWatcher, which fails the command unless that position holds a FactoryWatcherBlockEntity,
 * then reads its own typed argument, applies it through a watcher setter, sends feedback and
 * returns 1. amount chooses the item or millibucket unit from the mode, so thresholds and counts
 * display in the unit that matches the watcher.
 */
package com.brarira.command;

import com.brarira.BrariRa;
import com.brarira.BrariRaConfig;
import com.brarira.blockentity.FactoryWatcherBlockEntity;
import com.brarira.blockentity.WatcherMode;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.commands.arguments.item.ItemArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The {@code /brarira} admin/debug command tree.
 *
 * <p>All subcommands require operator level 2 and target the Factory Watcher <em>at the given
 * position</em>.
 *
 * <pre>
 * /brarira info &lt;pos&gt;
 * /brarira mode &lt;pos&gt; item|fluid
 * /brarira item &lt;pos&gt; &lt;item&gt;
 * /brarira fluid &lt;pos&gt; &lt;fluid&gt;
 * /brarira threshold &lt;pos&gt; &lt;count&gt;
 * /brarira name &lt;pos&gt; &lt;name&gt;
 * /brarira redstone &lt;pos&gt; &lt;true|false&gt;
 * </pre>
 */
public final class FactoryWatcherCommands {

    /** Root command literal. */
    public static final String ROOT = "brarira";

    /**
     * Argument names are shared between the nodes built in register and the getter calls in the
     * handlers, so renaming one side alone breaks the lookup when the command runs.
     */
    private static final String ARG_POS = "pos";
    private static final String ARG_ITEM = "item";
    private static final String ARG_FLUID = "fluid";
    private static final String ARG_THRESHOLD = "threshold";
    private static final String ARG_NAME = "name";
    private static final String ARG_ENABLED = "enabled";

    /**
     * Thrown by resolveWatcher when the position holds no block entity or a block entity of
     * another type.
     */
    private static final SimpleCommandExceptionType ERROR_NOT_A_WATCHER =
            new SimpleCommandExceptionType(Component.m_237115_("commands.brarira.not_a_watcher"));
    /**
     * Thrown by setName when setMonitorName reports that it rejected the name.
     */
    private static final SimpleCommandExceptionType ERROR_BLANK_NAME =
            new SimpleCommandExceptionType(Component.m_237115_("commands.brarira.blank_name"));
    /**
     * Thrown when the parsed id is not a key of the Forge fluid registry; the id string is passed
     * into the message.
     */
    private static final DynamicCommandExceptionType ERROR_UNKNOWN_FLUID =
            new DynamicCommandExceptionType(id -> Component.m_237110_("commands.brarira.unknown_fluid", id));
    /**
     * Thrown when a registered id resolves to null or to Fluids.f_76191_, so the watcher is never
     * given either value.
     */
    private static final DynamicCommandExceptionType ERROR_EMPTY_FLUID =
            new DynamicCommandExceptionType(id -> Component.m_237110_("commands.brarira.empty_fluid", id));

    /** Tab-completion of fluid registry ids. */
    private static final SuggestionProvider<CommandSourceStack> FLUID_SUGGESTIONS =
            (ctx, builder) -> SharedSuggestionProvider.m_82926_(ForgeRegistries.FLUIDS.getKeys(), builder);

    /**
     * All members are static, so no instance is ever needed.
     */
    private FactoryWatcherCommands() {}

    /** Registers the command tree. */
    public static void register(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // The permission check sits on the root node, and every subcommand is a child of it, so
        // operator level 2 is required for all of them.
        LiteralArgumentBuilder<CommandSourceStack> root = Commands.m_82127_(ROOT)
                .requires(source -> source.m_6761_(2));

        root.then(Commands.m_82127_("info")
                .then(Commands.m_82129_(ARG_POS, BlockPosArgument.m_118239_())
                        .executes(FactoryWatcherCommands::info)));

        // The two trailing literals pick the mode directly, so there is no mode argument to parse
        // or validate.
        root.then(Commands.m_82127_("mode")
                .then(Commands.m_82129_(ARG_POS, BlockPosArgument.m_118239_())
                        .then(Commands.m_82127_("item").executes(ctx -> setMode(ctx, WatcherMode.ITEM)))
                        .then(Commands.m_82127_("fluid").executes(ctx -> setMode(ctx, WatcherMode.FLUID)))));

        // The item argument is built from the event's build context, so it can only be created
        // inside register.
        root.then(Commands.m_82127_("item")
                .then(Commands.m_82129_(ARG_POS, BlockPosArgument.m_118239_())
                        .then(Commands.m_82129_(ARG_ITEM, ItemArgument.m_235279_(event.getBuildContext()))
                                .executes(FactoryWatcherCommands::setItem))));

        // The fluid is parsed as a plain resource location, so any id passes parsing; setFluid
        // checks it against the registry. FLUID_SUGGESTIONS only offers registry keys for
        // tab-completion and restricts nothing.
        root.then(Commands.m_82127_("fluid")
                .then(Commands.m_82129_(ARG_POS, BlockPosArgument.m_118239_())
                        .then(Commands.m_82129_(ARG_FLUID, ResourceLocationArgument.m_106984_())
                                .suggests(FLUID_SUGGESTIONS)
                                .executes(FactoryWatcherCommands::setFluid))));

        // integer(0) rejects negative values at parse time and sets no upper bound, so 0 up to
        // Integer.MAX_VALUE reaches setThreshold.
        root.then(Commands.m_82127_("threshold")
                .then(Commands.m_82129_(ARG_POS, BlockPosArgument.m_118239_())
                        .then(Commands.m_82129_(ARG_THRESHOLD, IntegerArgumentType.integer(0))
                                .executes(FactoryWatcherCommands::setThreshold))));

        // greedyString takes the rest of the input, spaces included, which is why the name must be
        // the last argument.
        root.then(Commands.m_82127_("name")
                .then(Commands.m_82129_(ARG_POS, BlockPosArgument.m_118239_())
                        .then(Commands.m_82129_(ARG_NAME, StringArgumentType.greedyString())
                                .executes(FactoryWatcherCommands::setName))));

        root.then(Commands.m_82127_("redstone")
                .then(Commands.m_82129_(ARG_POS, BlockPosArgument.m_118239_())
                        .then(Commands.m_82129_(ARG_ENABLED, BoolArgumentType.bool())
                                .executes(FactoryWatcherCommands::setRedstone))));

        // Called after every child is attached, so the whole tree is registered in a single call.
        dispatcher.register(root);
        BrariRa.LOGGER.debug("Registered /{}", ROOT);
    }

    // ----- subcommands
    // -----------------------------------------------------------------

    private static int setMode(CommandContext<CommandSourceStack> ctx, WatcherMode mode) throws CommandSyntaxException {
        FactoryWatcherBlockEntity watcher = resolveWatcher(ctx);
        watcher.setMode(mode);
        // The stored threshold is not changed, only shown again in the new unit; for example, a
        // threshold of 500 becomes "500" under the millibuckets key after switching to fluid mode.
        ctx.getSource().m_288197_(
                () -> Component.m_237110_("commands.brarira.mode.set",
                        Component.m_237115_(mode.translationKey()), amount(mode, watcher.getThreshold())),
                true);
        return 1;
    }

    private static int setItem(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        FactoryWatcherBlockEntity watcher = resolveWatcher(ctx);
        Item item = ItemArgument.m_120963_(ctx, ARG_ITEM).m_120979_();
        watcher.setMonitoredItem(item);

        // The id is resolved before the feedback lambda is built, so the lambda captures a
        // finished string.
        String key = itemId(item);
        ctx.getSource().m_288197_(
                () -> Component.m_237110_("commands.brarira.item.set", key), true);
        return 1;
    }

    private static int setFluid(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        FactoryWatcherBlockEntity watcher = resolveWatcher(ctx);
        ResourceLocation fluidId = ResourceLocationArgument.m_107011_(ctx, ARG_FLUID);

        // Checking containsKey before getValue lets an unknown id produce its own error instead of
        // falling through to the empty-fluid check.
        if (!ForgeRegistries.FLUIDS.containsKey(fluidId)) {
            throw ERROR_UNKNOWN_FLUID.create(fluidId.toString());
        }

        Fluid fluid = ForgeRegistries.FLUIDS.getValue(fluidId);
        // The null test covers any lookup that yields no fluid even after containsKey passed.
        if (fluid == null || fluid == Fluids.f_76191_) {
            throw ERROR_EMPTY_FLUID.create(fluidId.toString());
        }

        watcher.setMonitoredFluid(fluid);
        ctx.getSource().m_288197_(
                () -> Component.m_237110_("commands.brarira.fluid.set", fluidId.toString()), true);
        return 1;
    }

    private static int setThreshold(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        FactoryWatcherBlockEntity watcher = resolveWatcher(ctx);
        // The value is already at least 0 because of the bound set in register.
        int threshold = IntegerArgumentType.getInteger(ctx, ARG_THRESHOLD);
        watcher.setThreshold(threshold);
        // The unit comes from the watcher's current mode, so the same number reads as items or as
        // mB depending on that mode.
        ctx.getSource().m_288197_(
                () -> Component.m_237110_("commands.brarira.threshold.set",
                        amount(watcher.getMode(), threshold)),
                true);
        return 1;
    }

    private static int setName(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        FactoryWatcherBlockEntity watcher = resolveWatcher(ctx);
        String name = StringArgumentType.getString(ctx, ARG_NAME);
        // On rejection the command throws before any feedback is sent, so nothing is reported as
        // changed.
        if (!watcher.setMonitorName(name)) {
            throw ERROR_BLANK_NAME.create();
        }
        // Reading the name back from the watcher makes the feedback show the value the watcher
        // stored, not the raw typed text.
        String applied = watcher.getMonitorName();
        ctx.getSource().m_288197_(
                () -> Component.m_237110_("commands.brarira.name.set", applied), true);
        return 1;
    }

    private static int setRedstone(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        FactoryWatcherBlockEntity watcher = resolveWatcher(ctx);
        boolean enabled = BoolArgumentType.getBool(ctx, ARG_ENABLED);
        watcher.setRedstoneEnabled(enabled);
        ctx.getSource().m_288197_(
                () -> Component.m_237110_("commands.brarira.redstone.set",
                        Component.m_237115_(enabled
                                ? "commands.brarira.enabled" : "commands.brarira.disabled")),
                true);
        return 1;
    }

    private static int info(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        FactoryWatcherBlockEntity watcher = resolveWatcher(ctx);
        CommandSourceStack src = ctx.getSource();

        // Mode and count are read once, so every line below uses the same snapshot of both. The
        // other values are read from the watcher inside each lambda.
        WatcherMode mode = watcher.getMode();
        int count = watcher.getLastCount();

        // Each info line passes false, unlike the setters, which pass true with their feedback.
        src.m_288197_(() -> Component.m_237110_("commands.brarira.info.header",
                watcher.getMonitorName()), false);
        src.m_288197_(() -> Component.m_237110_("commands.brarira.info.mode",
                Component.m_237115_(mode.translationKey())), false);
        src.m_288197_(() -> Component.m_237110_("commands.brarira.info.monitored",
                watcher.getSubjectId()), false);
        src.m_288197_(() -> Component.m_237110_("commands.brarira.info.threshold",
                amount(mode, watcher.getThreshold())), false);
        src.m_288197_(() -> Component.m_237110_("commands.brarira.info.redstone",
                Component.m_237115_(watcher.isRedstoneEnabled()
                        ? "commands.brarira.enabled" : "commands.brarira.disabled")), false);
        // The tank capacity is shown only in fluid mode; item mode skips this line.
        if (mode == WatcherMode.FLUID) {
            src.m_288197_(() -> Component.m_237110_("commands.brarira.info.capacity",
                    watcher.getTankCapacityMb()), false);
        }
        // The cooldown comes from the mod config, not from the watcher, so every watcher shows the
        // same value.
        src.m_288197_(() -> Component.m_237110_("commands.brarira.info.cooldown",
                Component.m_237110_("gui.brarira.seconds", BrariRaConfig.notificationCooldownSeconds())),
                false);
        // A count of -1 selects the count-unknown message without unit or status. Any other value
        // is shown with its unit and the watcher's status key.
        src.m_288197_(() -> count == -1
                ? Component.m_237115_("commands.brarira.info.count_unknown")
                : Component.m_237110_("commands.brarira.info.count",
                        amount(mode, count), Component.m_237115_(watcher.getStatus().translationKey())), false);
        // A null owner name shows the "none" key; otherwise the name is shown as literal text.
        src.m_288197_(() -> Component.m_237110_("commands.brarira.info.owner",
                watcher.getOwnerName() == null
                        ? Component.m_237115_("gui.brarira.none")
                        : Component.m_237113_(watcher.getOwnerName())), false);
        return 1;
    }

    // ----- helpers
    // ---------------------------------------------------------------

    /** Resolves the {@link FactoryWatcherBlockEntity} at the {@code pos} argument or throws. */
    private static FactoryWatcherBlockEntity resolveWatcher(CommandContext<CommandSourceStack> ctx)
            throws CommandSyntaxException {
        BlockPos pos = BlockPosArgument.m_118242_(ctx, ARG_POS);
        ServerLevel level = ctx.getSource().m_81372_();
        // The pattern match fails for a null block entity as well as for any other type, so both
        // cases end in ERROR_NOT_A_WATCHER.
        if (level.m_7702_(pos) instanceof FactoryWatcherBlockEntity watcher) {
            return watcher;
        }
        throw ERROR_NOT_A_WATCHER.create();
    }

    /** Renders {@code value} of the right unit ({@code items} vs {@code mB}) for {@code mode}. */
    private static Component amount(WatcherMode mode, int value) {
        // Only FLUID selects millibuckets, and every other mode falls back to items; for example,
        // (FLUID, 1000) renders through gui.brarira.millibuckets with 1000, and (ITEM, 64) through
        // gui.brarira.items with 64.
        return mode == WatcherMode.FLUID
                ? Component.m_237110_("gui.brarira.millibuckets", value)
                : Component.m_237110_("gui.brarira.items", value);
    }

    /** Item registry id string, e.g. {@code "minecraft:iron_ingot"}. */
    private static String itemId(Item item) {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(item);
        // When the registry has no key for the item, its toString() is used, so the feedback still
        // has a string to show.
        return key == null ? item.toString() : key.toString();
    }
}
