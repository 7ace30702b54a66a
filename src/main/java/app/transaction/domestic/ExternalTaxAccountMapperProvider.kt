/*
 * Dagger factory for ExternalTaxAccountMapper: provide wraps a TimeManager Provider, createMapper
 * builds from a resolved TimeManager, and get resolves the Provider and returns a new mapper on
 * each call.
 */
package app.transaction.domestic

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.domain.common.manager.datetime.TimeManager

class ExternalTaxAccountMapperProvider(
    private val timeManager: Provider<TimeManager>
) : Factory<ExternalTaxAccountMapper> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun provide(timeManager: Provider<TimeManager>): ExternalTaxAccountMapperProvider {
            // The Provider is kept unresolved until get is called.
            return ExternalTaxAccountMapperProvider(timeManager)
        }

        @JvmStatic
        @MethodMarker
        fun createMapper(timeManager: TimeManager): ExternalTaxAccountMapper {
            return ExternalTaxAccountMapper(timeManager)
        }
    }

    override fun get(): ExternalTaxAccountMapper {
        return createMapper(timeManager.get())
    }
}
