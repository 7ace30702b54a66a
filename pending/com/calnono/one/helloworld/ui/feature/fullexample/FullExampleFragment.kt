/*
 * Fragment that gets its dependencies when it is attached, then drives its screen from view model
 * flows. onAttach finds an injector and injects the presenter, view model factory and error
 * handler. The view model is built lazily from that factory, so injection must finish before
 * anything reads viewModel. Once the view exists, uiState is rendered as Data or Error, and
 * GlobalError events are handed to the global error handler.
 */
package com.calnono.one.helloworld.ui.feature.fullexample

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.helloworld.ui.databinding.FragmentFullExampleBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.hybrid.webengine.utils.launchInLifeCycle
import helloworld.di.HelloWorldFragmentInjector
import component.ComponentProvider
import injection.findHost
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import app.logging4.Logger2
import app.helloworld.navigation.HelloWorldNavigator
import app.resourceids.ResourceIds
import app.viewmodel2.ViewModelFactory

internal class FullExampleFragment :
    Fragment(ResourceIds.layout.fragment_full_example),
    FullExampleScreen {
    @Inject
    lateinit var presenter: HelloWorldNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    /**
     * viewModels reads viewModelFactory only on first access of viewModel, so that access must
     * follow inject in onAttach or the lateinit property throws.
     */
    override val viewModel: FullExampleViewModel by viewModels { viewModelFactory }

    override val binding: FragmentFullExampleBinding by FragmentViewBindingDelegate(
        this,
        FragmentFullExampleBinding::class.java,
    )

    @Suppress("ComplexMethod", "NestedBlockDepth")
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The injector is searched among the host's child fragments first, then along the context chain.
        val injector =
            findHost()
                .childFragmentManager
                .fragments
                .filterNotNull()
                .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? HelloWorldFragmentInjector }
                ?.also {
                    // The found branch only logs; also passes the injector through unchanged, so
                    // the Elvis run block is skipped.
                    Logger2.logError(
                        "DaggerBindings",
                        "Binding ${HelloWorldFragmentInjector::class.java.simpleName} " +
                            "found in the Fragment hierarchy: ${it::class.java.simpleName}.",
                    )
                } ?: run {
                Logger2.logError(
                    "DaggerBindings",
                    "Binding ${HelloWorldFragmentInjector::class.java.simpleName} not found in the " +
                        "Fragment hierarchy, trying in the Context hierarchy.",
                )

                // generateSequence follows baseContext while each element is a ContextWrapper and
                // stops at the first that is not. The application context is appended last, so it
                // is checked even when the chain never reaches it.
                val hostContext = requireContext()
                generateSequence(hostContext) { (it as? ContextWrapper)?.baseContext }
                    .plus(hostContext.applicationContext)
                    .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? HelloWorldFragmentInjector }
                    .also {
                        // This logs either outcome. Because also returns its receiver, a null
                        // result still reaches the throw below.
                        Logger2.logError(
                            "DaggerBindings",
                            "Binding ${HelloWorldFragmentInjector::class.java.simpleName}" +
                                (if (it == null) " not" else "") +
                                " found in the Context hierarchy" +
                                (if (it != null) ": ${it::class.java.simpleName}" else "."),
                        )
                    }
                    ?: throw IllegalStateException(
                        "Unable to find bindings for ${HelloWorldFragmentInjector::class.java.simpleName}" +
                            " in the Context hierarchy.",
                    )
            }
        // This fills the three lateinit fields; it is reached only when an injector was found,
        // since the lookup otherwise throws.
        injector.inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before views and listeners are set up. Both flows are bound to
        // viewLifecycleOwner rather than the fragment, so collection follows the current view's
        // lifecycle.
        setObservers()
        setupViews()
        setupListeners()
    }

    private fun setObservers() {
        viewModel.uiState.collectInLifeCycle(viewLifecycleOwner) { renderState(it) }
        viewModel.helloWorldEventsFlow
            .onEach(::renderEvent)
            .launchInLifeCycle(viewLifecycleOwner)
    }

    private fun renderState(state: FullExampleViewModel.UiState) {
        // Loading leaves whatever is already shown; Data and Error pass only their payloads on.
        when (state) {
            is FullExampleViewModel.UiState.Loading -> {
                // Do nothing
            }
            is FullExampleViewModel.UiState.Data -> showData(state.transferModel)
            is FullExampleViewModel.UiState.Error -> showError(state.greetingsState)
        }
    }

    private fun renderEvent(event: FullExampleViewModel.Event) {
        // GlobalError is the only event handled; it is routed to errorHandler with this fragment
        // as context for the handling.
        when (event) {
            is FullExampleViewModel.Event.GlobalError ->
                errorHandler.handleError(
                    fragment = this,
                    error = event.error,
                )
        }
    }
}
