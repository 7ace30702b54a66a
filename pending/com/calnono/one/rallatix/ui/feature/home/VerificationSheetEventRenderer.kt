/*
 * Routes each verification SheetEvent to the fragment's renderVerificationSheetEvent; because it
 * is a suspend function type, an instance can serve as the collector for collectInLifeCycle.
 */
package com.calnono.one.rallatix.ui.feature.home

import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel

class VerificationSheetEventRenderer(private val receiver: RallaTixHomeFragment): suspend (VerificationSheetViewModel.SheetEvent) -> Unit {
    override suspend fun invoke(event: VerificationSheetViewModel.SheetEvent) {
        receiver.renderVerificationSheetEvent(event)
    }
}
