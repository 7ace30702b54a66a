/*
 * Builds AllShortcutsContainerViewModel objects from three providers of use cases, using the
 * javax.inject Provider and Dagger Factory contracts. create wraps the providers in a factory.
 * Each get then pulls one value from every provider and hands them, in the same order, to
 * newInstance, which calls the view model constructor. Nothing is cached, so every get returns a
 * newly constructed view model.
 */
package com.calnono.one.allshortcuts.ui.features

import annotations.MethodMarker
import com.calnono.one.allshortcuts.domain.lanvodex.usecase.GetLanvoDexShortcutsUseCase
import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import javax.inject.Provider as InstanceSource
import dagger.internal.Factory as InstanceFactory

class AllShortcutsContainerViewModelFactory(
    private val lanvoDexShortcutsUseCaseProvider: InstanceSource<GetLanvoDexShortcutsUseCase>,
    private val safeFlowUseCaseDelegateProvider: InstanceSource<SafeFlowUseCaseDelegate>,
    private val accessTypeUseCaseProvider: InstanceSource<GetAccessTypeUseCase>
) : InstanceFactory<AllShortcutsContainerViewModel> {
    companion object {
        const val FACTORY_SIZE = 8
        /**
         * create only stores the providers and asks none of them for a value; that happens only
         * when get runs.
         */
        @JvmStatic
        @MethodMarker
        fun create(
            getLanvoDexShortcutsUseCase: InstanceSource<GetLanvoDexShortcutsUseCase>,
            safeFlowUseCaseDelegate: InstanceSource<SafeFlowUseCaseDelegate>,
            getAllShortcutsAccessTypeUseCase: InstanceSource<GetAccessTypeUseCase>
        ): AllShortcutsContainerViewModelFactory = AllShortcutsContainerViewModelFactory(
            getLanvoDexShortcutsUseCase,
            safeFlowUseCaseDelegate,
            getAllShortcutsAccessTypeUseCase
        )
        @MethodMarker
        fun newInstance(
            getLanvoDexShortcutsUseCase: GetLanvoDexShortcutsUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getAllShortcutsAccessTypeUseCase: GetAccessTypeUseCase
        ): AllShortcutsContainerViewModel = AllShortcutsContainerViewModel(
            getLanvoDexShortcutsUseCase,
            safeFlowUseCaseDelegate,
            getAllShortcutsAccessTypeUseCase
        )
    }

    /**
     * Providers are read each time get is called, not when the factory is built, so a provider
     * that yields new objects gives each view model its own use cases.
     */
    override fun get(): AllShortcutsContainerViewModel =
        newInstance(
            lanvoDexShortcutsUseCaseProvider.get(),
            safeFlowUseCaseDelegateProvider.get(),
            accessTypeUseCaseProvider.get()
        )
}
