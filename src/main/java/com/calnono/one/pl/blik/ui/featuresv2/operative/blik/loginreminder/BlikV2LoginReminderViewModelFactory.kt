/*
 * Dagger Factory that builds BlikV2LoginReminderViewModel from three Providers. create only wraps
 * the providers into a factory. get reads each provider once per call and passes the values to
 * newInstance, which calls the constructor directly. Each get returns a new ViewModel; whether its
 * dependencies are shared is up to the providers.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.blik.loginreminder

import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import javax.inject.Provider
import dagger.internal.Factory
import app.common.time.Timestamped

class BlikV2LoginReminderViewModelFactory(
    private val safeFlowDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
    private val timeProviderProvider: Provider<Timestamped>,
    private val timeManagerProvider: Provider<TimeManager>,
) : Factory<BlikV2LoginReminderViewModel> {

    /**
     * The values are passed by position, so this order must match newInstance's parameters.
     */
    override fun get(): BlikV2LoginReminderViewModel = newInstance(
        safeFlowDelegateProvider.get(),
        timeProviderProvider.get(),
        timeManagerProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            safeFlowDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
            timeProviderProvider: Provider<Timestamped>,
            timeManagerProvider: Provider<TimeManager>,
        ): BlikV2LoginReminderViewModelFactory = BlikV2LoginReminderViewModelFactory(
            safeFlowDelegateProvider,
            timeProviderProvider,
            timeManagerProvider
        )

        @JvmStatic
        fun newInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            timeProvider: Timestamped,
            timeManager: TimeManager,
        ): BlikV2LoginReminderViewModel = BlikV2LoginReminderViewModel(
            safeFlowUseCaseDelegate,
            timeProvider,
            timeManager
        )
    }
}
