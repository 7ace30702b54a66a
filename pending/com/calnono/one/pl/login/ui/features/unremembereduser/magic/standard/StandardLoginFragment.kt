/*
 * Shows a Compose screen where an unremembered user enters a password (named magic here) and
 * submits it through StandardLoginViewModel. The screen state is collected from the view model and
 * mirrored into a MagicViewState for rendering, and a loading overlay is toggled from its
 * isLoading flag. One-shot events from the view model are forwarded to the injected
 * MagicEventHandler together with the parent fragment's LoginViewModel. Injection in onAttach must
 * finish before onViewCreated and UI run, because both read injected fields and the view model
 * factory.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.magic.standard

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.logging3.DynatraceLogger
import app.login.flow.LoginFragmentNavigator
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import analytics2.AnalyticsTracker
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.pl.domain.tracker.TrackerTagPoland.LoginMagicStandardAnalytics
import com.calnono.one.pl.login.ui.features.LoginViewModel
import com.calnono.one.pl.login.ui.features.unremembereduser.common.UnrememberedNextButton
import com.calnono.one.pl.login.ui.features.unremembereduser.common.UnrememberedTopBar
import com.calnono.one.pl.login.ui.features.unremembereduser.magic.MagicEventHandler
import com.calnono.one.pl.login.ui.features.unremembereduser.magic.MagicValidator
import com.calnono.one.pl.login.ui.features.unremembereduser.magic.MagicViewState
import com.calnono.one.pl.login.ui.features.unremembereduser.magic.PasswordInfoBottomSheet
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import currency.format.CurrencyFormatOptions
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import login.di.LoginInjector
import component.ComponentProvider
import theme.FlameTheme
import javax.inject.Inject
import kotlin.sequences.sequenceOf

internal class StandardLoginFragment : ComposeFragment() {

    /**
     * Injection runs here so every lateinit field is set before onViewCreated and UI
     * read it. It must also come before the first access to magicViewModel, whose factory comes
     * from injection.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireContext().fetchLoginInjector()
            .inject(this)
    }

    @Inject
    lateinit var logger: DynatraceLogger

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var localizedStrings: LocalizedStrings

    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var currencyFormatOptions: CurrencyFormatOptions

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var loginFragmentNavigator: LoginFragmentNavigator

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    /**
     * Scoped to the parent fragment, so this instance is shared with whatever else that parent
     * hosts; requireParentFragment throws if this fragment is not nested in another fragment.
     */
    private val loginViewModel: LoginViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Created lazily on first access, so viewModelFactory is only read after onAttach has injected
     * it.
     */
    private val magicViewModel: StandardLoginViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var flowHandler: MagicEventHandler

    /**
     * Passed unchanged to renderStandardLoginView as its formState.
     */
    @Inject
    lateinit var formState: MagicValidator

    private fun showPasswordInfo() {
        // Shown through childFragmentManager, so the sheet belongs to this fragment rather than to
        // the activity.
        PasswordInfoBottomSheet()
            .show(childFragmentManager, "errorDialogTag")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.logMessage(
            "[zaufanie]Za\u0142adowano ekran wpisywania has\u0142a przy aktywacji aplikacji/The screen for entering the password when activating the application has been loaded"
        )
        // Event collection starts once the view exists, after injection has set flowHandler.
        observeViewModel()
    }

    private fun observeViewModel() {
        // The coroutine runs in the fragment's lifecycleScope, and flowWithLifecycle pauses
        // collection whenever the lifecycle drops below STARTED, resuming when it starts again.
        // Each event goes to the handler, which also gets this fragment and the shared
        // LoginViewModel to act on.
        lifecycleScope.launch {
            magicViewModel.events
                .flowWithLifecycle(lifecycle)
                .onEach { flowHandler.onEvent(this@StandardLoginFragment, it, loginViewModel) }
                .collect()
        }
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        val uiState by magicViewModel.state.collectAsStateWithLifecycle()
        // Keyed on the boolean only, so the effect reruns when isLoading flips, not on every state
        // emission. On first composition with isLoading false it still runs once and calls
        // hideLoading.
        LaunchedEffect(uiState.isLoading) {
            if (uiState.isLoading) {
                loadingManager.showFlameLoading(this@StandardLoginFragment)
            } else {
                loadingManager.hideLoading(this@StandardLoginFragment)
            }
        }
        // Rebuilt whenever a uiState that is not equal to the previous one arrives, so the
        // rendered values follow the latest state. Only the error's message is carried over, not
        // the whole error.
        val viewState = remember(uiState) {
            mutableStateOf(
                MagicViewState(
                    uiState.userName,
                    uiState.magicValue,
                    uiState.secureImageBase64,
                    uiState.error.message
                )
            )
        }

        Scaffold(
            modifier = Modifier.safeDrawingPadding(),
            containerColor = theme.decisionColors.level1,
            topBar = {
                UnrememberedTopBar(onHelpClick = { toolbarManager.refreshToolbar() })
            },
            bottomBar = {
                UnrememberedNextButton(modifier = Modifier, onClick = {
                    analytics.trackEvent(
                        LoginMagicStandardAnalytics.SetUp.screenName,
                        "click_init_session"
                    )
                    magicViewModel.validateMagic()
                },)
            },
            content = {
                renderStandardLoginView(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues = it),
                    uiData = viewState.value,
                    onInfoLink = ::showPasswordInfo,
                    formState = formState,
                    onValueChange = magicViewModel::updateMagic
                )
            }
        )
    }
}

// Finds the login injector among the application's component providers, failing when none is bound.
private fun Context.fetchLoginInjector(): LoginInjector {
    // The sequence holds only the application context. map yields null when it is not a
    // ComponentProvider, and filterIsInstance drops that null as well as any component that is not
    // a LoginInjector.
    val injector = sequenceOf(applicationContext)
        .map { (it as? ComponentProvider)?.provideComponent() }
        .filterIsInstance<LoginInjector>()
        .firstOrNull()
    if (injector == null) {
        val simpleName = LoginInjector::class.java.simpleName
        // Thrown from inside onAttach, so the fragment cannot attach without the binding.
        throw IllegalStateException(
            "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
        )
    }
    return injector
}
