/*
 * Builds a BlikShortcutsViewModel from five dependencies that arrive as javax.inject providers.
 * The class implements dagger's Factory, so its get() asks each provider for a value at call time,
 * not when the factory is built. It then passes those values, in the constructor's order, to
 * newInstance, which calls the view model constructor. The companion offers two entry points:
 * create wraps the providers into a factory, and newInstance builds a view model from values that
 * are already resolved.
 */
package com.calnono.one.pl.blik.ui.features.shortcuts

import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.usecase.GetBlikShortcutsContentUseCase
import com.calnono.one.pl.blik.domain.usecase.IsBlikContactlessRegisteredUseCase
import com.calnono.one.pl.contactlesspayment.domain.usecase.EntryToBlikContactlessUseCase
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Factory that creates [BlikShortcutsViewModel] from the provided dependencies.
 */
class BlikShortcutsViewModelFactory(
    private val isBlikContactlessRegisteredUseCaseProvider: Provider<IsBlikContactlessRegisteredUseCase>,
    private val entryToBlikContactlessUseCaseProvider: Provider<EntryToBlikContactlessUseCase>,
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
    private val getBlikShortcutsContentUseCaseProvider: Provider<GetBlikShortcutsContentUseCase>,
    private val loadingManagerProvider: Provider<LoadingViewModelManager>
) : Factory<BlikShortcutsViewModel> {

    /**
     * Providers are asked for values only here, on every call, so each view model receives
     * whatever the providers return at that moment.
     */
    override fun get(): BlikShortcutsViewModel =
        newInstance(
            isBlikContactlessRegisteredUseCaseProvider.get(),
            entryToBlikContactlessUseCaseProvider.get(),
            safeFlowUseCaseDelegateProvider.get(),
            getBlikShortcutsContentUseCaseProvider.get(),
            loadingManagerProvider.get()
        )

    companion object {
        // JvmStatic exposes create as a static method on the factory class, so Java callers can
        // reach it without going through the Companion instance.
        @JvmStatic
        fun create(
            isBlikContactlessRegisteredUseCase: Provider<IsBlikContactlessRegisteredUseCase>,
            entryToBlikContactlessUseCase: Provider<EntryToBlikContactlessUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            getBlikShortcutsContentUseCase: Provider<GetBlikShortcutsContentUseCase>,
            loadingManager: Provider<LoadingViewModelManager>
        ): BlikShortcutsViewModelFactory =
            BlikShortcutsViewModelFactory(
                isBlikContactlessRegisteredUseCase,
                entryToBlikContactlessUseCase,
                safeFlowUseCaseDelegate,
                getBlikShortcutsContentUseCase,
                loadingManager
            )

        // Also static for Java; callers that already hold resolved dependencies can use
        // newInstance to skip the providers entirely.
        @JvmStatic
        fun newInstance(
            isBlikContactlessRegisteredUseCase: IsBlikContactlessRegisteredUseCase,
            entryToBlikContactlessUseCase: EntryToBlikContactlessUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getBlikShortcutsContentUseCase: GetBlikShortcutsContentUseCase,
            loadingManager: LoadingViewModelManager
        ): BlikShortcutsViewModel =
            BlikShortcutsViewModel(
                isBlikContactlessRegisteredUseCase,
                entryToBlikContactlessUseCase,
                safeFlowUseCaseDelegate,
                getBlikShortcutsContentUseCase,
                loadingManager
            )
    }
}
