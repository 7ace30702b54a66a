/*
 * Supplies composable content that is given a fragment, which ComposeDelegatedFragment invokes
 * with itself.
 */
package com.calnono.one.ui.compose.bridge

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment

interface FragmentContentProvider {
    val content: @Composable (fragment: Fragment) -> Unit
}
