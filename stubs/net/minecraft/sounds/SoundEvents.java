// Stand-in for the game's SoundEvents: only what this mod calls; not the real class.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    /** NOTE_BLOCK_CHIME */
    public static final Holder.Reference<SoundEvent> f_12211_ = sound("block.note_block.chime");
    /** NOTE_BLOCK_PLING */
    public static final Holder.Reference<SoundEvent> f_12216_ = sound("block.note_block.pling");

    private SoundEvents() {
    }

    private static Holder.Reference<SoundEvent> sound(String name) {
        return new Holder.Reference<>(new SoundEvent(new ResourceLocation("minecraft", name)));
    }
}
