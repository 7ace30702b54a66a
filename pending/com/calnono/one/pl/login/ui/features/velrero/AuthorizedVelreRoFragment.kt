/*
 * Hosts a Compose screen where the user types a "magic" value twice and saves it through
 * AuthorizedVelreRoViewModel. Dagger injects the fragment's dependencies in onAttach. Its
 * lifecycle callbacks set the activity window's keyboard behaviour and register the keyboard
 * observer. The UI reads uiState from the view model and sends edits and the save action back to
 * it. View-model events and the verification sheet's events go to the VelreRoFlow handlers, and
 * finishFlow leaves the screen in one of two ways, chosen by the forced-change argument.
 */
package com.calnono.one.pl.login.ui.features.velrero

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import buttons.ButtonAction
import buttons.ButtonText
import colors.FlameColors
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.v2.button.ending.ButtonDecoration
import com.calnono.flame.components.view.v2.button.ending.ButtonLayout
import com.calnono.flame.components.view.v2.button.ending.PelmeTorState
import com.calnono.flame.components.view.v2.button.ending.FlamePelmeTor
import com.calnono.flame.components.view.v2.navigationbar.FlameNavigationBar
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarAccessibilityBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarDecoration
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarDecorationBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarInteractionBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarLabelsBuilder
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.pl.login.ui.features.LoginContainerViewModel
import com.calnono.one.pl.ui.velrero.VelreRoFlow
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.ActivityNavigator
import com.calnono.one.presentation.navigation.GlobalNavigator
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import component.ComponentProvider
import fragments.finish
import login.di.LoginInjector
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import screen.ClickTimer
import app.util.android.SecureWindowManager
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import theme.FlameTheme
import uikit.testId
import uikit.toUiText
import app.viewmodel2.ViewModelFactory

/**
 * Implements VelreRoFlow, so the injected overrides below supply the dependencies that the flow's
 * handlers use.
 */
class AuthorizedVelreRoFragment : ComposeFragment(), VelreRoFlow {

    @Inject
    override lateinit var stringResources: LocalizedStrings

    @Inject
    override lateinit var errorHandler: ErrorHandler

    @Inject
    override lateinit var loadingManager: LoadingFragmentManager

    @Inject
    override lateinit var navigator: GlobalNavigator

    @Inject
    override lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var navigationRouter: ActivityNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var keyboardObserver: SecureWindowManager

    /**
     * This view model is scoped to the fragment, so its state lives as long as this fragment
     * instance does.
     */
    private val velreRoViewModel: AuthorizedVelreRoViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Scoped to the activity, so this instance is shared with any other fragment in the same
     * activity that asks for LoginContainerViewModel.
     */
    private val loginContainerViewModel: LoginContainerViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * Uses the default factory, not viewModelFactory, so it gets no injected constructor
     * arguments.
     */
    private val verificationSheetViewModel by viewModels<VerificationSheetViewModel>()

    /**
     * Computed again on each read: when the argument is true the forced title is used, and when
     * the arguments or the key are missing it falls back to the normal title.
     */
    private val titleText: String
        get() = stringResources.getString(
            if (arguments?.getBoolean(EXTRA_IS_FORCED_MAGIC_CHANGE) == true) {
                ResourceIds2.forcedVelreRoTitle
            } else {
                ResourceIds2.velreRoTitle
            }
        ).toString()

    /**
     * Looks up LoginInjector through the application context, which must implement
     * ComponentProvider and expose a component of that type; if it doesn't, attaching fails with
     * IllegalStateException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (
                sequenceOf(requireContext().applicationContext)
                    .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? LoginInjector }
                    ?: throw IllegalStateException(
                        "Unable to find bindings for ${LoginInjector::class.java.simpleName} in the ApplicationComponent. " +
                                "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${LoginInjector::class.java.simpleName}>()`."
                    )
                )
            .inject(this)
    }

    /**
     * The soft input mode belongs to the activity window, so this setting affects the whole
     * activity until onStop changes it again.
     */
    override fun onStart() {
        super.onStart()
        requireActivity().run {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            keyboardObserver.register(this)
        }
        // Set again on every start, including a return from the background.
        loginContainerViewModel.isSetupDone = true
    }

