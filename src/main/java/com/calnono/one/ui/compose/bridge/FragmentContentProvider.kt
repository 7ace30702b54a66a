package com.calnono.one.ui.compose.bridge

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment

/**
 * Supplies the content that a delegated fragment renders for its host.
 */
interface FragmentContentProvider {
    fun getContent(): @Composable (fragment: Fragment) -> Unit
}
