// Stand-in for the game's ItemStack (with Forge's item capabilities): only what this mod calls; not the real class.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.Nullable;

public final class ItemStack {
    /** EMPTY */
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    @Nullable private final Item item;
    private final int count;

    public ItemStack(@Nullable Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public ItemStack(Item item) {
        this(item, 1);
    }

    /** isEmpty */
    public boolean m_41619_() {
        return item == null || item == Items.f_41852_ || count <= 0;
    }

    /** getItem */
    public Item m_41720_() {
        return m_41619_() ? Items.f_41852_ : item;
    }

    /** getCount */
    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    /** is */
    public boolean m_150930_(Item other) {
        return m_41720_() == other;
    }

    /** getHoverName */
    public Component m_41786_() {
        // Always the translated description id here, while the game's getHoverName shows a custom
        // name from the stack's tag first.
        return Component.m_237115_(m_41720_().getDescriptionId());
    }

    public <T> LazyOptional<T> getCapability(Capability<T> capability) {
        if (capability == ForgeCapabilities.FLUID_HANDLER_ITEM && m_41720_() instanceof BucketItem bucket) {
            return LazyOptional.of(bucket::fluidHandler).cast();
        }
        return LazyOptional.empty();
    }
}
