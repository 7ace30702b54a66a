/*
 * Dagger factory for CylaRelMapper that holds Provider handles for TimeManager and
 * TaxAccountTypeRecognizer; provide wraps the handles in a factory, and createMapper builds a
 * mapper from already resolved instances, which get uses after resolving both handles.
 */
package app.transaction.domestic

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.sendmoney.domain.usecase.selveria.validation.TaxAccountTypeRecognizer

class CylaRelMapperProvider(
    private val timeManager: Provider<TimeManager>,
    private val accountRecognizer: Provider<TaxAccountTypeRecognizer>
) : Factory<CylaRelMapper> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun provide(timeManager: Provider<TimeManager>, accountRecognizer: Provider<TaxAccountTypeRecognizer>): CylaRelMapperProvider {
            // Stores the Provider handles without calling them, so neither dependency is resolved
            // until get runs.
            return CylaRelMapperProvider(timeManager, accountRecognizer)
        }

        @JvmStatic
        @MethodMarker
        fun createMapper(timeManager: TimeManager, accountRecognizer: TaxAccountTypeRecognizer): CylaRelMapper {
            return CylaRelMapper(timeManager, accountRecognizer)
        }
    }

    /**
     * Each call resolves both dependencies and returns a new CylaRelMapper.
     */
    override fun get(): CylaRelMapper {
        return createMapper(timeManager.get(), accountRecognizer.get())
    }
}
