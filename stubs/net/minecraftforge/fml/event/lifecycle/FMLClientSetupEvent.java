// Stand-in for Forge's FMLClientSetupEvent, fired on the mod bus on the client: not the real class.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
    public void enqueueWork(Runnable work) {
        // Runs at once; Forge queues this for the main thread.
        work.run();
    }
}
