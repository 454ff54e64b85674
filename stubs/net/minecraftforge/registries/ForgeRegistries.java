// Stand-in for Forge's ForgeRegistries: only the registries this mod uses; not the real class.
package net.minecraftforge.registries;

import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.material.Fluid;

public final class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>("blocks", "minecraft:air");
    public static final IForgeRegistry<Fluid> FLUIDS = new ForgeRegistry<>("fluids", "minecraft:empty");
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>("items", "minecraft:air");
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = new ForgeRegistry<>("block_entity_types", null);
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = new ForgeRegistry<>("menu_types", null);

    private ForgeRegistries() {
    }
}
