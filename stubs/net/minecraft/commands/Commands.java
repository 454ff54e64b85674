// Stand-in for the game's Commands: the dispatcher, with vanilla /setblock and /item replace only; not the real class.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

import net.minecraft.commands.arguments.ResourceLocationArgument;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.commands.arguments.item.ItemArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registers only /setblock, which takes a bare block id, places its default state and has no mode,
 * and /item replace block. The game's dispatcher holds every vanilla command, and its /setblock
 * also accepts block states and a replace, destroy or keep mode.
 */
public class Commands {
    private static final DynamicCommandExceptionType ERROR =
            new DynamicCommandExceptionType(text -> new LiteralMessage(String.valueOf(text)));

    /** A container slot named container.N. */
    private static final ArgumentType<Integer> SLOT = reader -> {
        String name = reader.readUnquotedString();
        // Only container.0 to container.99 pass here; the game's slot argument also takes other
        // names, such as hotbar.0.
        if (!name.matches("container[.][0-9]{1,2}")) {
            throw ERROR.create("Unknown slot '" + name + "'");
        }
        return Integer.parseInt(name.substring("container.".length()));
    };

    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public Commands() {
        dispatcher.register(m_82127_("setblock").requires(source -> source.m_6761_(2))
                .then(m_82129_("pos", BlockPosArgument.m_118239_())
                        .then(m_82129_("block", ResourceLocationArgument.m_106984_()).executes(Commands::setBlock))));
        dispatcher.register(m_82127_("item").requires(source -> source.m_6761_(2))
                .then(m_82127_("replace").then(m_82127_("block").then(m_82129_("pos", BlockPosArgument.m_118239_())
                        .then(m_82129_("slot", SLOT).then(m_82127_("with")
                                .then(m_82129_("item", ItemArgument.m_235279_(new CommandBuildContext()))
                                        .executes(ctx -> replaceItem(ctx, 1))
                                        .then(m_82129_("count", IntegerArgumentType.integer(1))
                                                .executes(ctx -> replaceItem(ctx, IntegerArgumentType.getInteger(ctx, "count")))))))))));
    }

    /** literal */
    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    /** argument */
    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    public CommandDispatcher<CommandSourceStack> getDispatcher() {
        return dispatcher;
    }

    public int performCommand(CommandSourceStack source, String command) {
        try {
            // Only syntax errors become a failure message here, so any other exception from a
            // command propagates; the game instead reports such an exception as a failed command.
            return dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (CommandSyntaxException e) {
            source.sendFailure(Component.m_237113_(e.getMessage()));
            return 0;
        }
    }

    private static String describe(BlockPos pos) {
        return pos.m_123341_() + ", " + pos.m_123342_() + ", " + pos.m_123343_();
    }

    private static int setBlock(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        BlockPos pos = BlockPosArgument.m_118242_(ctx, "pos");
        ResourceLocation id = ResourceLocationArgument.m_107011_(ctx, "block");
        if (!ForgeRegistries.BLOCKS.containsKey(id)) {
            throw ERROR.create("Unknown block type '" + id + "'");
        }
        if (!ctx.getSource().m_81372_().m_7731_(pos, ForgeRegistries.BLOCKS.getValue(id).m_49966_(), 3)) {
            throw ERROR.create("Could not set the block");
        }
        ctx.getSource().m_288197_(() -> Component.m_237113_("Changed the block at " + describe(pos)), true);
        return 1;
    }

    private static int replaceItem(CommandContext<CommandSourceStack> ctx, int count) throws CommandSyntaxException {
        BlockPos pos = BlockPosArgument.m_118242_(ctx, "pos");
        int slot = ctx.getArgument("slot", Integer.class);
        Item item = ItemArgument.m_120963_(ctx, "item").m_120979_();
        if (!(ctx.getSource().m_81372_().m_7702_(pos) instanceof Container container)) {
            throw ERROR.create("Target block " + describe(pos) + " is not a container");
        }
        if (slot >= container.m_6643_()) {
            throw ERROR.create("Unknown slot 'container." + slot + "'");
        }
        container.setItem(slot, new ItemStack(item, count));
        ctx.getSource().m_288197_(() -> Component.m_237113_("Replaced a slot at " + describe(pos) + " with "
                + count + " " + ForgeRegistries.ITEMS.getKey(item)), true);
        return 1;
    }
}
