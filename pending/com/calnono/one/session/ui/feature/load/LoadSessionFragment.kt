/*
 * Shows a full-screen loading screen that blocks input while a session loads, and moves it forward
 * as view-model states arrive. On attach the fragment gets its dependencies from the application's
 * component and starts consent loading. On view creation it builds a Compose view bound to a
 * mutable loading message, starts collecting view-model state and hides the toolbar. A
 * MetricsLoaded state starts locale setup, whose callback asks the view model to init metrics.
 * GlobalPositionCompleted swaps the message, and Success finishes the load, while back presses and
 * touches are swallowed throughout.
 */
package com.calnono.one.session.ui.feature.load

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.activity.result.DrawableIds
import app.logging4.Logger2
import app.navigation26.BackHandler
import app.resources3.ResourceIdsExtra
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.theme2.OneAppTheme
import app.ui.lifecycle.BackPressHandler
import app.viewmodel2.ViewModelFactory
import com.calnono.one.locale.ui.LocaleManager
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.backstack.BackStackExcluded
import com.calnono.one.session.ui.databinding.LoadSessionFragmentBinding
import currency.format.CurrencyFormatOptions
import kotlinx.coroutines.launch
import component.ComponentProvider
import session.injection.SessionInjector
import session.view.LoadSessionView

open class LoadSessionFragment : Fragment(ResourceIdsExtra.firstExtraId), BackHandler, BackPressHandler, BackStackExcluded {

    /**
     * Set by injection in onAttach; viewModelFactory must be assigned before viewModel is first
     * read, or reading the lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var globalNavigator: NavigationCommands
    lateinit var localeManager: LocaleManager
    lateinit var imageManager: ImageManager
    lateinit var coreConfig: CurrencyFormatOptions
    lateinit var stringLoader: LocalizedStrings
    lateinit var toolbarManager: OneTopBarManager

    private val binding by FragmentViewBindingDelegate(this, LoadSessionFragmentBinding::class.java)
    /**
     * Created lazily on first access with the injected factory; the first access is
     * loadAppConsents in onAttach, which runs after injection.
     */
    private val viewModel by viewModels<LoadSessionViewModel> { viewModelFactory }

    // region Compose mutable states
    private var loadingMessage: MutableState<CharSequence>? = null
    // endregion Compose mutable states

    // region Back handling
    override fun handlesBackPress(): Boolean = true
    /**
     * Both methods return true, so every back press is reported as handled and nothing else
     * happens.
     */
    override fun handleBackPressed(): Boolean = true
    // endregion Back handling

    // region Attachment and view lifecycle
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the component by casting the application context; if it is not a ComponentProvider
        // or its component is not a SessionInjector, the sequence is empty and an
        // IllegalStateException is thrown.
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component as? SessionInjector }
            .firstOrNull()
            ?: run {
                val simpleName = SessionInjector::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Injection must come before the next line, since viewModel's factory lambda reads the
        // lateinit viewModelFactory.
        injector.inject(this)
        viewModel.loadAppConsents(context = context)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        observeStates()
        setupToolbar()
    }
    // endregion Attachment and view lifecycle

    // region UI
    private fun initUI() {
        // Holds the text shown by LoadSessionView; it is recreated on each view creation, so later
        // updates reach only the current composition.
        loadingMessage = mutableStateOf<CharSequence>(stringLoader.getString(ResourceIds2.initialLoadingMessage))

        // Keeps the composition until the fragment view's lifecycle owner is destroyed, the same
        // view lifecycle that observeStates collects on.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent {
            OneAppTheme {
                LoadSessionView(
                    loadingMessage = loadingMessage,
                    icon = DrawableIds.loadingIcon,
                    loadingStyle = coreConfig.loadingStyle
                )
            }
        }

        //  Consume all touch events
        binding.composeView.setOnTouchListener { _, _ -> true }
    }

    /**
     * Finishes the load session process.
     */
    open fun onRetry() {
        // Called when the state is Success; it is open, so a subclass can override it.
        viewModel.finishLoadSession()
    }
    // endregion UI

    // region Reactive pattern
    private fun observeStates() {
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle collects only while the view lifecycle is at least STARTED and
            // collects the flow again each time it returns to STARTED, so a current state can be
            // handled more than once.
            viewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { state ->
                Logger2.log(this@LoadSessionFragment::class.java.simpleName, "State: $state")

                // MetricsLoaded starts locale setup, whose callback later calls initMetrics;
                // Loading does nothing; Success ends the load through onRetry.
                when (state) {
                    LoadSessionViewModel.ViewState.MetricsLoaded -> initLocaleManager()
                    LoadSessionViewModel.ViewState.GlobalPositionCompleted -> {
                        updateLoadingMessage()
                    }
                    LoadSessionViewModel.ViewState.Loading -> Unit
                    LoadSessionViewModel.ViewState.Success -> onRetry()
                }
            }
        }
    }
    // endregion Reactive pattern

    // region Loading message
    private fun updateLoadingMessage() {
        // The ?. skips the update if initUI has not yet created the state.
        loadingMessage?.value = stringLoader.getString(ResourceIds2.globalPositionLoadingMessage)
    }
    // endregion Loading message

    // region Locale init
    private fun initLocaleManager() {
        // initLanguage calls onLocaleInitialized when it finishes; the method reference binds the
        // callback to this fragment instance.
        localeManager.initLanguage(context = requireContext(), onInitFinished = ::onLocaleInitialized)
    }

    private fun onLocaleInitialized() {
        Logger2.log(this::class.java.simpleName, "Locale manager is initialized")
        // Hands control back to the view model so loading continues once the locale is ready.
        viewModel.initMetrics()
    }
    // endregion Locale init

    // region Toolbar
    private fun setupToolbar() {
        // Binds the manager to the top bar in this layout, calls setPgMode, then hides it, so no
        // toolbar shows while loading.
        with (toolbarManager) {
            setup(
                pgView = binding.sessionFakePgView.topBar,
            )
            setPgMode()
            hide()
        }
    }

    // endregion Toolbar
}
