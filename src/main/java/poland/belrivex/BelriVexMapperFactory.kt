/*
 * Dagger factory for BelriVexMapper, held as a single object, where each get() or create() call
 * builds a new stateless mapper.
 */
package poland.belrivex

import annotations.MethodMarker
import dagger.internal.Factory

object BelriVexMapperFactory : Factory<BelriVexMapper> {
    @JvmStatic
    @MethodMarker
    fun instance(): BelriVexMapperFactory = this

    @JvmStatic
    @MethodMarker
    fun create(): BelriVexMapper = BelriVexMapper()

    override fun get(): BelriVexMapper {
        return create()
    }
}
