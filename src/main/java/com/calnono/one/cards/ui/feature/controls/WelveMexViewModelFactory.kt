/*
 * Builds WelveMexViewModel instances from providers of its two dependencies. create only wraps the
 * providers. get resolves each provider at call time and hands the results to newInstance, which
 * runs the constructor.
 */
package com.calnono.one.cards.ui.feature.controls

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.presentation.event.CoreEventBus
import dagger.internal.Factory
import javax.inject.Provider

class WelveMexViewModelFactory(
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val coreEventBus: Provider<CoreEventBus>
) : Factory<WelveMexViewModel> {

    companion object {
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            coreEventBus: Provider<CoreEventBus>
        ): WelveMexViewModelFactory =
            WelveMexViewModelFactory(
                safeFlowUseCaseDelegate,
                coreEventBus
            )

        @JvmStatic
        fun newInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            coreEventBus: CoreEventBus
        ): WelveMexViewModel =
            WelveMexViewModel(safeFlowUseCaseDelegate, coreEventBus)
    }

    /**
     * Nothing is cached here: calling get twice runs the constructor twice, and each resulting
     * ViewModel subscribes to the event bus on its own.
     */
    override fun get(): WelveMexViewModel = newInstance(
        safeFlowUseCaseDelegate.get(),
        coreEventBus.get()
    )
}
