// Stand-in for the game's Holder (a registered value): only what this mod calls; not the real class.
package net.minecraft.core;

public interface Holder<T> {
    /** value */
    T m_203334_();

    record Reference<T>(T value) implements Holder<T> {
        @Override
        public T m_203334_() {
            return value;
        }
    }
}
