// Stand-in for the game's Fluid: only what this mod calls; not the real class.
package net.minecraft.world.level.material;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;

public class Fluid {
    private final Supplier<Item> bucket;

    public Fluid(Supplier<Item> bucket) {
        this.bucket = bucket;
    }

    /** getBucket */
    public Item m_6859_() {
        return bucket.get();
    }

    /** isSame */
    public boolean m_6212_(Fluid fluid) {
        return fluid == this;
    }
}
