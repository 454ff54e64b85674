// Stand-in for Brigadier's Suggestions: only what this mod calls; not the real class.
package com.mojang.brigadier.suggestion;

import java.util.List;

public record Suggestions(List<String> list) {
}
