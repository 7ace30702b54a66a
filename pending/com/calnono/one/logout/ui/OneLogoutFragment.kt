/*
 * Shows a logout screen in Compose and sends its image, close and logout clicks to
 * OneLogoutViewModel, which answers with state and one-off actions. Dependencies are injected in
 * onAttach, before the viewModel delegate first reads viewModelFactory. State is collected inside
 * UI, and actions are observed from onViewCreated. An ImageClicked action resets the toolbar,
 * hands the offer to the navigator and then calls closeOneDialog.
 */
package com.calnono.one.logout.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.one.components.extension.closeOneDialog
import com.calnono.one.presentation.manager.toolbar.ToolbarManagerGroup
import com.calnono.one.presentation.navigation.GartaZaHandler
import com.calnono.one.ui.compose.bridge.ComposeFragment
import component.componentProvider
import logout.injection.LogoutComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.common.view.hasFragments
import app.viewmodel2.ViewModelFactory

class OneLogoutFragment : ComposeFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var navigator: GartaZaHandler

    @Inject
    lateinit var toolbarManager: ToolbarManagerGroup

    /**
     * Lazy delegate whose factory lambda reads viewModelFactory on first access, so it must not be
     * touched before the injection in onAttach.
     */
    private val viewModel by viewModels<OneLogoutViewModel> { viewModelFactory }

    private fun setObservers() {
        // Collected in the view lifecycle scope, so collection ends with each view and starts
        // again in the next onViewCreated. Actions that arrive once the state is saved are
        // ignored, not queued.
        viewModel.actions.onEach { action ->
            if (isStateSaved.not()) {
                when (action) {
                    is OneLogoutViewModel.Action.ImageClicked -> {
                        toolbarManager.dispatchReset()
                        // Runs after the toolbar reset and before the dialog is closed.
                        navigator.processOffer(action.offerId, action.location)
                        closeOneDialog()
                    }
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    @Composable
    override fun UI() {
        // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED.
        val state by viewModel.state.collectAsStateWithLifecycle()

        OneLogoutView(
            imageUrl = state.imageUrl,
            contentDescription = state.accessibilityDescription,
            onImageClick = viewModel::onImageClick,
            onClose = this::closeOneDialog,
            onLogOutClick = viewModel::onLogOutClick,
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before viewModel is first read, because the delegate's factory comes from this
        // injection.
        componentProvider<LogoutComponent>().inject(this)
    }

    override fun onPause() {
        super.onPause()
        // Close this dialog on pause unless a child fragment is being shown.
        if (!childFragmentManager.hasFragments()) {
            closeOneDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
    }

}
