/*
 * Shows the hardware-token step of login for a user who is not remembered, as a Compose screen.
 * onAttach fills the injected fields from the application's login component. The screen is then
 * drawn from the state of HardwareTokenSfaViewModel, and tapping the button sends the entered
 * value, along with the parent LoginViewModel's encryptedMagic, to authenticate. Events from the
 * SFA and verification-sheet view models go to SfaEventRenderer or SfaVerificationEventHandler,
 * and login errors arriving through onError become dialogs. Injection has to finish before any
 * injected field or the navigator-backed view model is touched.
 */
package com.calnono.one.pl.login.ui.features.unremembereduser.sfa.hardwaretoken

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager.LayoutParams
import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.lifecycle.BackPressHandler
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.pl.domain.tracker.TrackerTagPoland.LoginOtpHardwareTokenAnalytics
import com.calnono.one.pl.login.ui.features.LoginViewModel
import com.calnono.one.pl.login.ui.features.unremembereduser.common.UnrememberedNextButton
import com.calnono.one.pl.login.ui.features.unremembereduser.common.UnrememberedTopBar
import com.calnono.one.pl.login.ui.features.unremembereduser.sfa.SfaErrorListener
import com.calnono.one.pl.login.ui.features.unremembereduser.sfa.SfaEventRenderer
import com.calnono.one.pl.login.ui.features.unremembereduser.sfa.SfaValidationState
import com.calnono.one.pl.login.ui.features.unremembereduser.sfa.SfaVerificationEventHandler
import com.calnono.one.pl.login.ui.features.unremembereduser.sfa.sfaLoginView
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import component.ComponentProvider
import app.login.model.LoginError
import login.di.LoginInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.resources5.LocalizedStrings
import localization.ResourceIds
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

class HardwareTokenLoginFragment : ComposeFragment(), SfaErrorListener, BackPressHandler {
    @Inject
    lateinit var presenter: SfaEventRenderer

    @Inject
    lateinit var navigator: ViewModelFactory

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    /**
     * The injected navigator is this view model's factory, so the view model must not be accessed
     * before onAttach has run inject.
     */
    private val sfaViewModel: HardwareTokenSfaViewModel by viewModels { navigator }
    private val verificationViewModel: VerificationSheetViewModel by viewModels()

    /**
     * Shared with the parent fragment, so this fragment must be nested; otherwise
     * requireParentFragment throws IllegalStateException.
     */
    private val tokenViewModel: LoginViewModel by viewModels(ownerProducer = {
        requireParentFragment()
    })

    /**
     * Looks up the LoginInjector only on the application context. If the application is not a
     * ComponentProvider, or its component is not a LoginInjector, it throws, and the fields stay
     * uninitialised.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The login component is provided by the application context
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? LoginInjector }
            ?: run {
                val simpleName = LoginInjector::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        injector.inject(this)
    }

    /**
     * Always reports the back press as handled and leaves the navigation to the view model.
     */
    override fun handlesBackPress(): Boolean {
        sfaViewModel.navigateToContainer()
        return true
    }

    override fun onStart() {
        super.onStart()
        // Resize mode lets the window shrink above the soft keyboard while the screen is visible;
        // onStop puts pan mode back for other screens.
        requireHostActivity().window.setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onStop() {
        super.onStop()
        requireHostActivity().window.setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        val state = sfaViewModel.stateFlow.collectAsStateWithLifecycle()
        val stateValue = state.value
        // Keyed on showLoading, so the effect reruns only when the flag flips, and the loader
        // shown or hidden is tied to this fragment.
        LaunchedEffect(stateValue.showLoading) {
            if (state.value.showLoading) {
                loadingManager.showFlameLoading(this@HardwareTokenLoginFragment)
            } else loadingManager.hideLoading(this@HardwareTokenLoginFragment)
        }
        // Clicking the bottom button records the analytics event first, then starts authentication
        // with whatever value the state holds at that moment.
        Scaffold(
            modifier = Modifier.a(),
            topBar = {
                UnrememberedTopBar(refreshToolbar = {
                    toolbarManager.refreshToolbar()
                })
            },
            bottomBar = {
                UnrememberedNextButton(
                    textId = ResourceIds.loginButtonText,
                    onClick = {
                        tracker.trackEvent(LoginOtpHardwareTokenAnalytics.SetUp.screenName, "click_init_session")
                        sfaViewModel.authenticate(tokenViewModel.encryptedMagic)
                    }
                )
            },
            containerColor = theme.decisionColors.background()
        ) { paddingValues ->
            sfaLoginView(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                fieldValue = state.value.sfaValue,
                errorMessage = getValidationMessage(
                    state.value.validationError
                ),
                configuration = state.value.sfaLoginConfig,
                onValueChanged = { value -> sfaViewModel.updateSfaValue(value) }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The handler wraps the same SFA view model. The verification events are collected only
        // while the view lifecycle is at least started, and collection is cancelled when the view
        // is destroyed.
        val sfaVerificationEventHandler = SfaVerificationEventHandler(sfaViewModel)
        verificationViewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { alertEvent ->
            sfaVerificationEventHandler.handleAlertEvent(alertEvent)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Starts collecting the view model's one-off events once the view exists, so the renderer
        // can show dialogs on this fragment.
        observeEvents()
    }

    override fun onError(error: LoginError) {
        // Only UnauthorizedGrantError gets the incorrect-data dialog; every other LoginError falls
        // back to the generic error dialog.
        when (error) {
            is LoginError.UnauthorizedGrantError -> {
                presenter.showIncorrectDataDialog(this)
            }

            else -> {
                presenter.showErrorDialog(this)
            }
        }
    }

    private fun observeEvents() {
        // Unlike the verification events, this collection is tied to the fragment's lifecycle and
        // scope rather than the view's, and runs while the fragment is started.
        lifecycleScope.launch {
            sfaViewModel.events.flowWithLifecycle(lifecycle).collect { event ->
                presenter.handleHardwareTokenEvent(event, fragment = this@HardwareTokenLoginFragment)
            }
        }
    }

    /**
     * Blank and too-short input share one message, and VALID yields null, so no error is shown.
     * Because the when has no else branch, each new validation state needs its own case here.
     */
    private fun getValidationMessage(validationError: SfaValidationState): String? {
        return when (validationError) {
            SfaValidationState.SFA_BLANK, SfaValidationState.SFA_TOO_SHORT -> {
                stringProvider.getString(ResourceIds.sfaValidationError).toString()
            }

            SfaValidationState.VALID -> null
        }
    }
}
