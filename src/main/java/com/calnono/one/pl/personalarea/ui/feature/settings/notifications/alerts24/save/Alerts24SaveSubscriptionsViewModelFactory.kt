/*
 * Builds Alerts24SaveSubscriptionsViewModel instances for Dagger. The factory keeps one provider
 * per constructor argument. On each get it pulls values from both providers and hands them to
 * newInstance.
 */
package com.calnono.one.pl.personalarea.ui.feature.settings.notifications.alerts24.save

import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import com.calnono.one.pl.personalarea.domain.notification.usecase.SetAlerts24SubscriptionsUseCase
import dagger.internal.Factory
import javax.inject.Provider

class Alerts24SaveSubscriptionsViewModelFactory(
  private val setAlerts24SubscriptionsUseCaseProvider: Provider<SetAlerts24SubscriptionsUseCase>,
  private val safeFlowUseCaseDelegateProvider: Provider<PolandSafeFlowUseCaseDelegate>
) : Factory<Alerts24SaveSubscriptionsViewModel> {
  /**
   * Queries both providers on every call, so whether the use case and delegate are shared or new
   * depends on how those providers are scoped.
   */
  override fun get(): Alerts24SaveSubscriptionsViewModel =
      newInstance(setAlerts24SubscriptionsUseCaseProvider.get(),
      safeFlowUseCaseDelegateProvider.get())

  /**
   * create only wraps the two providers, and nothing is resolved until get is called.
   */
  public companion object {
    @JvmStatic
    public fun create(
      setAlerts24SubscriptionsUseCaseProvider: Provider<SetAlerts24SubscriptionsUseCase>,
      safeFlowUseCaseDelegateProvider: Provider<PolandSafeFlowUseCaseDelegate>
    ): Alerts24SaveSubscriptionsViewModelFactory = Alerts24SaveSubscriptionsViewModelFactory(setAlerts24SubscriptionsUseCaseProvider,
        safeFlowUseCaseDelegateProvider)

    // Calls the constructor directly, for callers that already hold both arguments and need no
    // providers.
    @JvmStatic
    public fun newInstance(setAlerts24SubscriptionsUseCase: SetAlerts24SubscriptionsUseCase,
      safeFlowUseCaseDelegate: PolandSafeFlowUseCaseDelegate): Alerts24SaveSubscriptionsViewModel =
        Alerts24SaveSubscriptionsViewModel(setAlerts24SubscriptionsUseCase, safeFlowUseCaseDelegate)
  }
}