    /**
     * Switches the window back to ADJUST_PAN and unregisters the observer that onStart registered,
     * so each start and stop come in pairs; super.onStop runs before the unregister call.
     */
    override fun onStop() {
        requireActivity().run {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            super.onStop()
            keyboardObserver.unregister(this)
        }
    }

    /**
     * onScreenResumed runs on every resume, not only the first.
     */
    override fun onResume() {
        super.onResume()
        onScreenResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // starts again for a new view.
        velreRoViewModel.events.collectInLifeCycle(viewLifecycleOwner) {
            handleEvent(this@AuthorizedVelreRoFragment, it)
        }
        // Runs after the event collector is set up, so the authorization check starts only once
        // events have a handler.
        loadData()

        // Sheet events go to handleAlertEvent, which reacts to only one case.
        verificationSheetViewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleAlertEvent)
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Recomposes whenever uiState emits, and collection pauses while the lifecycle is below
        // STARTED.
        val uiState by velreRoViewModel.uiState.collectAsStateWithLifecycle()
        val keyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current
        val saveButtonFocusRequester = remember { FocusRequester() }
        val coroutineScope = rememberCoroutineScope()

        // Runs on every recomposition while submitted, or while a validation error is present;
        // force = true clears focus even when the focused field would keep it.
        if (uiState.isSubmitted) {
            focusManager.clearFocus(true)
        }
        if (uiState.magicValidationError != null) {
            focusManager.clearFocus(true)
        }

        // Keyed on isLoading, so the effect restarts only when the flag changes and shows or hides
        // the shared loader to match.
        LaunchedEffect(uiState.isLoading) {
            if (uiState.isLoading) {
                loadingManager.showLoading(this@AuthorizedVelreRoFragment)
            } else {
                loadingManager.hideLoading(this@AuthorizedVelreRoFragment)
            }
        }

