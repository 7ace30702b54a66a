/*
 * Builds a CardPayOffSelectAccountViewModel for Dagger from seven injected providers. The factory
 * stores only providers. get() resolves each one and passes the results to createViewModel, which
 * calls the view model constructor with the same seven dependencies in the same order. create is
 * the static entry point for building the factory itself from those providers.
 */
package com.calnono.one.cards.ui.feature.operative.payoff.account

import cards.decorator.CardPayOffDecorator
import com.calnono.one.cards.domain.usecase.operative.payoff.GetAccountsPayOffUseCase
import com.calnono.one.cards.domain.usecase.operative.payoff.SetSelectedAccountPayOffUseCase
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import app.store.Store as SharedDataInterface
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Each constructor parameter is a javax.inject.Provider rather than an instance, so nothing is
 * resolved until get() runs; note that cardDecoratorProvider supplies a CardDetailMapper.
 */
class CardPayOffSelectAccountViewModelFactory(
    private val getAccountsPayOffUseCaseProvider: Provider<GetAccountsPayOffUseCase>,
    private val cardPayOffDecoratorProvider: Provider<CardPayOffDecorator>,
    private val cardDecoratorProvider: Provider<CardDetailMapper>,
    private val setSelectedAccountPayOffUseCaseProvider: Provider<SetSelectedAccountPayOffUseCase>,
    private val loadingViewModelManagerProvider: Provider<LoadingViewModelManager>,
    private val sharedDataInterfaceProvider: Provider<SharedDataInterface>,
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>
) : Factory<CardPayOffSelectAccountViewModel> {
    /**
     * Asks all seven providers again on every call, so whether two view models share a dependency
     * depends on how each provider is bound; the argument order must match createViewModel's
     * parameter order.
     */
    override fun get(): CardPayOffSelectAccountViewModel = createViewModel(
        getAccountsPayOffUseCaseProvider.get(), cardPayOffDecoratorProvider.get(),
        cardDecoratorProvider.get(), setSelectedAccountPayOffUseCaseProvider.get(),
        loadingViewModelManagerProvider.get(), sharedDataInterfaceProvider.get(),
        safeFlowUseCaseDelegateProvider.get()
    )
    companion object {
        // JvmStatic exposes create as a real static method to Java callers, not only through the
        // Companion instance.
        @JvmStatic
        fun create(
            getAccountsPayOffUseCase: Provider<GetAccountsPayOffUseCase>,
            cardPayOffDecorator: Provider<CardPayOffDecorator>,
            cardDecorator: Provider<CardDetailMapper>,
            setSelectedAccountPayOffUseCase: Provider<SetSelectedAccountPayOffUseCase>,
            loadingViewModelManager: Provider<LoadingViewModelManager>,
            sharedDataInterface: Provider<SharedDataInterface>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ): CardPayOffSelectAccountViewModelFactory = CardPayOffSelectAccountViewModelFactory(
            getAccountsPayOffUseCase, cardPayOffDecorator, cardDecorator,
            setSelectedAccountPayOffUseCase, loadingViewModelManager, sharedDataInterface,
            safeFlowUseCaseDelegate
        )

        // Kept apart from get() so a caller that already holds the resolved dependencies can build
        // the view model without going through providers.
        @JvmStatic
        fun createViewModel(
            getAccountsPayOffUseCase: GetAccountsPayOffUseCase,
            cardPayOffDecorator: CardPayOffDecorator,
            cardDecorator: CardDetailMapper,
            setSelectedAccountPayOffUseCase: SetSelectedAccountPayOffUseCase,
            loadingViewModelManager: LoadingViewModelManager,
            sharedDataInterface: SharedDataInterface,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): CardPayOffSelectAccountViewModel = CardPayOffSelectAccountViewModel(
            getAccountsPayOffUseCase, cardPayOffDecorator, cardDecorator,
            setSelectedAccountPayOffUseCase, loadingViewModelManager, sharedDataInterface,
            safeFlowUseCaseDelegate
        )
    }
}
