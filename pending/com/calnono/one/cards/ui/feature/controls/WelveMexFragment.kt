/*
 * A Compose-based screen fragment that injects itself from the application's cards component,
 * reloads its view model on every resume and renders that view model's state. Injection in
 * onAttach must come first, because both view models are created lazily through the injected
 * factory. onViewCreated sets up the top bar and starts collecting user preferences for as long as
 * the view lives. UI() turns the state into loading, accessibility and error calls.
 */
package com.calnono.one.cards.ui.feature.controls

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.cards.injection.CardsComponent
import component.ComponentProvider
import resources.CardsR
import resources.ResourceProvider
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import com.calnono.one.storage.userprefs.GlobalUserPrefsViewModel
import com.calnono.one.ui.compose.bridge.ComposeFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class WelveMexFragment : ComposeFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var errorHandler: ErrorHandler

    /**
     * The view model is created on first access through viewModelFactory, so touching it before
     * onAttach has injected the factory throws for an uninitialized lateinit.
     */
    private val userPrefsViewModel: GlobalUserPrefsViewModel by viewModels(
        factoryProducer = { viewModelFactory }
    )

    private val welveMexViewModel: WelveMexViewModel by viewModels(
        factoryProducer = { viewModelFactory }
    )

    //region Lifecycle Init.

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the cards component exposed by the application and injects this fragment with it
        var cardsComponent: CardsComponent? = null
        // The sequence holds only the application context, so exactly one candidate is checked: it
        // must implement ComponentProvider and provide a CardsComponent.
        for (candidate in sequenceOf(requireContext().applicationContext)) {
            val provided = (candidate as? ComponentProvider)?.provideComponent()
            if (provided is CardsComponent) {
                cardsComponent = provided
                break
            }
        }
        // error() throws IllegalStateException and returns Nothing, which lets cardsComponent be
        // smart-cast to non-null for the inject call.
        if (cardsComponent == null) {
            val simpleName = CardsComponent::class.java.simpleName
            error(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        cardsComponent.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not just the first display, so returning to the screen
        // reloads the data.
        welveMexViewModel.loadWelveMex()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTopBar()

        trackScreen()
    }

    //endregion

    //region View Init.

    @Composable
    override fun UI() {
        val state by welveMexViewModel.state.collectAsStateWithLifecycle()
        // These calls run directly in composition, not in an effect, so they execute again
        // whenever the state changes and UI recomposes.
        if (state.isLoading) {
            loadingFragmentManager.showLoading(this)
        } else {
            loadingFragmentManager.hideLoading(this)
            // This is reached only after loading ends; if getTopBar() returns null, no focus is
            // moved.
            topBarManager.getTopBar()?.focusPrimaryTitleForAccessibility()
        }
        // The error is shown whenever errorMessage is non-null, whether or not loading is still in
        // progress.
        state.errorMessage?.let { errorHandler.showGenericError(this, it) }
    }

    private fun setupTopBar(): OneTopBar? {
        // If setDrawerMenuMode() returns null, padding and title are skipped and null is returned;
        // onViewCreated ignores the return value.
        val toolbar = topBarManager.setDrawerMenuMode()
        toolbar?.let {
            with(it) {
                configurePadding()
                setTitle(resourceProvider.getString(CardsR.cards_control))
            }
        }
        return toolbar
    }

    private fun trackScreen() {
        // viewLifecycleOwner throws before the view exists, so this must be called from
        // onViewCreated or later.
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle collects only while the view is at least STARTED and resumes
            // collecting when it returns, and collect() with no action subscribes without using
            // the values.
            userPrefsViewModel.userPrefsFlow.flowWithLifecycle(lifecycleOwner.lifecycle).collect()
        }
    }

    //endregion
}
