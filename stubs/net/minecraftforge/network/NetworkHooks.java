// Stand-in for Forge's NetworkHooks: opens a menu on the server and its screen on the player's client; not the real class.
package net.minecraftforge.network;

import java.util.function.Consumer;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public final class NetworkHooks {
    private NetworkHooks() {
    }

    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        if (player.f_36096_ != null) {
            player.closeContainer();
        }
        int containerId = player.nextContainerCounter();
        AbstractContainerMenu menu = provider.createMenu(containerId, player.getInventory(), player);
        if (menu == null) {
            return;
        }
        player.f_36096_ = menu;
        FriendlyByteBuf extraData = new FriendlyByteBuf();
        extraDataWriter.accept(extraData);
        LocalPlayer client = player.client();
        // Forge sends the client a packet to open the screen; this stub builds the client menu and
        // screen directly, and only when the player's client runs in this process.
        if (client != null) {
            AbstractContainerMenu clientMenu = menu.getType().create(containerId, client.getInventory(), extraData);
            client.f_36096_ = clientMenu;
            MenuScreens.open(clientMenu, client.getInventory(), provider.getDisplayName());
            menu.setSynchronizer(clientMenu::setData);
        }
    }
}
