/*
 * Builds ConnectivityUnavailableBottomSheetViewModel instances for Dagger from a
 * SafeFlowUseCaseDelegate and a CheckConnectivityUseCase. The class holds providers and resolves
 * them on every get. The companion offers static entry points that create either the factory or
 * the view model directly.
 */
package com.calnono.one.pl.ui.connectivity

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.domain.connectivity.usecase.CheckConnectivityUseCase
import dagger.internal.Factory
import javax.inject.Provider

class ConnectivityUnavailableBottomSheetViewModelFactory(
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
    private val checkConnectivityUseCaseProvider: Provider<CheckConnectivityUseCase>,
) : Factory<ConnectivityUnavailableBottomSheetViewModel> {
    /**
     * Calls both providers anew on every request and passes their results, delegate first, to the
     * static builder, so each call yields a new view model.
     */
    override fun get(): ConnectivityUnavailableBottomSheetViewModel {
        return newConnectivityUnavailableBottomSheetViewModel(safeFlowUseCaseDelegateProvider.get(), checkConnectivityUseCaseProvider.get())
    }

    companion object {
        @JvmStatic
        fun newInstance(
            safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
            checkConnectivityUseCaseProvider: Provider<CheckConnectivityUseCase>,
        ): ConnectivityUnavailableBottomSheetViewModelFactory =
            ConnectivityUnavailableBottomSheetViewModelFactory(
                safeFlowUseCaseDelegateProvider,
                checkConnectivityUseCaseProvider,
            )

        /**
         * Lets callers that already hold both dependencies build the view model without going
         * through providers.
         */
        @JvmStatic
        fun newConnectivityUnavailableBottomSheetViewModel(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            checkConnectivityUseCase: CheckConnectivityUseCase,
        ): ConnectivityUnavailableBottomSheetViewModel =
            ConnectivityUnavailableBottomSheetViewModel(safeFlowUseCaseDelegate, checkConnectivityUseCase)
    }
}
