/*
 * Builds CardBlockConfirmViewModel instances through Dagger's Factory interface. The factory keeps
 * one javax.inject Provider for each of the view model's six dependencies. Every get() call
 * resolves all six providers and passes the results to createViewModel, which calls the view model
 * constructor. Each call therefore returns a new view model. Whether its dependencies are also new
 * depends on how each Provider is scoped. The static create builds the factory from the same six
 * providers as the constructor.
 */
package com.calnono.one.cards.ui.feature.operative.block.confirm

import com.calnono.one.cards.domain.usecase.operative.block.ConfirmCardBlockUseCase
import com.calnono.one.cards.domain.usecase.operative.block.GetCardBlockConfirmDataUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import dagger.internal.Factory
import javax.inject.Provider
import app.resources5.LocalizedStrings

/**
 * The confirmDataUseCase parameter supplies the ConfirmCardBlockUseCase and is stored in
 * confirmCardBlockUseCaseProvider.
 */
class CardBlockConfirmViewModelFactory(
    getCardBlockConfirmDataUseCase: Provider<GetCardBlockConfirmDataUseCase>,
    confirmDataUseCase: Provider<ConfirmCardBlockUseCase>,
    errorMapper: Provider<GlobalErrorMapper>,
    loadingViewModelManager: Provider<LoadingViewModelManager>,
    stringLoader: Provider<LocalizedStrings>,
    safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<CardBlockConfirmViewModel> {
    private val confirmCardBlockUseCaseProvider: Provider<ConfirmCardBlockUseCase>
    private val getCardBlockConfirmDataUseCaseProvider: Provider<GetCardBlockConfirmDataUseCase>
    private val globalErrorMapperProvider: Provider<GlobalErrorMapper>
    private val loadingViewModelManagerProvider: Provider<LoadingViewModelManager>
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>
    private val stringLoaderProvider: Provider<LocalizedStrings>

    /**
     * The fields are declared in alphabetical order, but each one is assigned from the parameter
     * of matching type, so their order here does not matter.
     */
    init {
        this.getCardBlockConfirmDataUseCaseProvider = getCardBlockConfirmDataUseCase
        this.confirmCardBlockUseCaseProvider = confirmDataUseCase
        this.globalErrorMapperProvider = errorMapper
        this.loadingViewModelManagerProvider = loadingViewModelManager
        this.stringLoaderProvider = stringLoader
        this.safeFlowUseCaseDelegateProvider = safeFlowUseCaseDelegate
    }

    /**
     * Resolves the providers in the order the view model constructor expects its arguments; a
     * provider that throws stops construction before any view model exists.
     */
    override fun get(): CardBlockConfirmViewModel {
        return createViewModel(
            this.getCardBlockConfirmDataUseCaseProvider.get(),
            this.confirmCardBlockUseCaseProvider.get(),
            this.globalErrorMapperProvider.get(),
            this.loadingViewModelManagerProvider.get(),
            this.stringLoaderProvider.get(),
            this.safeFlowUseCaseDelegateProvider.get()
        )
    }

    companion object {
        /**
         * Has the same effect as calling the constructor directly with the same six providers.
         */
        @JvmStatic
        fun create(
            getCardBlockConfirmDataUseCase: Provider<GetCardBlockConfirmDataUseCase>,
            confirmDataUseCase: Provider<ConfirmCardBlockUseCase>,
            errorMapper: Provider<GlobalErrorMapper>,
            loadingViewModelManager: Provider<LoadingViewModelManager>,
            stringLoader: Provider<LocalizedStrings>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ): CardBlockConfirmViewModelFactory {
            return CardBlockConfirmViewModelFactory(
                getCardBlockConfirmDataUseCase,
                confirmDataUseCase,
                errorMapper,
                loadingViewModelManager,
                stringLoader,
                safeFlowUseCaseDelegate
            )
        }

        @JvmStatic
        fun createViewModel(
            getCardBlockConfirmDataUseCase: GetCardBlockConfirmDataUseCase,
            confirmDataUseCase: ConfirmCardBlockUseCase,
            errorMapper: GlobalErrorMapper,
            loadingViewModelManager: LoadingViewModelManager,
            stringLoader: LocalizedStrings,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): CardBlockConfirmViewModel {
            return CardBlockConfirmViewModel(
                getCardBlockConfirmDataUseCase,
                confirmDataUseCase,
                errorMapper,
                loadingViewModelManager,
                stringLoader,
                safeFlowUseCaseDelegate
            )
        }
    }
}
