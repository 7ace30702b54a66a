/*
 * Shows a Compose screen driven by ComposePlaygroundViewModel's state and ties a web socket to the
 * fragment's visible lifetime. onAttach finds a HelloWorldFragmentInjector and injects
 * viewModelFactory, which the viewModel delegate needs before UI or onStart reads it. UI renders
 * the collected state through Playground, and onStart and onStop start and stop the socket through
 * the ViewModel.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.ui

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.one.helloworld.ui.feature.sample.compose.mvvm.ComposePlaygroundViewModel
import com.calnono.one.ui.compose.bridge.ComposeFragment
import component.ComponentProvider
import components.findRootFragment
import helloworld.di.HelloWorldFragmentInjector
import javax.inject.Inject
import app.logging4.Logger2.log
import app.viewmodel2.ViewModelFactory

class ComposePlaygroundFragment : ComposeFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * The delegate is lazy, so viewModelFactory must be injected in onAttach before UI()
     * or onStart first reads viewModel.
     */
    private val viewModel by viewModels<ComposePlaygroundViewModel> { viewModelFactory }

    @Composable
    override fun UI() {
        // Collection runs only while the lifecycle is at least STARTED, and each new state
        // recomposes Playground.
        val uiState by viewModel.state.collectAsStateWithLifecycle()
        Playground(uiState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Look for the injector among the host fragment's children first, then along the Context chain.
        val injectorName = HelloWorldFragmentInjector::class.java.simpleName
        // Reversed order makes the most recently added child win; children that are not
        // ComponentProviders, or whose component is another type, are skipped.
        var injector = findRootFragment(this).childFragmentManager.fragments.reversed()
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? HelloWorldFragmentInjector }
        if (injector == null) {
            log(
                "DaggerBindings",
                "Binding $injectorName not found in the Fragment hierarchy, trying in the Context hierarchy.",
            )
            val hostContext = requireContext()
            // Walks each ContextWrapper's baseContext until a non-wrapper ends the chain, then
            // tries the application context last.
            injector = (generateSequence(hostContext) { (it as? ContextWrapper)?.baseContext } + hostContext.applicationContext)
                .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? HelloWorldFragmentInjector }
            log(
                "DaggerBindings",
                "Binding $injectorName${if (injector == null) " not" else ""} found in the Context hierarchy" +
                    (if (injector != null) ": ${injector.javaClass.simpleName}" else "."),
            )
            // Throws IllegalStateException when neither search succeeds, so attach fails instead
            // of leaving viewModelFactory unset; it also makes injector non-null for the inject
            // call.
            checkNotNull(injector) { "Unable to find bindings for $injectorName in the Context hierarchy." }
        } else {
            log(
                "DaggerBindings",
                "Binding $injectorName found in the Fragment hierarchy: ${injector.javaClass.simpleName}.",
            )
        }
        injector.inject(this)
    }

    override fun onStart() {
        super.onStart()
        // Paired with stopWebSocket in onStop, so the socket is open only between start and stop
        // and reopens on every return to the foreground.
        viewModel.startWebSocket()
    }

    override fun onStop() {
        super.onStop()
        viewModel.stopWebSocket()
    }
}
