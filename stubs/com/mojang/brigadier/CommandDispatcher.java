// Stand-in for Brigadier's CommandDispatcher: only what this mod calls; not the real class.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");
    private int failedAt;
    private CommandSyntaxException error;

    /**
     * Returns nothing here, unlike Brigadier's register, which returns the built literal node.
     */
    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        failedAt = -1;
        Map<String, Object> values = new HashMap<>();
        Command<S> command = walk(root, new StringReader(input), source, values);
        if (command == null) {
            throw error != null ? error : new CommandSyntaxException(new LiteralMessage(
                    "Unknown or incomplete command: " + input.substring(0, failedAt) + "<--[HERE]"));
        }
        // Runs the one matched command; Brigadier's execute also follows redirects and forks,
        // which this stub does not have.
        return command.run(new CommandContext<>(source, values));
    }

    /** Depth-first match of the rest of the input below node; returns the command reached or null. */
    private Command<S> walk(ArgumentBuilder<S, ?> node, StringReader reader, S source, Map<String, Object> values)
            throws CommandSyntaxException {
        if (!reader.canRead() && node.getCommand() != null) {
            return node.getCommand();
        }
        if (node != root && reader.canRead() && reader.read() != ' ') {
            throw new CommandSyntaxException(new LiteralMessage(
                    "Expected whitespace to end one argument, but found trailing data"));
        }
        int start = reader.cursor;
        for (ArgumentBuilder<S, ?> child : node.getArguments()) {
            if (!reader.canRead() || !child.getRequirement().test(source)) {
                continue;
            }
            Map<String, Object> childValues = new HashMap<>(values);
            try {
                if (child.getType() != null) {
                    childValues.put(child.getName(), child.getType().parse(reader));
                } else if (!reader.readUnquotedString().equals(child.getName())) {
                    reader.cursor = start;
                    continue;
                }
                Command<S> command = walk(child, reader, source, childValues);
                if (command != null) {
                    values.putAll(childValues);
                    return command;
                }
            } catch (CommandSyntaxException e) {
                fail(start, e);
            }
            reader.cursor = start;
        }
        fail(start, null);
        return null;
    }

    /** Keeps the deepest failure; at the same depth an argument's own error beats the generic one. */
    private void fail(int at, CommandSyntaxException e) {
        if (at > failedAt || at == failedAt && error == null) {
            failedAt = at;
            error = e;
        }
    }
}
