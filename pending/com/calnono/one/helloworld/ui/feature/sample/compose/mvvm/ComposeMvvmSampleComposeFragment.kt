/*
 * Builds the fragment's view as a ComposeView that draws the counter screen inside the app theme.
 * It passes the screen the view model's current state, plus its load, decrement and increment
 * functions as callbacks.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import helloworld.di.HelloWorldFragmentInjector
import app.theme2.OneAppTheme

class ComposeMvvmSampleComposeFragment : ComposeMvvmSampleBaseFragment() {

    override fun injectBindings(bindings: HelloWorldFragmentInjector) {
        bindings.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(inflater.context).apply {
        // The composition is disposed when the view tree's lifecycle owner is destroyed, so it
        // follows the fragment's view rather than the fragment.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            OneAppTheme {
                // Collection stops while the lifecycle is below started, and each new state
                // recomposes the screen.
                val state by viewModel.getState().collectAsStateWithLifecycle()
                ComposeMvvmScreen(state, viewModel::loadData, viewModel::decrement, viewModel::increment)
            }
        }
    }
}
