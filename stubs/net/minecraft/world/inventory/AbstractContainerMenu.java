// Stand-in for the game's AbstractContainerMenu: data slots synced to the client menu; not the real class.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractContainerMenu {
    private record DataSlot(ContainerData data, int index) {
    }

    private final MenuType<?> menuType;
    /** containerId */
    public final int f_38840_;
    private final List<DataSlot> dataSlots = new ArrayList<>();
    private final List<Integer> sentValues = new ArrayList<>();
    @Nullable private BiConsumer<Integer, Integer> synchronizer;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    public MenuType<?> getType() {
        return menuType;
    }

    /** addDataSlots */
    protected void m_38884_(ContainerData data) {
        for (int i = 0; i < data.m_6499_(); i++) {
            dataSlots.add(new DataSlot(data, i));
            sentValues.add(0);
        }
    }

    public void setSynchronizer(BiConsumer<Integer, Integer> synchronizer) {
        this.synchronizer = synchronizer;
        for (int slot = 0; slot < dataSlots.size(); slot++) {
            sentValues.set(slot, dataSlots.get(slot).data().m_6413_(dataSlots.get(slot).index()));
            synchronizer.accept(slot, sentValues.get(slot));
        }
    }

    /** broadcastChanges */
    public void m_38946_() {
        for (int slot = 0; slot < dataSlots.size(); slot++) {
            int value = dataSlots.get(slot).data().m_6413_(dataSlots.get(slot).index());
            if (value != sentValues.get(slot)) {
                sentValues.set(slot, value);
                if (synchronizer != null) {
                    synchronizer.accept(slot, value);
                }
            }
        }
    }

    /** The game sends each value as a 16-bit short, so the client reads (short) value. */
    public void setData(int slot, int value) {
        // The int is cut to 16 bits before it is stored, so 40000 is kept as -25536, while the
        // game's setData stores the value whole.
        dataSlots.get(slot).data().m_8050_(dataSlots.get(slot).index(), (short) value);
    }

    /** clickMenuButton */
    public boolean m_6366_(Player player, int id) {
        return false;
    }

    /** stillValid */
    public abstract boolean m_6875_(Player player);

    /** quickMoveStack */
    public abstract ItemStack m_7648_(Player player, int index);
}
