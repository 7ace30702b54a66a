/*
 * Factory that builds ZenredexViewModel from providers of its two dependencies. create wraps the
 * providers in a factory, and get resolves both providers on every call and hands the results to
 * newInstance, so each get returns a new view model.
 */
package com.calnono.one.zenredex.ui.zenredex

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.zenredex.domain.usecase.ZenredexConfigUseCase
import dagger.internal.Factory
import javax.inject.Provider

class ZenredexViewModelFactory(
    private val configUseCase: Provider<ZenredexConfigUseCase>,
    private val safeFlowDelegate: Provider<SafeFlowUseCaseDelegate>,
) : Factory<ZenredexViewModel> {
    companion object {
        @JvmStatic
        fun create(configUseCase: Provider<ZenredexConfigUseCase>, safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>) =
            ZenredexViewModelFactory(configUseCase, safeFlowUseCaseDelegate)

        @JvmStatic
        fun newInstance(configUseCase: ZenredexConfigUseCase, safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate) =
            ZenredexViewModel(configUseCase, safeFlowUseCaseDelegate)
    }

    /**
     * Calls each provider's get anew, so the view model receives whatever instances the providers
     * return at that moment.
     */
    override fun get() = newInstance(configUseCase.get(), safeFlowDelegate.get())
}
