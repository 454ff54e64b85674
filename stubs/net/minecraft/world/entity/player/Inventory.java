// Stand-in for the game's player Inventory: only what this mod calls; not the real class.
package net.minecraft.world.entity.player;

public class Inventory {
    public final Player player;

    public Inventory(Player player) {
        this.player = player;
    }
}
