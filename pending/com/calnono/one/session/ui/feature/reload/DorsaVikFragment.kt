/*
 * Shows a full-screen loading dialog that ignores back presses while a session loads. It reacts to
 * a view model's state and navigation flows. onAttach injects dependencies before anything uses
 * them. onCreateView prepares the window and returns a Compose view, and UI() stores its hint
 * state in a shared field. onViewCreated then collects state and events on the view lifecycle
 * scope. Reloading rewrites the hint through that field, ReadyToLoad asks the view model to load,
 * and every navigation event is followed by dismissing the dialog.
 */
package com.calnono.one.session.ui.feature.reload

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.session.ui.feature.load.LoadSessionViewModel
import com.calnono.one.ui.compose.bridge.ComposeFragmentDelegate2
import currency.format.CurrencyFormatOptions
import app.activity.result.DialogStyles
import app.activity.result.DrawableIds
import component.ComponentProvider
import dialog.setDialogSize
import dialog.setupDialogBackground
import dialog.setupDialogWindow
import session.injection.SessionInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import session.view.LoadSessionView
import app.viewmodel2.ViewModelFactory

class DorsaVikFragment : DialogFragment(), ComposeFragmentDelegate2 {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var coreEventBus: CoreEventBus

    @Inject
    lateinit var globalNavigator: NavigationCommands

    @Inject
    lateinit var coreConfig: CurrencyFormatOptions

    /**
     * UI() sets this during composition, so it stays null until then. A Reloading state that
     * arrives before the first composition changes no text.
     */
    private var hintState: MutableState<CharSequence>? = null

    /**
     * The view model is created lazily from viewModelFactory, so it must not be read before
     * onAttach has run the injection.
     */
    private val viewModel: LoadSessionViewModel by viewModels { viewModelFactory }

    private fun observeState() {
        // Only Reloading and ReadyToLoad cause an action, and other states are ignored. Collection
        // is tied to the view lifecycle, so it stops when the view is destroyed.
        viewModel.state.onEach { state ->
            if (state == LoadSessionViewModel.State.Reloading) {
                updateHintText()
            } else if (state == LoadSessionViewModel.State.ReadyToLoad) {
                viewModel.loadSession()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun updateHintText() {
        // Writing to the shared MutableState makes LoadSessionView recompose with the new text.
        hintState?.value = stringLoader.getString(ResourceIds2.HINT_UPDATED)
    }

    private fun observeEvents() {
        viewModel.navigationFlow.onEach { event ->
            when (event) {
                is LoadSessionViewModel.Event.NavigateInternal -> {
                    val navigation = event.navigation
                    // A NavigateInternal event with a null navigation skips navigating but still
                    // dismisses the dialog below.
                    if (navigation != null) {
                        globalNavigator.navigate(navigation, event.extras)
                    }
                }
                is LoadSessionViewModel.Event.Navigate -> {
                    globalNavigator.navigateTo(event.destination, event.extras)
                }
            }
            // This runs after either branch, so every emitted event closes the dialog. The
            // state-loss variant still dismisses after the fragment's state has been saved.
            dismissAllowingStateLoss()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    @Composable
    override fun UI() {
        // remember keeps one state instance across recompositions, so the initial hint is loaded
        // once and later updates are not reset.
        val message = remember { mutableStateOf<CharSequence>(stringLoader.getString(ResourceIds2.HINT_INITIAL)) }
        // Each recomposition assigns the same remembered instance, which keeps updateHintText
        // pointing at the state that is displayed.
        hintState = message
        val interactionSource = remember { MutableInteractionSource() }
        // Intercepts clicks without any visual feedback
        LoadSessionView(
            Modifier.clickable(interactionSource = interactionSource, indication = null, onClick = {}),
            message,
            iconRes = DrawableIds.STATE_SOLID,
            isLoading = true,
            style = coreConfig.viewStyle()
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the application context is searched. A provider whose component is not a
        // SessionInjector gives null and leads to the exception below.
        val sessionInjector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? SessionInjector }
        if (sessionInjector == null) {
            val simpleName = SessionInjector::class.java.simpleName
            throw IllegalStateException("Unable to find bindings for " + simpleName + " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" + simpleName + ">()`.")
        }
        // Injection happens here so the fields are set before onCreateView, UI() and the observers
        // use them.
        sessionInjector.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val requireContext = requireContext()
        return object : Dialog(requireContext, DialogStyles.FULLSCREEN_DIALOG) {
            // Back presses are ignored
            override fun onBackPressed() {
            }
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): ComposeView {
        // The window setup runs here, after onCreateDialog has already created the dialog.
        setupDialogWindow()
        setupDialogBackground()
        setDialogSize(-1, -1)
        return createComposeView(layoutInflater.context)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Observers start here because viewLifecycleOwner exists only once the view has been
        // created.
        observeState()
        observeEvents()
    }
}
