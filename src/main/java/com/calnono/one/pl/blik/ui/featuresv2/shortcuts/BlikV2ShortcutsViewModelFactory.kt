/*
 * Builds BlikV2ShortcutsViewModel from five injected providers, following Dagger's Factory
 * contract. get resolves every provider at call time and passes the results positionally to
 * newViewModel, so each call asks each provider once. Whether the instances are fresh or shared
 * depends on how those providers are scoped. create is a static constructor wrapper, and
 * newViewModel builds the view model from dependencies that are already resolved.
 */
package com.calnono.one.pl.blik.ui.featuresv2.shortcuts

import dagger.internal.Factory as e_2
import javax.inject.Provider as a_2
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.usecase.IsBlikContactlessRegisteredUseCase
import com.calnono.one.pl.blik.domain.usecase.v2.GetBlikV2ShortcutsContentUseCase
import com.calnono.one.pl.contactlesspayment.domain.usecase.EntryToBlikContactlessUseCase

/**
 * The providers are kept unresolved, so none of the dependencies is built until get is called.
 */
class BlikV2ShortcutsViewModelFactory(
    private val isBlikContactlessRegisteredUseCaseProvider: a_2<IsBlikContactlessRegisteredUseCase>,
    private val entryToBlikContactlessUseCaseProvider: a_2<EntryToBlikContactlessUseCase>,
    private val safeFlowUseCaseDelegateProvider: a_2<SafeFlowUseCaseDelegate>,
    private val getBlikShortcutsContentUseCaseProvider: a_2<GetBlikV2ShortcutsContentUseCase>,
    private val loadingManagerProvider: a_2<LoadingViewModelManager>
) : e_2<BlikV2ShortcutsViewModel> {
    /**
     * The argument order here must match newViewModel's parameter order, since all of them are
     * passed positionally.
     */
    override fun get(): BlikV2ShortcutsViewModel {
        return newViewModel(
            isBlikContactlessRegisteredUseCaseProvider.get(),
            entryToBlikContactlessUseCaseProvider.get(),
            safeFlowUseCaseDelegateProvider.get(),
            getBlikShortcutsContentUseCaseProvider.get(),
            loadingManagerProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            isBlikContactlessRegisteredUseCase: a_2<IsBlikContactlessRegisteredUseCase>,
            entryToBlikContactlessUseCase: a_2<EntryToBlikContactlessUseCase>,
            safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
            getBlikShortcutsContentUseCase: a_2<GetBlikV2ShortcutsContentUseCase>,
            loadingManager: a_2<LoadingViewModelManager>
        ): BlikV2ShortcutsViewModelFactory = BlikV2ShortcutsViewModelFactory(
            isBlikContactlessRegisteredUseCase,
            entryToBlikContactlessUseCase,
            safeFlowUseCaseDelegate,
            getBlikShortcutsContentUseCase,
            loadingManager
        )

        /**
         * This passes its arguments straight through in the view model's constructor order, so any
         * reordering there must be mirrored here and in get.
         */
        @JvmStatic
        fun newViewModel(
            isBlikContactlessRegisteredUseCase: IsBlikContactlessRegisteredUseCase,
            entryToBlikContactlessUseCase: EntryToBlikContactlessUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getBlikShortcutsContentUseCase: GetBlikV2ShortcutsContentUseCase,
            loadingManager: LoadingViewModelManager
        ): BlikV2ShortcutsViewModel = BlikV2ShortcutsViewModel(
            isBlikContactlessRegisteredUseCase,
            entryToBlikContactlessUseCase,
            safeFlowUseCaseDelegate,
            getBlikShortcutsContentUseCase,
            loadingManager
        )
    }
}
