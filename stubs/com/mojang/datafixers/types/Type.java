// Stand-in for DataFixerUpper's Type, only named by BlockEntityType.Builder.build: not the real class.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
