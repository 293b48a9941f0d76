// Stand-in for Brigadier's CommandDispatcher: runs a command line through the registered nodes,
// and suggests what may come next.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, source -> true, null, null);

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = root;
        // Splits on spaces, so no argument can span one; Brigadier parses from a StringReader
        // instead.
        for (String token : input.trim().split(" +")) {
            node = match(node, token, source, arguments);
            if (node == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        if (node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    /**
     * Takes the first usable child in order and a parse error ends the search, while Brigadier
     * prefers a literal named by the token and tries other arguments when one fails.
     */
    private CommandNode<S> match(CommandNode<S> node, String token, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) continue;
            if (child.getType() == null) {
                if (child.getName().equals(token)) return child;
            } else {
                arguments.put(child.getName(), child.getType().parse(token));
                return child;
            }
        }
        return null;
    }

    /** What the last word of a partly typed command may be, as the chat suggests it. */
    public List<String> getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
        String[] tokens = input.split(" ", -1);
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = root;
        for (int i = 0; i < tokens.length - 1 && node != null; i++) node = match(node, tokens[i], source, arguments);
        List<String> suggestions = new ArrayList<>();
        if (node == null) return suggestions;
        String last = tokens[tokens.length - 1];
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) continue;
            if (child.getType() == null) {
                if (child.getName().startsWith(last)) suggestions.add(child.getName());
            } else if (child.getSuggestions() != null) {
                suggestions.addAll(child.getSuggestions().getSuggestions(new CommandContext<>(source, arguments), new SuggestionsBuilder(last)).join().getList());
            }
        }
        return suggestions;
    }
}
