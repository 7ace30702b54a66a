/*
 * Hosts a Compose screen where the user enters a value for a second-factor step, and ties together
 * a screen ViewModel, a state holder scoped to the parent fragment and a verification sheet
 * ViewModel. onAttach injects the dependencies before onViewCreated uses them to set up the
 * toolbar, start collecting events and seed the entered value from the shared holder's device
 * model. UI renders the state collected from the screen ViewModel, mirrors its loading flag into
 * the loading manager and sends input changes and continue clicks back to it. One-shot events are
 * dispatched to navigation through the flow manager, to global error handling, or to saving a code
 * in the shared holder. onStart and onStop switch the window's soft input mode between resize and
 * pan.
 */
package com.calnono.one.pl.gartavo.ui.features.sfa.email

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.a
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.safeHandle
import com.calnono.one.pl.gartavo.ui.features.GartaVoStateHolder
import com.calnono.one.pl.gartavo.ui.features.sfa.GartaVoSfaBodyView
import com.calnono.one.pl.gartavo.ui.features.voicebot.CodeValidationState
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import app.gartavo.GartaVoNextButton
import injection.config.ComponentHolder
import app.activity.result.DrawableIds
import app.torladex.compose.IconSource
import app.di.GartaVoInjector
import javax.inject.Inject
import app.resources5.LocalizedStrings
import localization.ResourceIds
import app.logging3.Logger2 as Logger
import app.navigation6.GartaVoFlow
import app.util.android.StatusBarStyler
import text.toAnnotatedString
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

// [Fragment] Residente en el contenedor.
// Responsabilidad: Configurar la Toolbar y hostear el Composable.
class GartaVoEmailFragment : ComposeFragment() {

    /**
     * These lateinit fields are filled only by injector.inject in onAttach, and the emailViewModel
     * delegate reads viewModelFactory lazily, so neither may be touched before attach.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var globalErrorHandler: GlobalErrorHandler

    @Inject
    lateinit var stringProvider: LocalizedStrings

    /**
     * Every navigation and dialog here goes through this flow object, on parentFragmentManager,
     * except navigating back, which uses childFragmentManager.
     */
    @Inject
    lateinit var sheetManager: GartaVoFlow

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var topBarManager: OneTopBarManager

    // ViewModel propio de esta pantalla
    private val emailViewModel: GartaVoEmailViewModel by viewModels { viewModelFactory }

    // ViewModel compartido a nivel de contenedor
    private val sharedViewModel: GartaVoStateHolder by viewModels(ownerProducer = { requireParentFragment() })

