/*
 * Defers registration of the menu type used to open a FactoryWatcherMenu.
 */
package com.brarira.registry;

import com.brarira.BrariRa;
import com.brarira.menu.FactoryWatcherMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModMenus {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, BrariRa.MOD_ID);

    /**
     * IForgeMenuType builds the client-side menu from the extra data the server sends when opening
     * it, so fromNetwork must read that buffer in the order it was written.
     */
    public static final RegistryObject<MenuType<FactoryWatcherMenu>> FACTORY_WATCHER = MENUS.register(
            "factory_watcher", () -> IForgeMenuType.create(FactoryWatcherMenu::fromNetwork));

    private ModMenus() {
    }
}
