/*
 * Builds AppRatingViewModel instances from injected providers. The static create wraps five
 * providers into a factory. Each get call resolves every provider and passes the results, in
 * constructor order, to newInstance, which calls the view model's constructor directly. Tests or
 * callers that already hold the dependencies can therefore use newInstance and skip the providers.
 */
package com.calnono.one.personalarea.ui.feature.apprating

import analytics2.AnalyticsTracker
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.personalarea.domain.usecase.SaveLastAttemptAppRatingUseCase
import app.personaldata.display.ZenredexInfoProvider
import javax.inject.Provider as InstanceProvider
import dagger.internal.Factory as InstanceFactory
import app.store.Store

/**
 * Holds providers, not instances, so no dependency is resolved until get is called.
 */
class AppRatingViewModel_Factory(
    private val saveLastAttemptAppRatingUseCase: InstanceProvider<SaveLastAttemptAppRatingUseCase>,
    private val safeFlowUseCaseDelegate: InstanceProvider<SafeFlowUseCaseDelegate>,
    private val sharedDataInterface: InstanceProvider<Store>,
    private val trackerManager: InstanceProvider<AnalyticsTracker>,
    private val decorator: InstanceProvider<ZenredexInfoProvider>
) : InstanceFactory<AppRatingViewModel> {

    /**
     * Every call asks each provider again and returns a new view model. Whether the providers
     * return the same dependency objects depends on how they were bound.
     */
    override fun `get`(): AppRatingViewModel =
        newInstance(
            saveLastAttemptAppRatingUseCase.get(),
            safeFlowUseCaseDelegate.get(),
            sharedDataInterface.get(),
            trackerManager.get(),
            decorator.get()
        )

    companion object {
        // Only stores the given providers. Nothing is resolved or built here.
        @JvmStatic
        fun create(
            saveLastAttemptAppRatingUseCase: InstanceProvider<SaveLastAttemptAppRatingUseCase>,
            safeFlowUseCaseDelegate: InstanceProvider<SafeFlowUseCaseDelegate>,
            sharedDataInterface: InstanceProvider<Store>,
            trackerManager: InstanceProvider<AnalyticsTracker>,
            decorator: InstanceProvider<ZenredexInfoProvider>
        ): AppRatingViewModel_Factory =
            AppRatingViewModel_Factory(
                saveLastAttemptAppRatingUseCase,
                safeFlowUseCaseDelegate,
                sharedDataInterface,
                trackerManager,
                decorator
            )

        // Arguments are passed straight through in the same order as the AppRatingViewModel
        // constructor declares them.
        @JvmStatic
        fun newInstance(
            saveLastAttemptAppRatingUseCase: SaveLastAttemptAppRatingUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            sharedDataInterface: Store,
            trackerManager: AnalyticsTracker,
            decorator: ZenredexInfoProvider
        ): AppRatingViewModel =
            AppRatingViewModel(
                saveLastAttemptAppRatingUseCase,
                safeFlowUseCaseDelegate,
                sharedDataInterface,
                trackerManager,
                decorator
            )
    }
}
