/*
 * Holds one shared composable lambda that dismisses the bottom sheet containing the given
 * fragment.
 */
package com.calnono.one.loans.ui.feature.amortizationplan.instalmentdetail

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import com.calnono.one.components.extension.dismissParentBottomSheet

object InstalmentDetailComposableSingletons {
    val lambda: @Composable (Fragment) -> Unit = { fragment: Fragment ->
        fragment.dismissParentBottomSheet()
    }
}
