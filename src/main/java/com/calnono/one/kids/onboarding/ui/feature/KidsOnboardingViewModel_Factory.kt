/*
 * Dagger factory for KidsOnboardingViewModel. It keeps one Provider per constructor argument, and
 * get reads both and builds a new ViewModel on each call through newInstance. create only wraps
 * the two Providers.
 */
package com.calnono.one.kids.onboarding.ui.feature

import annotations.MethodMarker as Injection
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.kids.onboarding.domain.usecase.KidsUpdateOnboardingPermissionsUseCase
import dagger.internal.Factory
import javax.inject.Provider

class KidsOnboardingViewModel_Factory(
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val updateOnboardingPermissionsUseCase: Provider<KidsUpdateOnboardingPermissionsUseCase>
) : Factory<KidsOnboardingViewModel> {
    /**
     * Each call to get reads both providers once, first the delegate and then the use case, before
     * constructing.
     */
    override fun get(): KidsOnboardingViewModel =
        InjectionHelper.newInstance(
            safeFlowUseCaseDelegate.get(), updateOnboardingPermissionsUseCase
                .get()
        )

    companion object InjectionHelper {
        @JvmStatic
        @Injection
        fun create(
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            updateOnboardingPermissionsUseCase: Provider<KidsUpdateOnboardingPermissionsUseCase>
        ) = KidsOnboardingViewModel_Factory(
            safeFlowUseCaseDelegate,
            updateOnboardingPermissionsUseCase
        )

        // This method has no @JvmStatic, so Java reaches it only through the InjectionHelper
        // companion. It calls the constructor directly, so its argument order must match the
        // constructor's.
        @Injection
        fun newInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            updateOnboardingPermissionsUseCase: KidsUpdateOnboardingPermissionsUseCase
        ) = KidsOnboardingViewModel(safeFlowUseCaseDelegate, updateOnboardingPermissionsUseCase)
    }
}
