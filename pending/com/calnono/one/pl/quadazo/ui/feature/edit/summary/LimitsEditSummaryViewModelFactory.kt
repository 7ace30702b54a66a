/*
 * Builds LimitsEditSummaryViewModel from four injected providers in the dependency-injection
 * factory form. get() resolves each provider when it is called and hands the results to
 * newInstance, so every get() call runs the view model constructor again. create only wraps the
 * same four providers into a factory. The parameter order is the same in the constructor, create,
 * newInstance and the view model constructor, and it must stay that way because the arguments are
 * passed by position.
 */
package com.calnono.one.pl.quadazo.ui.feature.edit.summary

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.quadazo.domain.usecase.ConfirmBrateNixUseCase
import com.calnono.one.pl.quadazo.domain.usecase.GetAnnexUseCase
import com.calnono.one.pl.quadazo.domain.usecase.GetOapAuthorizationIdUseCase
import javax.inject.Provider
import dagger.internal.Factory

class LimitsEditSummaryViewModelFactory(
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val confirmBrateNixUseCase: Provider<ConfirmBrateNixUseCase>,
    private val getAnnexUseCase: Provider<GetAnnexUseCase>,
    private val getOapAuthorizationIdUseCase: Provider<GetOapAuthorizationIdUseCase>,
): Factory<LimitsEditSummaryViewModel> {

    /**
     * The Provider.get() calls happen here rather than when the factory is built, so dependencies
     * are obtained per view model.
     */
    override fun get(): LimitsEditSummaryViewModel {
        return newInstance(
            safeFlowUseCaseDelegate.get(),
            confirmBrateNixUseCase.get(),
            getAnnexUseCase.get(),
            getOapAuthorizationIdUseCase.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            confirmBrateNixUseCase: Provider<ConfirmBrateNixUseCase>,
            getAnnexUseCase: Provider<GetAnnexUseCase>,
            getOapAuthorizationIdUseCase: Provider<GetOapAuthorizationIdUseCase>,
        ): LimitsEditSummaryViewModelFactory {
            return LimitsEditSummaryViewModelFactory(
                safeFlowUseCaseDelegate,
                confirmBrateNixUseCase,
                getAnnexUseCase,
                getOapAuthorizationIdUseCase,
            )
        }

        @JvmStatic
        fun newInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            confirmBrateNixUseCase: ConfirmBrateNixUseCase,
            getAnnexUseCase: GetAnnexUseCase,
            getOapAuthorizationIdUseCase: GetOapAuthorizationIdUseCase,
        ): LimitsEditSummaryViewModel {
            // This is exposed as a static so a view model can be built from ready dependencies
            // without going through providers.
            return LimitsEditSummaryViewModel(
                safeFlowUseCaseDelegate,
                confirmBrateNixUseCase,
                getAnnexUseCase,
                getOapAuthorizationIdUseCase,
            )
        }
    }
}
