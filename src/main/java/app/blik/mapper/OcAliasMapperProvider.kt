/*
 * Dagger factory for OcAliasMapper that keeps a Provider<TimeManager>; every get() fetches a
 * TimeManager and builds a new mapper via createMapper.
 */
package app.blik.mapper

import annotations.MethodMarker
import com.calnono.one.domain.common.manager.datetime.TimeManager
import dagger.internal.Factory
import javax.inject.Provider

class OcAliasMapperProvider(
    private val timeManagerProvider: Provider<TimeManager>,
) : Factory<OcAliasMapper> {

    override fun get() =
        OcAliasMapperProviderFactory.createMapper(timeManagerProvider.get())

    companion object OcAliasMapperProviderFactory {

        // Only create is @JvmStatic; Java code reaches createProvider and createMapper through the
        // OcAliasMapperProviderFactory companion.
        @MethodMarker
        @JvmStatic
        fun create(timeManagerProvider: Provider<TimeManager>): OcAliasMapperProvider =
            createProvider(timeManagerProvider)

        @MethodMarker
        fun createProvider(timeManagerProvider: Provider<TimeManager>) =
            OcAliasMapperProvider(timeManagerProvider)

        @MethodMarker
        fun createMapper(timeManager: TimeManager) =
            OcAliasMapper(timeManager)
    }
}
