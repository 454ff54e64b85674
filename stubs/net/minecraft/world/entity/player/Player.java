// Stand-in for the game's Player: only what this mod calls; not the real class.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public abstract class Player extends LivingEntity {
    private final GameProfile profile;
    private final Inventory inventory = new Inventory(this);
    @Nullable public AbstractContainerMenu f_36096_;

    protected Player(Level level, GameProfile profile) {
        super(level, profile.getId());
        this.profile = profile;
    }

    /** getGameProfile */
    public GameProfile m_36316_() {
        return profile;
    }

    public Inventory getInventory() {
        return inventory;
    }

    @Override
    public Component m_7755_() {
        return Component.m_237113_(profile.getName());
    }

    /** displayClientMessage */
    public void m_5661_(Component message, boolean actionBar) {
    }

    public void closeContainer() {
        // Clears the open menu to null, while the game falls back to the player's own inventory
        // menu, so there it is never null.
        f_36096_ = null;
    }
}
