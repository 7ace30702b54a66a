/*
 * Dagger factory for PhoneTransferResponseMapper that keeps a Provider<TimeManager>; every get()
 * fetches a TimeManager and builds a new mapper via createMapper.
 */
package app.blik.mapper

import annotations.MethodMarker
import com.calnono.one.domain.common.manager.datetime.TimeManager
import dagger.internal.Factory
import javax.inject.Provider

class PhoneTransferResponseMapperProvider(
    private val timeManagerProvider: Provider<TimeManager>,
) : Factory<PhoneTransferResponseMapper> {

    override fun get() =
        PhoneTransferResponseMapperProviderFactory.createMapper(timeManagerProvider.get())

    companion object PhoneTransferResponseMapperProviderFactory {

        // Only create is @JvmStatic; Java code reaches createProvider and createMapper through the
        // PhoneTransferResponseMapperProviderFactory companion.
        @MethodMarker
        @JvmStatic
        fun create(timeManagerProvider: Provider<TimeManager>): PhoneTransferResponseMapperProvider =
            createProvider(timeManagerProvider)

        @MethodMarker
        fun createProvider(timeManagerProvider: Provider<TimeManager>) =
            PhoneTransferResponseMapperProvider(timeManagerProvider)

        @MethodMarker
        fun createMapper(timeManager: TimeManager) =
            PhoneTransferResponseMapper(timeManager)
    }
}
