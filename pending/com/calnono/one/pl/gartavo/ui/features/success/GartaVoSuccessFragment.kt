/*
 * Shows a Compose screen with a single continue button and reacts to one-shot events from its own
 * view model. A click logs and tracks the action, then hands off to GartaVoSuccessViewModel. The
 * events it emits are collected while the fragment is started and are turned into a verification
 * sheet, a connectivity dialog, or a shortcut refresh followed by navigation home. State is shared
 * with the parent fragment through two view models scoped to it. Dependencies are injected in
 * onAttach, so injected fields must not be read before that point.
 */
package com.calnono.one.pl.gartavo.ui.features.success

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.lifecycle.BackPressHandler
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.one.pl.apprating.ui.feature.bottomsheet.AppRatingSharedViewModel
import com.calnono.one.pl.gartavo.ui.features.GartaVoStateHolder
import com.calnono.one.pl.gartavo.ui.features.success.GartaVoSuccessViewModel.UiEvent
import com.calnono.one.pl.domain.tracker.TrackerTagPoland.TmaThankYouAnalytics
import com.calnono.one.pl.ui.connectivity.ConnectivityUnavailableBottomSheet
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.ActivityNavigator
import component.ComponentProvider
import app.di.GartaVoInjector
import app.common.view.showDialogSafely
import app.ids3.IconKeys
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import resources.ResourceIds
import screen.ScreenScope
import launcher.shortcuts.ShortcutsRefresher
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import app.viewmodel2.ViewModelFactory

/**
 * Implements BackPressHandler so that this screen, not the host, decides what the back button
 * does.
 */
class GartaVoSuccessFragment : ComposeFragment(), BackPressHandler {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var stringResources: LocalizedStrings

    @Inject
    lateinit var navigator: ActivityNavigator

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var flowController: ShortcutsRefresher

    @Inject
    lateinit var toolbarManager: OneTopBarManager

    @Inject
    lateinit var logger: DynatraceLogger

    /**
     * Scoped to this fragment. The factory lambda runs lazily on first access, so viewModelFactory
     * is already injected by then.
     */
    private val successViewModel: GartaVoSuccessViewModel by viewModels(
        factoryProducer = { viewModelFactory },
    )

    /**
     * Scoped to the parent fragment so sibling screens share the same instance;
     * requireParentFragment throws IllegalStateException if this fragment is not nested. No
     * factoryProducer is given, so the owner's default factory is used.
     */
    private val gartaVoViewModel: GartaVoStateHolder by viewModels(
        ownerProducer = { requireParentFragment() },
    )

    /**
     * Shares the parent fragment's scope like gartaVoViewModel but is built by the injected
     * factory.
     */
    private val appRatingViewModel: AppRatingSharedViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory },
    )

    private fun hideToolbarElevation() {
        // Makes the whole top bar invisible; the safe call does nothing when getTopBar returns
        // null.
        toolbarManager.getTopBar()?.setToolbarVisible(isVisible = false)
    }

    @Composable
    override fun UI(scope: ScreenScope) {
        // The click handler only logs and tracks, then delegates; any result comes back later as a
        // UiEvent handled in handleEvent.
        GartaVoSuccessView(
            modifier = Modifier.fillMaxHeight().displayCutoutPadding().systemBarsPadding(),
            onButtonClicked = {
                logger.logInfo("[zaufanie]Dalej na ekranie z informacj\u0105 Aplikacja jest aktywna/Forward on a screen with info your app is active")
                analytics.trackEvent(
                    screenName = TmaThankYouAnalytics.SetUp.screenName,
                    actionName = "click_continue",
                )
                successViewModel.onContinueClick()
            },
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the injector among the components exposed by the application context
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? GartaVoInjector }
            ?: run {
                val simpleName = GartaVoInjector::class.java.simpleName
                // Fails fast with an IllegalStateException when the application context exposes no
                // GartaVoInjector component.
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.",
                )
            }
        // Runs after super.onAttach and before onCreate, so every lateinit field is set before any
        // lifecycle callback that reads it.
        injector.inject(this)
    }

    override fun onStart() {
        super.onStart()
        // Resize mode applies only while the screen is started; onStop switches back to pan mode
        // so other screens are unaffected.
        hostActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Gated by the parent's shared flag, and repeated on every start, including when the app
        // returns to the foreground.
        if (gartaVoViewModel.isEnabled) {
            successViewModel.checkIfLocalBiometricIsActive()
        }
    }

    override fun onStop() {
        super.onStop()
        hostActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logger.logMessage("[zaufanie]Za\u0142adowanie ekranu z informacj\u0105 Aplikacja jest aktywna/Loaded screen your app is active")
        super.onViewCreated(view, savedInstanceState)
        analytics.trackScreen(
            screenName = TmaThankYouAnalytics.SetUp.screenName,
        )
        // Called on each view creation, so a recreated view registers again.
        appRatingViewModel.registerSuccessfulLogin()
        hideToolbarElevation()
        observeViewModel()
    }

    private fun observeViewModel() {
        // flowWithLifecycle uses STARTED by default, so events are collected only between onStart
        // and onStop and collection resumes after a restart.
        lifecycleScope.launch {
            successViewModel.uiEvents
                .flowWithLifecycle(lifecycle)
                .onEach(::handleEvent)
                .collect()
        }
    }

    override fun handlesBackPress(): Boolean {
        handleBackPress()
        // Always reports the press as consumed, so the host's default back navigation never runs
        // from this screen.
        return true
    }

    private fun handleBackPress() {
        // The shortcut refresh runs before navigating, so it starts while this fragment is still
        // attached.
        flowController.refresh()
        navigateToHome()
    }

    private fun navigateToHome() = navigator.goToPrivate(hostActivity)

    /**
     * Written as a when expression, so the compiler requires every UiEvent subtype to be covered.
     */
    private fun handleEvent(event: UiEvent) = when (event) {
        UiEvent.DisplayBiometricsFailedToActivateInfo -> showVerificationSheet(
            bindView = this,
            stringResources = stringResources,
            title = ResourceIds.verificationSheetTitle,
            subtitle = ResourceIds.verificationSheetSubtitle,
            description = ResourceIds.verificationSheetDescription,
            iconRes = IconKeys.verificationSheetIcon,
            color = Color(FlameConfigState.config.decisionColors.primary()),
        )

        UiEvent.DisplayNoConnectivityError -> showDialogSafely(
            dialogFragment = ConnectivityUnavailableBottomSheet
                .createDefault(),
            fragmentManager = hostActivity.supportFragmentManager,
        )

        is UiEvent.NavigateToGP -> {
            // NavigateToGP takes the same path as a back press: it refreshes shortcuts and then
            // navigates home.
            handleBackPress()
        }
    }
}
