// Stand-in for the game's ItemArgument: an item id from the registry; not the real class.
package net.minecraft.commands.arguments.item;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Takes a bare item id only, without the components or NBT the game's item argument accepts, and
 * ignores the build context.
 */
public class ItemArgument implements ArgumentType<ItemInput> {
    private static final DynamicCommandExceptionType ERROR_UNKNOWN_ITEM =
            new DynamicCommandExceptionType(id -> new LiteralMessage("Unknown item '" + id + "'"));

    /** item */
    public static ItemArgument m_235279_(CommandBuildContext context) {
        return new ItemArgument();
    }

    /** getItem */
    public static <S> ItemInput m_120963_(CommandContext<S> ctx, String name) {
        return ctx.getArgument(name, ItemInput.class);
    }

    @Override
    public ItemInput parse(StringReader reader) throws CommandSyntaxException {
        String text = reader.readUnquotedString();
        ResourceLocation id = ResourceLocation.m_135820_(text);
        if (id == null || !ForgeRegistries.ITEMS.containsKey(id)) {
            throw ERROR_UNKNOWN_ITEM.create(text);
        }
        return new ItemInput(ForgeRegistries.ITEMS.getValue(id));
    }
}
