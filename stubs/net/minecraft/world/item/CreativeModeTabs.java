// Stand-in for the game's CreativeModeTabs: the vanilla tab keys; not the real class.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.resources.ResourceKey;

public final class CreativeModeTabs {
    /** BUILDING_BLOCKS */
    public static final ResourceKey<CreativeModeTab> f_256788_ = key("building_blocks");

    /** Every vanilla tab key, in the game's order. */
    public static final List<ResourceKey<CreativeModeTab>> ALL = List.of(f_256788_, key("colored_blocks"),
            key("natural_blocks"), key("functional_blocks"), key("redstone_blocks"), key("tools_and_utilities"),
            key("combat"), key("food_and_drinks"), key("ingredients"), key("spawn_eggs"));

    private CreativeModeTabs() {
    }

    private static ResourceKey<CreativeModeTab> key(String name) {
        return ResourceKey.create("creative_mode_tab", name);
    }
}
