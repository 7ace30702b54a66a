package com.calnono.one.helloworld.ui.feature.sample.compose

import androidx.compose.runtime.Composable
import com.calnono.one.ui.compose.bridge.ComposeFragment

class ComposeSampleFragment : ComposeFragment() {
    @Composable
    override fun renderContent() {
        // Shows the same animated circle and toggle button as renderFragmentContent.
        renderFragmentContent()
    }
}
