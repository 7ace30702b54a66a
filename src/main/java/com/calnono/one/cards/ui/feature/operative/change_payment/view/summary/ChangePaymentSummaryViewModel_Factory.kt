/*
 * Dagger factory that builds ChangePaymentSummaryViewModel from providers of a Store, a
 * ShareableManager and a SafeFlowUseCaseDelegate. get pulls one value from each provider and hands
 * them to newInstance in constructor order, and create only wraps the three providers.
 */
package com.calnono.one.cards.ui.feature.operative.change_payment.view.summary

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import javax.inject.Provider
import dagger.internal.Factory
import share.ShareableManager
import app.store.Store

class ChangePaymentSummaryViewModel_Factory(
    private val sharedDataInterfaceProvider: Provider<Store>,
    private val shareableManagerProvider: Provider<ShareableManager>,
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
) : Factory<ChangePaymentSummaryViewModel> {
    /**
     * Each call asks every provider again, so whether instances share these dependencies depends
     * on how the providers are scoped.
     */
    override fun get(): ChangePaymentSummaryViewModel = newInstance(
        sharedDataInterfaceProvider.get(),
        shareableManagerProvider.get(),
        safeFlowUseCaseDelegateProvider.get(),
    )

    companion object {
        // @JvmStatic lets Java callers reach create and newInstance as static methods on the
        // factory class.
        @JvmStatic
        fun create(
            sharedDataInterfaceProvider: Provider<Store>,
            shareableManagerProvider: Provider<ShareableManager>,
            safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
        ): ChangePaymentSummaryViewModel_Factory =
            ChangePaymentSummaryViewModel_Factory(
                sharedDataInterfaceProvider,
                shareableManagerProvider,
                safeFlowUseCaseDelegateProvider,
            )

        // Builds directly from values the caller already holds, with no providers involved.
        @JvmStatic
        fun newInstance(
            sharedDataInterface: Store,
            shareableManager: ShareableManager,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        ): ChangePaymentSummaryViewModel =
            ChangePaymentSummaryViewModel(
                sharedDataInterface,
                shareableManager,
                safeFlowUseCaseDelegate,
            )
    }
}
