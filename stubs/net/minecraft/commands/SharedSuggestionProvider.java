// Stand-in for the game's SharedSuggestionProvider: only what this mod calls; not the real interface.
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

import net.minecraft.resources.ResourceLocation;

/**
 * Keeps only the permission check and the resource suggestion of the game's interface.
 */
public interface SharedSuggestionProvider {
    /** hasPermission */
    boolean m_6761_(int level);

    /** suggestResource */
    static CompletableFuture<Suggestions> m_82926_(Iterable<ResourceLocation> ids, SuggestionsBuilder builder) {
        for (ResourceLocation id : ids) {
            if (id.toString().startsWith(builder.getRemaining())) {
                builder.suggest(id.toString());
            } else if (id.getPath().startsWith(builder.getRemaining())) {
                builder.suggest(id.getPath());
            }
        }
        return builder.buildFuture();
    }
}
