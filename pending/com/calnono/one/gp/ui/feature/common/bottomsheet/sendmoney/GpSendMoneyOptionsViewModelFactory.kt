/*
 * Builds GpSendMoneyOptionsViewModel instances for Dagger. The factory keeps one Provider per view
 * model dependency, and get() asks each provider for a value and passes the three results, in
 * constructor order, to newInstance. The static create and newInstance methods let callers build
 * the factory from providers, or the view model from ready values, without holding a factory
 * instance.
 */
package com.calnono.one.gp.ui.feature.common.bottomsheet.sendmoney

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.gp.domain.usecase.GetSendMoneyOptionsUseCase
import dagger.internal.Factory
import javax.inject.Provider
import app.payments.SendMoneyNavigationMapper

class GpSendMoneyOptionsViewModelFactory(
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val getSendMoneyOptionsUseCase: Provider<GetSendMoneyOptionsUseCase>,
    private val gpSendMoneyOptionsDecorator: Provider<SendMoneyNavigationMapper>
) : Factory<GpSendMoneyOptionsViewModel> {
    /**
     * The providers are resolved again on every call, so whether two view models share a
     * dependency depends on how that Provider is scoped.
     */
    override fun get(): GpSendMoneyOptionsViewModel {
        return newInstance(
            safeFlowUseCaseDelegate.get(),
            getSendMoneyOptionsUseCase.get(),
            gpSendMoneyOptionsDecorator.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            getSendMoneyOptionsUseCase: Provider<GetSendMoneyOptionsUseCase>,
            gpSendMoneyOptionsDecorator: Provider<SendMoneyNavigationMapper>
        ): GpSendMoneyOptionsViewModelFactory {
            return GpSendMoneyOptionsViewModelFactory(
                safeFlowUseCaseDelegate,
                getSendMoneyOptionsUseCase,
                gpSendMoneyOptionsDecorator
            )
        }

        /**
         * The arguments go straight to the view model constructor in the same order, so this
         * method must change whenever that constructor does.
         */
        @JvmStatic
        fun newInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getSendMoneyOptionsUseCase: GetSendMoneyOptionsUseCase,
            gpSendMoneyOptionsDecorator: SendMoneyNavigationMapper
        ): GpSendMoneyOptionsViewModel {
            return GpSendMoneyOptionsViewModel(
                safeFlowUseCaseDelegate,
                getSendMoneyOptionsUseCase,
                gpSendMoneyOptionsDecorator
            )
        }
    }
}
