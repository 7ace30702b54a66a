/*
 * Builds StoreCardUseCase instances for dependency injection. It holds providers for four
 * dependencies: the app repository, the selected card repository, the currency format options that
 * supply the PFM id switch, and the dispatcher provider. Each get call resolves all four and hands
 * them to newInstance, which builds the use case.
 */
package es.landatec.apps.domain.use_cases.generic_storage_cases

import javax.inject.Provider as a_2
import annotations.MethodMarker as c_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.cardselection.SelectedCardRepository
import currency.format.CurrencyFormatOptions
import app.repository.AppRepository
class StoreCardUseCaseFactory(
    private val appRepositoryProvider: a_2<AppRepository>,
    private val selectedCardRepositoryProvider: a_2<SelectedCardRepository>,
    private val coreConfigProvider: a_2<CurrencyFormatOptions>,
    private val dispatcherProviderProvider: a_2<DispatcherProvider>
) : e_2<StoreCardUseCase> {

    /**
     * Providers are resolved in constructor order, and the arguments must keep that order, because
     * newInstance takes them positionally.
     */
    override fun get(): StoreCardUseCase {
        return newInstance(
            appRepositoryProvider.get(),
            selectedCardRepositoryProvider.get(),
            coreConfigProvider.get(),
            dispatcherProviderProvider.get()
        )
    }

    /**
     * create only stores the providers; nothing is resolved until get is called on the returned
     * factory.
     */
    companion object FactoryCompanion {
        @c_2
        fun create(
            appRepositoryProvider: a_2<AppRepository>,
            selectedCardRepositoryProvider: a_2<SelectedCardRepository>,
            coreConfigProvider: a_2<CurrencyFormatOptions>,
            dispatcherProviderProvider: a_2<DispatcherProvider>
        ): StoreCardUseCaseFactory {
            return StoreCardUseCaseFactory(
                appRepositoryProvider,
                selectedCardRepositoryProvider,
                coreConfigProvider,
                dispatcherProviderProvider
            )
        }

        /**
         * Takes resolved dependencies and builds the use case directly, which lets callers that
         * already hold instances avoid the providers.
         */
        @c_2
        fun newInstance(
            appRepository: AppRepository,
            selectedCardRepository: SelectedCardRepository,
            coreConfig: CurrencyFormatOptions,
            dispatcherProvider: DispatcherProvider
        ): StoreCardUseCase {
            return StoreCardUseCase(
                appRepository,
                selectedCardRepository,
                coreConfig,
                dispatcherProvider
            )
        }
    }
}