    // ViewModel de verificación
    private val verificationViewModel: VerificationSheetViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Busca el inyector de la feature en el componente de la aplicación
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentHolder)?.component as? GartaVoInjector }
            ?: run {
                // If the application context is not a ComponentHolder, or its component is not a
                // GartaVoInjector, error throws IllegalStateException and attaching fails with
                // this message.
                val simpleName = GartaVoInjector::class.java.simpleName
                error(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        // This must run before any injected field or the factory-backed ViewModel is read, which
        // happens from onViewCreated onward.
        injector.inject(this)
    }

    override fun onStart() {
        super.onStart()
        // Resize applies only while the fragment is started, and onStop sets pan again, so the
        // keyboard resizes this screen without leaving resize on the host window.
        val window = hostActivity().window
        window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onStop() {
        super.onStop()
        val window = hostActivity().window
        window.setSoftInputMode(SOFT_INPUT_ADJUST_PAN)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Both calls run once per view creation, and collection is bound to viewLifecycleOwner, so
        // a recreated view collects again without duplicate collectors.
        setupTopBar()
        observeViewModel()

        // With no device model, the value is not seeded and only an error is logged, so the screen
        // keeps whatever initial value its ViewModel holds.
        sharedViewModel.registerDeviceModel?.let { model ->
            emailViewModel.setSfaValue(model.trustedDeviceId)
        } ?: run {
            Logger.logError("GartaVoEmailFragment", "sharedViewModel.registerDeviceModel is null")
        }
        // Only Close events from the verification sheet have an effect, which is to close the
        // whole flow.
        verificationViewModel.events.collectInLifeCycle(viewLifecycleOwner, ::renderVerificationEvent)
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        val uiState by emailViewModel.state.collectAsStateWithLifecycle()

        // Keyed on showLoading, the effect runs on first composition and again on each change of
        // the flag, so show or hide is called once per transition rather than on every
        // recomposition, and an initial false calls hideLoading.
        LaunchedEffect(uiState.showLoading) {
            if (uiState.showLoading) {
                loadingManager.showFlameLoading(this@GartaVoEmailFragment)
            } else {
                loadingManager.hideLoading(this@GartaVoEmailFragment)
            }
        }

        val backgroundColor = theme.decisionColors.background()

        Scaffold(
            modifier = Modifier
                .fillMaxWidth()
                .a(),
            bottomBar = {
                GartaVoNextButton(
                    onClick = { emailViewModel.onContinueClick() }
                )
            },
            containerColor = backgroundColor
        ) { innerPadding ->
            GartaVoSfaBodyView(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
                config = uiState.sfaLoginConfig,
                subtitle = stringProvider.getString(uiState.sfaLoginConfig.subtitle).toString(),
                sfaValue = uiState.sfaValue,
                validationMessage = getCodeErrorMessage(uiState.validationError),
                onSfaValueChanged = { emailViewModel.onSfaValueChanged(it) }
            )
        }
    }

    /**
     * Both error states resolve to the same string and VALID gives null, so no message is shown;
     * an exhaustive when means any new state needs a branch here.
     */
    private fun getCodeErrorMessage(validationError: CodeValidationState): String? {
        return when (validationError) {
            CodeValidationState.CODE_BLANK -> stringProvider.getString(ResourceIds.cfd_gartavo_telephone_field_error).toString()
            CodeValidationState.CODE_TOO_SHORT -> stringProvider.getString(ResourceIds.cfd_gartavo_telephone_field_error).toString()
            CodeValidationState.VALID -> null
        }
    }

    private fun observeViewModel() {
        emailViewModel.events.collectInLifeCycle(viewLifecycleOwner) { event ->
            dispatchEvent(event)
        }
    }

    /**
     * Each event maps to exactly one action: OTP SMS and hardware token go to their screens, a
     * config error opens a dialog that closes the flow, ShowError goes to the global handler, and
     * the code is stored in the parent-scoped holder so it stays there after this fragment is
     * gone.
     */
    private fun dispatchEvent(event: GartaVoEmailViewModel.UiEvent) {
        when (event) {
            GartaVoEmailViewModel.UiEvent.NavigateToOtpSms -> showSuccessSheet()
            GartaVoEmailViewModel.UiEvent.NavigateToHardwareToken -> showErrorSheet()
            GartaVoEmailViewModel.UiEvent.NavigateToConfigError -> handleGeneralError()
            is GartaVoEmailViewModel.UiEvent.ShowError -> showGlobalError(type = event.type)
            is GartaVoEmailViewModel.UiEvent.SaveCodeInSharedViewModel -> {
                sharedViewModel.saveCode(event.code)
            }
        }
    }

    /**
     * Other sheet events are ignored.
     */
    private fun renderVerificationEvent(event: VerificationSheetViewModel.SheetEvent) {
        if (event is VerificationSheetViewModel.VerificationEvent.Close) {
            closeGartaVo()
        }
    }

    private fun setupTopBar() {
        // reset() can return null, and then toolbar visibility, the drawer callback, focus and
        // title are all skipped, while the status bar is still styled.
        topBarManager.apply {
            StatusBarStyler.setPrimaryLight(hostActivity(), true)
            reset()?.also { toolbar ->
                toolbar.setToolbarVisible(true)
                // The drawer-layout callback navigates back inside this fragment's own child
                // fragment manager, not the parent's.
                attachDrawerLayout(this@GartaVoEmailFragment) {
                    closeChildSheet()
                }
                toolbar.focusPrimaryTitleForAccessibility()
                toolbar.setTitle(getString(ResourceIds.device_trust_email_title))
            }
        }
    }

    private fun closeGartaVo() {
        // Closing uses the parent manager, the one the OTP and hardware-token screens are also
        // opened on.
        sheetManager.close(parentFragmentManager)
    }

    private fun closeChildSheet() {
        sheetManager.navigateBack(childFragmentManager)
    }

    private fun showSuccessSheet() {
        sheetManager.navigateToOtpSms(parentFragmentManager)
    }

    private fun showErrorSheet() {
        sheetManager.navigateToHardwareToken(parentFragmentManager)
    }

    private fun handleGeneralError() {
        showGeneralError()
    }

    private fun showGeneralError() {
        // The dialog's single button closes the whole flow instead of retrying the request.
        sheetManager.showGenericOneButtonErrorDialog(
            fragmentManager = parentFragmentManager,
            action = ::closeGartaVo
        )
    }

    /**
     * "Retry" from the global error handler only reopens the generic dialog, so accepting it still
     * ends in closing the flow.
     */
    private fun retryGeneralError() {
        showGeneralError()
    }

    private fun dismissGlobalError() {
        showErrorToast(ResourceIds.toast_global_error)
    }

    private fun showGlobalError(type: GlobalErrorType) {
        // safeHandle gets two callbacks: siAction opens the generic dialog and noAction shows the
        // global error toast.
        globalErrorHandler.safeHandle(
            fragment = this,
            errorType = type,
            siAction = { retryGeneralError() },
            noAction = { dismissGlobalError() }
        )
    }

    private fun showErrorToast(@StringRes stringRes: Int) {
        // The same string resource gives both the visible label (as annotated text) and the
        // toast's content description (as plain text).
        val toastData = ToastDataBuilder().apply {
            setToastIcon(
                ToastIconBuilder().apply {
                    setIcon(IconSource.Resource(DrawableIds.ic_toast_error))
                    setIconSize(32.dp)
                }.build()
            )
            setLabel(stringProvider.getString(stringRes).toAnnotatedString())
            setViewPosition(FlameToastViewPosition.Top)
        }.build()
        val accessibility = ToastAccessibilityBuilder().apply {
            setToastContentDescription(stringProvider.getString(stringRes).toString())
            setActionLinkContentDescription(stringProvider.getString(ResourceIds.toast_close_description).toString())
        }.build()

        // A default interaction is built with no options set, and the toast is shown at the top
        // position set in its data.
        FlameToastManager.show(
            this,
            accessibility = accessibility,
            data = toastData,
            interaction = ToastInteractionBuilder().build()
        )
    }
}
