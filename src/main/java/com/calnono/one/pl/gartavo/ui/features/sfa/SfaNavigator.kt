/*
 * Implements SfaNavigation by splitting its calls between two navigators. Thank-you, back and
 * next-step calls go to the in-feature GartaVoFlow with the caller's FragmentManager, and close
 * goes through the global navigator.
 */
package com.calnono.one.pl.gartavo.ui.features.sfa

import androidx.fragment.app.FragmentManager
import app.navigation6.GartaVoFlow
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
/**
 * Anvil binds this class as the SfaNavigation implementation in AppScope, so injecting
 * SfaNavigation there yields it.
 */
@ContributesBinding(scope = AppScope::class, boundType = SfaNavigation::class)
class SfaNavigator(
    private val internalNavigator: GartaVoFlow,
    private val externalNavigator: GlobalNavigator
): SfaNavigation {
    override fun navigateToThankYou(fragmentManager: FragmentManager) {
        internalNavigator.showSuccessScreen(fragmentManager)
    }

    override fun navigateBack(fragmentManager: FragmentManager) {
        internalNavigator.clearBackStack(fragmentManager)
    }

    override fun navigateToNextStep(fragmentManager: FragmentManager) {
        internalNavigator.showVerificationSheet(fragmentManager)
    }

    /**
     * Close needs no FragmentManager because it leaves the feature entirely, going to the core
     * LOGIN destination.
     */
    override fun close() {
        externalNavigator.goTo(CoreNavigation.LOGIN)
    }
}
