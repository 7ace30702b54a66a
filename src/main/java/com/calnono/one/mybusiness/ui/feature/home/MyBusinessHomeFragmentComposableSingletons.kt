/*
 * Holds one shared composable lambda that, given a Fragment, calls dismissParentBottomSheet on it,
 * so callers reuse a single instance.
 */
package com.calnono.one.mybusiness.ui.feature.home

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import com.calnono.one.components.extension.dismissParentBottomSheet

internal object MyBusinessHomeFragmentComposableSingletons {
    val lambda1: @Composable (Fragment) -> Unit = { fragment: Fragment ->
        fragment.dismissParentBottomSheet()
    }
}
