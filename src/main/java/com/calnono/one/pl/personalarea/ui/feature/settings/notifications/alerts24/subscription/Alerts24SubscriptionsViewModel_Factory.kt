/*
 * Dagger-style factory for the view model. It holds one provider per constructor dependency, and
 * get pulls both and builds a new instance each time. The companion gives static entry points:
 * create wraps providers into a factory, and newInstance builds directly from resolved values.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.subscription

import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import com.calnono.one.pl.personalarea.domain.notification.usecase.GetAlerts24SubscriptionsUseCase
import dagger.internal.Factory
import javax.inject.Provider

class Alerts24SubscriptionsViewModel_Factory(
    getAlerts24SubscriptionsUseCase: Provider<GetAlerts24SubscriptionsUseCase>,
    safeFlowUseCaseDelegate: Provider<PolandSafeFlowUseCaseDelegate>,
) : Factory<Alerts24SubscriptionsViewModel> {
    private val getAlerts24SubscriptionsUseCaseProvider: Provider<GetAlerts24SubscriptionsUseCase> =
        getAlerts24SubscriptionsUseCase

    private val safeFlowUseCaseDelegateProvider: Provider<PolandSafeFlowUseCaseDelegate> =
        safeFlowUseCaseDelegate

    /**
     * Calls get on both providers every time. The providers, not this factory, decide whether
     * repeated calls share dependency instances.
     */
    override fun get(): Alerts24SubscriptionsViewModel {
        return newInstance(getAlerts24SubscriptionsUseCaseProvider.get(), safeFlowUseCaseDelegateProvider.get())
    }

    companion object {

        /**
         * Only stores the providers. No dependency is resolved until get runs.
         */
        @JvmStatic
        fun create(
            getAlerts24SubscriptionsUseCase: Provider<GetAlerts24SubscriptionsUseCase>,
            safeFlowUseCaseDelegate: Provider<PolandSafeFlowUseCaseDelegate>,
        ): Alerts24SubscriptionsViewModel_Factory {
            return Alerts24SubscriptionsViewModel_Factory(getAlerts24SubscriptionsUseCase, safeFlowUseCaseDelegate)
        }

        /**
         * Passes the arguments in the constructor's order: the use case first, then the
         * error-handling delegate.
         */
        @JvmStatic
        fun newInstance(
            getAlerts24SubscriptionsUseCase: GetAlerts24SubscriptionsUseCase,
            safeFlowUseCaseDelegate: PolandSafeFlowUseCaseDelegate,
        ): Alerts24SubscriptionsViewModel {
            return Alerts24SubscriptionsViewModel(getAlerts24SubscriptionsUseCase, safeFlowUseCaseDelegate)
        }
    }
}
