// Stand-in for Brigadier's SuggestionsBuilder.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
    private final String remaining;
    private final List<String> suggestions = new ArrayList<>();

    public SuggestionsBuilder(String remaining) { this.remaining = remaining; }


    public SuggestionsBuilder suggest(String text) {
        // Keeps only prefix matches here, where Brigadier skips only text equal to the remaining
        // input.
        if (text.startsWith(remaining)) suggestions.add(text);
        return this;
    }

    public CompletableFuture<Suggestions> buildFuture() { return CompletableFuture.completedFuture(new Suggestions(List.copyOf(suggestions))); }
}
