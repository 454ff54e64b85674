// Stand-in for Forge's Event base class: only what this mod calls; not the real class.
package net.minecraftforge.eventbus.api;

public class Event {
}
