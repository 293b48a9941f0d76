// Stand-in for Brigadier's StringArgumentType: here a single word.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public final class StringArgumentType implements ArgumentType<String> {
    private StringArgumentType() { }

    public static StringArgumentType word() { return new StringArgumentType(); }

    public static String getString(CommandContext<?> context, String name) { return context.getArgument(name, String.class); }

    @Override
    public String parse(String token) throws CommandSyntaxException {
        for (char c : token.toCharArray()) {
            // Accepts any Unicode letter or digit; Brigadier's unquoted words allow only ASCII
            // letters, digits and _ - . +.
            if (!(Character.isLetterOrDigit(c) || c == '_' || c == '-' || c == '.' || c == '+')) throw new CommandSyntaxException("Invalid character in word: " + token);
        }
        return token;
    }
}
