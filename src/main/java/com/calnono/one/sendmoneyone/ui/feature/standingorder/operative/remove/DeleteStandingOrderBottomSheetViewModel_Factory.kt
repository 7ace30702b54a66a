/*
 * Creates DeleteStandingOrderBottomSheetViewModel instances from two providers: one for the global
 * user preferences flow use case and one for the safe flow use case delegate. The factory keeps
 * the providers and resolves them only when a view model is requested.
 */
package com.calnono.one.sendmoneyone.ui.feature.standingorder.operative.remove

import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.storage.userprefs.GetGlobalUserPrefsFlowUseCase

class DeleteStandingOrderBottomSheetViewModel_Factory(
    private val globalUserPrefsFlowUseCaseProvider: Provider<GetGlobalUserPrefsFlowUseCase>,
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
) : Factory<DeleteStandingOrderBottomSheetViewModel> {
    /**
     * Each call asks both providers again and builds a new view model, so whether dependencies are
     * shared depends on how the providers themselves are scoped.
     */
    override fun get(): DeleteStandingOrderBottomSheetViewModel = newInstance(
        globalUserPrefsFlowUseCaseProvider.get(),
        safeFlowUseCaseDelegateProvider.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            globalUserPrefsFlowUseCaseProvider: Provider<GetGlobalUserPrefsFlowUseCase>,
            safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
        ): DeleteStandingOrderBottomSheetViewModel_Factory = DeleteStandingOrderBottomSheetViewModel_Factory(
            globalUserPrefsFlowUseCaseProvider,
            safeFlowUseCaseDelegateProvider,
        )

        // Builds the view model from dependencies that are already at hand, without going through
        // any provider.
        @JvmStatic
        fun newInstance(
            getGlobalUserPrefsFlowUseCase: GetGlobalUserPrefsFlowUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        ): DeleteStandingOrderBottomSheetViewModel = DeleteStandingOrderBottomSheetViewModel(
            getGlobalUserPrefsFlowUseCase,
            safeFlowUseCaseDelegate,
        )
    }
}
