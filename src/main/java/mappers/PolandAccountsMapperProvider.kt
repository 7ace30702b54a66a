/*
 * Dagger factory for PolandAccountsMapper: provider hands back this singleton object, while create
 * and get return a new mapper instance each time.
 */
package mappers

import dagger.internal.Factory
import annotations.MethodMarker

object PolandAccountsMapperProvider : Factory<PolandAccountsMapper> {
    @JvmStatic
    @MethodMarker
    fun provider(): PolandAccountsMapperProvider {
        return this
    }

    @JvmStatic
    @MethodMarker
    fun create(): PolandAccountsMapper {
        return PolandAccountsMapper()
    }

    override fun get(): PolandAccountsMapper {
        return create()
    }
}
