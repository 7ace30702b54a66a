/*
 * Forwards each verification sheet event to the fragment's static handleVerificationSuspend with
 * the captured fragment, so an instance can be passed wherever a suspending event collector is
 * expected.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.unregisteredlogin

import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel

// Adapts the fragment's handleAlertEvent for use as a flow collector.
internal class ObserveViewModels5(private val receiver: UnregisteredLoginFragment) : suspend (VerificationSheetViewModel.SheetEvent) -> Unit {
    override suspend operator fun invoke(p1: VerificationSheetViewModel.SheetEvent) {
        UnregisteredLoginFragment.handleVerificationSuspend(receiver, p1)
    }
}
