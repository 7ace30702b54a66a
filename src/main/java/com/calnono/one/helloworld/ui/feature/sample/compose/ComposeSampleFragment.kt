/*
 * Shows the animated circle sample from renderFragmentContent as a ComposeFragment's UI.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose

import androidx.compose.runtime.Composable
import com.calnono.one.ui.compose.bridge.ComposeFragment

class ComposeSampleFragment : ComposeFragment() {
    @Composable
    override fun UI() {
        renderFragmentContent()
    }
}
