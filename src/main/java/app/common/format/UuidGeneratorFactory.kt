/*
 * Stateless Dagger factory object: getInstance returns the object itself, and each get() creates a
 * new UuidGenerator.
 */
package app.common.format

import annotations.MethodMarker
import dagger.internal.Factory

object UuidGeneratorFactory : Factory<UuidGenerator> {
    @MethodMarker
    fun getInstance(): UuidGeneratorFactory = this

    @MethodMarker
    fun provideUuidGenerator(): UuidGenerator = UuidGenerator()

    override fun get(): UuidGenerator {
        return provideUuidGenerator()
    }
}