        // Both inset padding calls wrap the root modifier, and the navigation bar modifier below
        // uses the same two calls.
        Scaffold(
            modifier = WindowInsetsPadding_androidKt.d(WindowInsetsPadding_androidKt.e(Modifier))
                .background(FlameColors.background),
            topBar = {
                val navigationBarModifier = WindowInsetsPadding_androidKt.d(WindowInsetsPadding_androidKt.e(Modifier))

                val labelsBuilder = NavigationBarLabelsBuilder()
                labelsBuilder.setTitle(StringLoader.getString(ResourceIds2.velreRoNavigationTitle))
                labelsBuilder.setSubtitle(getString(ResourceIds2.navigationBarSubtitle).toUiText())
                labelsBuilder.setDescription(getString(ResourceIds2.navigationBarDescription).toUiText())
                val labels = labelsBuilder.build()

                val decorationBuilder = NavigationBarDecorationBuilder()
                decorationBuilder.setType(NavigationBarDecoration.Type.TitleClose)
                decorationBuilder.setTransparent(true)
                val decoration = decorationBuilder.build()

                val interactionBuilder = NavigationBarInteractionBuilder()
                interactionBuilder.setOnBackClick {
                    // Back and close each run their own flow callback first and then finish the
                    // fragment, so both leave the screen.
                    onBackClicked()
                    finish()
                }
                interactionBuilder.setOnCloseClick {
                    onCancelClicked()
                    finish()
                }
                val interactions = interactionBuilder.build()

                val accessibilityBuilder = NavigationBarAccessibilityBuilder()
                accessibilityBuilder.setAccessible(true)
                accessibilityBuilder.setTitleLabel(
                    StringLoader.getString(ResourceIds2.navigationBarTitleAccessibility).toString()
                )
                accessibilityBuilder.setBackLabel(
                    StringLoader.getString(ResourceIds2.navigationBarBackAccessibility).toString()
                )
                accessibilityBuilder.setCloseLabel(
                    StringLoader.getString(ResourceIds2.navigationBarCloseAccessibility).toString()
                )
                val accessibility = accessibilityBuilder.build()

                FlameNavigationBar(labels, decoration, navigationBarModifier, interactions, accessibility)
            },
            bottomBar = {
                Box(
                    modifier = WindowInsetsPadding_androidKt.a(
                        Modifier
                            .focusRequester(saveButtonFocusRequester)
                            .focusable()
                    ).semantics(mergeDescendants = true) {}
                ) {
                    // The button is enabled only while uiState.buttonEnabled is true, and disabled
                    // in every other case.
                    FlamePelmeTor(
                        modifier = Modifier
                            .padding(horizontal = 16.dp, vertical = 16.dp)
                            .testId("saveButton"),
                        text = ButtonText(getString(ResourceIds2.velreRoSaveButton)),
                        decoration = ButtonDecoration(
                            layout = ButtonLayout.Default(true),
                            state = PelmeTorState.ENABLED.takeIf { uiState.buttonEnabled }
                                ?: PelmeTorState.DISABLED,
                        ),
                        onClick = ButtonAction({
                            // Ignore taps that come within 450 ms of the previous accepted one
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            // For example, with lastClickTime at 1000 ms, a tap at 1300 ms (gap
                            // 300) is dropped, while a tap at 1500 ms (gap 500) is accepted and
                            // stores the new time.
                            if (elapsedRealtime - ClickTimer.lastClickTime > 450L) {
                                // Reads the clock a second time instead of reusing
                                // elapsedRealtime, so the stored value may be slightly later than
                                // the one that was checked.
                                ClickTimer.lastClickTime = SystemClock.elapsedRealtime()
                                keyboardController?.hide()
                                onSaveClicked()
                                // The save request goes to the view model after the keyboard is
                                // hidden and onSaveClicked has been reported.
                                velreRoViewModel.velreRo()
                            }
                        }),
                    )
                }
            },
            content = {
                VelreRoView(
                    modifier = Modifier.padding(it),
                    title = titleText,
                    magic = uiState.magic.toString(),
                    magicRepeat = uiState.magicRepeat.toString(),
                    magicValidationError = uiState.magicValidationError,
                    isSubmitted = uiState.isSubmitted,
                    onZalvoNix = { magic ->
                        velreRoViewModel.updateMagic(magic)
                        onCurrentPasswordChanged()
                    },
                    onMagicRepeatChange = { magicRepeat ->
                        velreRoViewModel.updateMagicRepeat(magicRepeat)
                        onNewPasswordChanged()
                    },
                    onMagicRemove = {
                        velreRoViewModel.resetState()
                    },
                    onKeyboardDone = {
                        coroutineScope.launch {
                            // Runs in the composition's coroutine scope, so leaving the
                            // composition cancels it before focus moves; otherwise the keyboard
                            // hides, 100 ms pass, and focus goes to the save button's focusable
                            // Box.
                            keyboardController?.hide()
                            delay(100)
                            saveButtonFocusRequester.requestFocus()
                        }
                    },
                )
            }
        )
    }

    /**
     * The default of false means that missing arguments take the plain finish path; only a true
     * flag routes to goToPrivate.
     */
    override fun finishFlow() {
        if (arguments?.getBoolean(EXTRA_IS_FORCED_MAGIC_CHANGE, false) == true) {
            navigationRouter.goToPrivate(requireActivity())
        } else {
            finish()
        }
    }

    /**
     * Reacts only when both checks pass: the key matches the confirm tag and the event is a
     * CloseDialogEvent. Any other sheet event is ignored.
     */
    private fun handleAlertEvent(event: VerificationSheetViewModel.SheetEvent) {
        if (event.key == "CHANGE_MAGIC_SUCCESS_CONFIRM_TAG" &&
            event is VerificationSheetViewModel.SheetEvent.CloseDialogEvent
        ) {
            onVelreRoSuccess()
        }
    }

    /**
     * Called from onViewCreated, so the authorization check runs again each time a new view is
     * created.
     */
    override fun loadData() {
        velreRoViewModel.checkMobileAuthorization()
    }

    companion object {
        /**
         * The argument key read by titleText and finishFlow, so both decisions depend on the same
         * flag.
         */
        private const val EXTRA_IS_FORCED_MAGIC_CHANGE = "is_forced_magic_change"
    }
}
