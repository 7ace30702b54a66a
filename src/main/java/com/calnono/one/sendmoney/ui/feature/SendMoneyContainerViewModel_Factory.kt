/*
 * Builds SendMoneyContainerViewModel instances for Dagger from providers of its two dependencies.
 */
package com.calnono.one.sendmoney.ui.feature

import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate

class SendMoneyContainerViewModel_Factory(
    private val getSendMoneyAccessTypeUseCase: Provider<GetAccessTypeUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<SendMoneyContainerViewModel> {
    /**
     * Calls get() on both providers on every invocation, so each call yields a new view model
     * built from whatever those providers return at that moment.
     */
    override fun get(): SendMoneyContainerViewModel = newInstance(
        getSendMoneyAccessTypeUseCase.get(),
        safeFlowUseCaseDelegate.get()
    )

    companion object {
        // Constructs the view model directly from dependencies that are already resolved, without
        // going through any provider.
        @JvmStatic
        fun newInstance(
            getSendMoneyAccessTypeUseCase: GetAccessTypeUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): SendMoneyContainerViewModel = SendMoneyContainerViewModel(
            getSendMoneyAccessTypeUseCase,
            safeFlowUseCaseDelegate
        )

        // Only stores the providers, and nothing is resolved until get() is called.
        @JvmStatic
        fun create(
            getSendMoneyAccessTypeUseCase: Provider<GetAccessTypeUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ): SendMoneyContainerViewModel_Factory =
            SendMoneyContainerViewModel_Factory(
                getSendMoneyAccessTypeUseCase,
                safeFlowUseCaseDelegate
            )
    }
}
