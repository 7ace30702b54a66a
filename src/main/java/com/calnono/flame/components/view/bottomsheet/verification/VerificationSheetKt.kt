/*
 * Shows the sheet only if the fragment manager has neither saved its state nor been destroyed, and
 * otherwise changes nothing; the same sheet is returned either way.
 */
package com.calnono.flame.components.view.bottomsheet.verification

import androidx.fragment.app.FragmentManager
import app.bottomsheet2.BottomSheetConfig

fun VerificationSheet.showVerificationSheet(
    fragmentManager: FragmentManager,
    data: VerificationModel? = null,
    config: BottomSheetConfig? = null,
    tag: String = "VerificationSheet",
) : VerificationSheet {
    if (!fragmentManager.isStateSaved && !fragmentManager.isDestroyed) {
        this.show(fragmentManager, tag)
        // A null argument keeps the value the sheet already holds.
        data?.let {
            this.model = it
        }
        config?.let {
            this.config = it
        }
    }
    return this
}
