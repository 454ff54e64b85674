// Stand-in for Brigadier's CommandDispatcher: only what this mod and the stand-in host call; not the real class.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.LinkedHashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    /** Parses input (no leading '/') against the registered tree and runs the matched command. */
    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new LinkedHashMap<>();
        Failure failure = new Failure();
        CommandNode<S> end = walk(root, reader, source, arguments, failure);
        if (end == null) {
            if (failure.error != null) {
                throw failure.error;
            }
            int stop = input.indexOf(' ', failure.position);
            String seen = input.substring(0, stop < 0 ? input.length() : stop);
            throw new SimpleCommandExceptionType(new LiteralMessage(
                    "Unknown or incomplete command: " + seen + "<--[HERE]")).create();
        }
        return end.getCommand().run(new CommandContext<>(source, input, arguments));
    }

    /** Depth-first match of the rest of the input below node; returns the executable end node or null. */
    private CommandNode<S> walk(CommandNode<S> node, StringReader reader, S source,
            Map<String, Object> arguments, Failure failure) {
        if (!reader.canRead()) {
            if (node.getCommand() != null) {
                return node;
            }
            failure.record(reader.getCursor(), null);
            return null;
        }
        if (node != root) {
            reader.read(); // the single space that every parsed node is followed by
        }
        int start = reader.getCursor();
        if (reader.canRead()) {
            for (CommandNode<S> child : node.getChildren()) {
                if (!child.canUse(source)) {
                    continue;
                }
                Map<String, Object> childArguments = new LinkedHashMap<>(arguments);
                try {
                    if (child.parse(reader, childArguments)) {
                        CommandNode<S> end = walk(child, reader, source, childArguments, failure);
                        if (end != null) {
                            arguments.putAll(childArguments);
                            return end;
                        }
                    }
                } catch (CommandSyntaxException e) {
                    failure.record(start, e);
                }
                reader.setCursor(start);
            }
        }
        failure.record(start, null);
        return null;
    }

    /** Deepest failure seen so far; at equal depth an argument's own error beats "unknown command". */
    private static final class Failure {
        int position = -1;
        CommandSyntaxException error;

        void record(int at, CommandSyntaxException e) {
            if (at > position || (at == position && error == null && e != null)) {
                position = at;
                error = e;
            }
        }
    }
}
