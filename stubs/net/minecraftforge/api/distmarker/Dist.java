// Stand-in for Forge's Dist: only what this mod calls; not the real enum.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
