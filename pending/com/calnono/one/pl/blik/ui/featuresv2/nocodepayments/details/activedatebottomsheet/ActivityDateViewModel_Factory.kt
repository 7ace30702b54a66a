/*
 * Builds ActivityDateViewModel instances from three dependencies: the alias-expiration use case, a
 * Timestamped time source and a safe-flow delegate. create only wraps the three providers. get
 * resolves them when it is called and hands the results to newInstance, which passes them to the
 * view model constructor in that same order.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.activedatebottomsheet

import com.calnono.one.pl.blik.domain.usecase.nocodepaymentsv2.UpdateOcAliasExpirationUseCase
import com.calnono.one.pl.domain.error.PolandSafeFlowUseCaseDelegate
import dagger.internal.Factory
import javax.inject.Provider
import app.common.time.Timestamped

class ActivityDateViewModel_Factory(
    private val updateOcAliasExpirationUseCase: Provider<UpdateOcAliasExpirationUseCase>,
    private val timeProvider: Provider<Timestamped>,
    private val safeFlowUseCaseDelegate: Provider<PolandSafeFlowUseCaseDelegate>,
) : Factory<ActivityDateViewModel> {

    /**
     * Each call resolves all three providers again and returns a new view model. Whether the
     * dependencies are shared between calls depends on how each Provider is scoped.
     */
    override fun get(): ActivityDateViewModel {
        return newInstance(
            updateOcAliasExpirationUseCase.get(),
            timeProvider.get(),
            safeFlowUseCaseDelegate.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            updateOcAliasExpirationUseCase: Provider<UpdateOcAliasExpirationUseCase>,
            timeProvider: Provider<Timestamped>,
            safeFlowUseCaseDelegate: Provider<PolandSafeFlowUseCaseDelegate>,
        ): ActivityDateViewModel_Factory {
            return ActivityDateViewModel_Factory(
                updateOcAliasExpirationUseCase,
                timeProvider,
                safeFlowUseCaseDelegate
            )
        }

        /**
         * Takes dependencies that are already resolved, so a view model can be built without any
         * Provider.
         */
        @JvmStatic
        fun newInstance(
            updateOcAliasExpirationUseCase: UpdateOcAliasExpirationUseCase,
            timeProvider: Timestamped,
            safeFlowUseCaseDelegate: PolandSafeFlowUseCaseDelegate,
        ): ActivityDateViewModel {
            return ActivityDateViewModel(
                updateOcAliasExpirationUseCase,
                timeProvider,
                safeFlowUseCaseDelegate
            )
        }
    }
}
