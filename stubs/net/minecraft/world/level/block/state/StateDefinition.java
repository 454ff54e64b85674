// Stand-in for the game's StateDefinition: only its Builder, which collects a block's properties; not the real class.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.state.properties.Property;

public final class StateDefinition<O, S> {
    private StateDefinition() {
    }

    public static class Builder<O, S> {
        public final List<Property<?>> properties = new ArrayList<>();

        /** add */
        public Builder<O, S> m_61104_(Property<?>... added) {
            // No duplicate check here, unlike the game, which throws.
            properties.addAll(List.of(added));
            return this;
        }
    }
}
