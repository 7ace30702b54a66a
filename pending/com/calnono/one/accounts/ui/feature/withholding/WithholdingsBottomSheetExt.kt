/*
 * Shows a `WithholdingsBottomSheet` on a given fragment manager and can assign a
 * `BottomSheetConfig` in the same call.
 */
package com.calnono.one.accounts.ui.feature.withholding

import androidx.fragment.app.FragmentManager
import app.bottomsheet2.BottomSheetConfig

/**
 * The tag defaults to the class's simple name. The function returns the same sheet, so callers can
 * keep chaining.
 */
fun WithholdingsBottomSheet.showWithConfig(
    fragmentManager: FragmentManager,
    config: BottomSheetConfig? = null,
    tag: String = WithholdingsBottomSheet::class.java.simpleName,
) = apply {
    show(fragmentManager, tag)
    // A null `config` leaves the sheet's existing config untouched.
    config?.let { this.config = it }
}
