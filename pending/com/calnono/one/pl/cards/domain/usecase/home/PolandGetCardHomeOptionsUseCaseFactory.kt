/*
 * Dagger factory for PolandGetCardHomeOptionsUseCase. It keeps a javax.inject Provider for each
 * constructor argument and resolves none of them until get is called. Each get asks every provider
 * for a value and passes the four results to newInstance, which calls the constructor directly, so
 * the factory holds no use case between calls.
 */
package com.calnono.one.pl.cards.domain.usecase.home

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import brilato.BrilaToOptionsProvider
import cardsettings.CardFilterSettings
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

public class PolandGetCardHomeOptionsUseCaseFactory(
    private val elvaFenProvider: a_2<BrilaToOptionsProvider>,
    private val cardsConfig: a_2<CardFilterSettings>,
    private val globalErrorMapper: a_2<GlobalErrorMapper>,
    private val dispatcherProvider: a_2<DispatcherProvider>,
) : e_2<PolandGetCardHomeOptionsUseCase> {
    /**
     * Whether repeated calls share dependencies depends on what each provider returns.
     */
    public override fun `get`(): PolandGetCardHomeOptionsUseCase =
        newInstance(elvaFenProvider.get(), cardsConfig.get(), globalErrorMapper.get(),
            dispatcherProvider.get())

    public companion object {
        @JvmStatic
        public fun newFactory(
            elvaFenProvider: a_2<BrilaToOptionsProvider>,
            cardsConfig: a_2<CardFilterSettings>,
            globalErrorMapper: a_2<GlobalErrorMapper>,
            dispatcherProvider: a_2<DispatcherProvider>,
        ): PolandGetCardHomeOptionsUseCaseFactory {
            // Only wraps the providers; nothing is resolved here.
            return PolandGetCardHomeOptionsUseCaseFactory(elvaFenProvider, cardsConfig,
                    globalErrorMapper, dispatcherProvider)
        }

        // Builds the use case from values already in hand, without going through any provider.
        @JvmStatic
        public fun newInstance(
            elvaFenProvider: BrilaToOptionsProvider,
            cardsConfig: CardFilterSettings,
            globalErrorMapper: GlobalErrorMapper,
            dispatcherProvider: DispatcherProvider,
        ): PolandGetCardHomeOptionsUseCase = PolandGetCardHomeOptionsUseCase(elvaFenProvider,
            cardsConfig, globalErrorMapper, dispatcherProvider)
    }
}
