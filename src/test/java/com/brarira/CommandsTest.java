/*
 * Runs the brarira subcommands as an operator standing at the watcher and checks both the replies
 * kept in output and the watcher's settings afterwards. One test walks through each subcommand in
 * turn; the other sends invalid input and checks that each call returns 0 and the watcher keeps
 * its defaults.
 */
package com.brarira;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.brarira.blockentity.FactoryWatcherBlockEntity;
import com.brarira.blockentity.WatcherMode;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.material.Fluids;

import org.junit.jupiter.api.Test;

class CommandsTest extends GameTest {

    @Test
    void eachSubcommandChangesTheWatcherAndReportsIt() {
        chest(new ItemStack(Items.GOLD_INGOT, 20));
        FactoryWatcherBlockEntity watcher = watcher();
        // Drops the setblock reply so only subcommand replies are compared.
        output.clear();
        // The tildes resolve against the source position, the watcher's centre, so they name 1 64
        // 0.
        run("brarira item ~ ~ ~ minecraft:gold_ingot");
        run("brarira threshold 1 64 0 15");
        run("brarira name 1 64 0   Gold Stock  ");
        run("brarira redstone 1 64 0 false");
        // The info output shows the count of 20 against threshold 15, hence OK.
        run("brarira info 1 64 0");
        run("brarira mode 1 64 0 fluid");
        run("brarira fluid 1 64 0 minecraft:lava");
        assertEquals(List.of("Now watching item minecraft:gold_ingot", "Threshold set to 15 items", "Name set to Gold Stock",
                "Redstone output disabled", "Factory Watcher: Gold Stock", "Mode: Item", "Watching: minecraft:gold_ingot",
                "Threshold: 15 items", "Redstone output: disabled", "Alert cooldown: 60 s", "Count: 20 items (OK)",
                "Owner: None", "Mode set to Fluid (threshold 1000 mB)", "Now watching fluid minecraft:lava"), output);
        assertEquals(WatcherMode.FLUID, watcher.getMode());
        assertEquals(Fluids.LAVA, watcher.getMonitoredFluid());
    }

    @Test
    void errorsAreShownAndChangeNothing() {
        chest();
        FactoryWatcherBlockEntity watcher = watcher();
        output.clear();
        // All six calls fail and so sum to 0: no watcher at the chest's position, an unknown
        // fluid, the empty fluid, a blank name, a negative threshold refused by the argument, and
        // permission level 1, for which the command is reported unknown.
        assertEquals(0, run("brarira info 0 64 0") + run("brarira fluid 1 64 0 minecraft:oil")
                + run("brarira fluid 1 64 0 minecraft:empty") + run("brarira name 1 64 0    ")
                + run("brarira threshold 1 64 0 -1") + run(1, "brarira threshold 1 64 0 7"));
        assertEquals(List.of("There is no Factory Watcher at that position", "Unknown fluid: minecraft:oil",
                "Cannot watch the empty fluid: minecraft:empty", "The name cannot be blank"), output.subList(0, 4));
        assertEquals(List.of("Integer must not be less than 0, found -1", "Unknown or incomplete command"),
                List.of(output.get(4), output.get(5).substring(0, "Unknown or incomplete command".length())));
        // 128 and Iron Storage are the defaults, so no failed call changed the watcher.
        assertEquals(128, watcher.getThreshold());
        assertEquals("Iron Storage", watcher.getMonitorName());
    }
}
