/*
 * Shows the confirmation step of a top-up flow as a Compose screen. It fills the screen from the
 * confirmation data held by the activity-scoped shared view model and passes confirm taps to the
 * fragment-scoped confirmation view model. Dependencies are injected in onAttach, so the injected
 * fields, including the factory that the view-model delegates use, must be set before onStart,
 * onViewCreated or UI read them. The confirmation view model's loading flag drives the loader. Its
 * events either hand a scenario to the OperativeView controller, advance the controller, or show
 * error sheets. Bottom-sheet clicks arrive through the verification view model as string-keyed
 * events and lead to navigation, cancelling or closing the flow.
 */
package com.calnono.one.pl.topup.ui.featurenew.confirmation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.quadazo.common.PolandQuadaZoNavigation
import com.calnono.one.pl.topup.ui.featurenew.shared.TopUpNewSharedViewModel
import com.calnono.one.pl.ui.extension.setupOneTopBar
import com.calnono.one.pl.ui.operative.OapComposeFragment
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.strings.StringReplacement
import component.ComponentProvider
import phone.format.PhoneNumberFormatter
import com.calnono.one.pl.di.component.ApplicationComponent
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import verification.sheet2.LimitExceededErrorSheet
import app.logging3.Logger2 as Logger
import operative.flow.OperativeState
import progressbar.holder.FlameProgressBarHolder
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.sheets.ConfirmExitSheets
import app.sheets.createFragment
import app.stepper.Step
import theme.FlameTheme
import topup3.TopUpConfirmationView
import app.viewmodel2.ViewModelFactory
import app.common.view.setGone

/**
 * Confirmation screen for the new Top Up flow.
 *
 * Reads operative data from [TopUpNewSharedViewModel] and delegates flow control
 * to [OperativeView].
 */
class TopUpConfirmationFragmentNew :
    OapComposeFragment(),
    Step,
    ConfirmExitSheets,
    LimitExceededErrorSheet {
    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var progressBar: FlameProgressBarHolder

    @Inject
    lateinit var phoneFormatter: PhoneNumberFormatter

    /**
     * Scoped to the activity, so it outlives this fragment. The lambda reads viewModelFactory only
     * on first access, which works only after onAttach has injected it.
     */
    private val sharedViewModel: TopUpNewSharedViewModel by activityViewModels { viewModelFactory }

    /**
     * Scoped to this fragment, so its state and events go away when the fragment is destroyed.
     */
    private val confirmationViewModel: TopUpConfirmationViewModelNew by viewModels { viewModelFactory }

    /**
     * Looked up through the activity's ViewModelStore and default factory, not through
     * viewModelFactory.
     */
    private val dalvoniaController: OperativeView by createViewModelLazy(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
    )

    /**
     * Overrides the property that the sheet interfaces require and uses the default factory. Its
     * events are routed to handleBottomSheetEvents by observeEvents.
     */
    override val verificationViewModel: VerificationSheetViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Injection runs only when the application context is a ComponentProvider whose component
        // is an ApplicationComponent. Otherwise the elvis branch throws, so a wrong setup fails at
        // attach instead of at the first lateinit access.
        sequenceOf(requireContext().applicationContext)
            .filterIsInstance<ComponentProvider<*>>()
            .map { it.getComponent() }
            .filterIsInstance<ApplicationComponent>()
            .firstOrNull()
            ?.inject(this)
            ?: throw IllegalStateException(
                "Unable to find bindings for ${ApplicationComponent::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need " +
                    "`scopedBindings<${ApplicationComponent::class.java.simpleName}>()`.",
            )
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start and reads a single snapshot of the shared state, not a collection.
        // Returning to this screen therefore re-sends whatever confirmation data is current then.
        // The same data supplies both the view data and the formatted phone text.
        confirmationViewModel.showConfirmation(
            viewData = sharedViewModel.getStateFlow().value.confirmationViewData,
            phoneNumber =
                formatPhoneNumber(
                    sharedViewModel
                        .getStateFlow()
                        .value.confirmationViewData
                        ?.selectedContact
                        ?.phoneNumber,
                ),
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        Logger.logMessage("[TOP_UP] Loaded confirmation screen")
        setUpTopBar()
        // The safe call makes this do nothing when the holder has no progress bar.
        hideProgressBar()
        // Collection is bound to viewLifecycleOwner, so it can only start once the view exists.
        observeEvents()
    }

    private fun hideProgressBar() {
        progressBar.progressBar?.setGone()
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Both states are collected with lifecycle awareness, so the screen recomposes when either
        // the shared data or the loading flag changes.
        val state = sharedViewModel.getStateFlow().collectAsStateWithLifecycle().value
        val confirmationState = confirmationViewModel.getState().collectAsStateWithLifecycle().value
        val focusManager = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current

        // Keyed on the loading flag, so the effect restarts only when the flag flips. It also runs
        // on first composition, which calls hideLoading when loading starts out false.
        LaunchedEffect(confirmationState.loading) {
            if (confirmationState.loading) {
                loadingFragmentManager.showFlameLoading(this@TopUpConfirmationFragmentNew)
            } else {
                loadingFragmentManager.hideLoading(this@TopUpConfirmationFragmentNew)
                // Waits 500 ms after hiding the loader before hiding the keyboard and clearing
                // focus. If loading turns true within that window, the effect is cancelled and
                // both steps are skipped.
                delay(500)
                keyboardController?.hide()
                focusManager.clearFocus(true)
            }
        }

        // Missing confirmation data becomes empty strings, false trust, and a null name and amount
        // rather than an error. The account number goes through phoneFormatter, while the contact
        // number is passed as stored.
        TopUpConfirmationView(
            bankAccountName =
                state.confirmationViewData
                    ?.bankAccount
                    ?.name
                    .orEmpty(),
            bankAccountNumber =
                phoneFormatter.formatNumber(
                    state.confirmationViewData
                        ?.bankAccount
                        ?.number
                        .orEmpty(),
                ),
            contactTrusted =
                state.confirmationViewData
                    ?.selectedContact
                    ?.contactTrusted ?: false,
            contactName =
                state.confirmationViewData
                    ?.selectedContact
                    ?.name,
            contactNumber =
                state.confirmationViewData
                    ?.selectedContact
                    ?.phoneNumber
                    .orEmpty(),
            amount =
                state.confirmationViewData
                    ?.amount,
            onAction = ::handleUiEvent,
        )
    }

    /**
     * This and navigateTo only stop the loading; neither navigates anywhere from this fragment.
     */
    override fun onOapFinished() {
        confirmationViewModel.stopLoading()
    }

    override fun navigateTo(destination: InternalNavigation) {
        confirmationViewModel.stopLoading()
    }

    /**
     * Closing the operative calls executeTopUp with false.
     */
    override fun onOapClosed() {
        confirmationViewModel.executeTopUp(false)
    }

    // Private implementation
    private fun formatPhoneNumber(phoneNumber: String?): String =
        stringProvider
            .formatString(
                id = ResourceIds.MOBILE_TOP_UP_CONFIRM_BUTTON_TEXT,
                replacements =
                    StringReplacement.forValue().withText(
                        "48 $phoneNumber",
                    ),
            ).toString()

    private fun setUpTopBar() {
        topBarManager.setClosableMode()
        topBarManager.getTopBar()?.let { oneTopBarComponent ->
            oneTopBarComponent.setTitle(stringProvider.getString(ResourceIds.TOPUP_TOP_TITLE))
            oneTopBarComponent.setBackButtonVisible(true)
            oneTopBarComponent.setBackButtonContentDescription(
                contentDescription = stringProvider.getString(ResourceIds.GO_BACK_DESC),
            )
            oneTopBarComponent.setInfoIconVisible()

            // Back opens the confirm-exit sheet, and only that sheet's primary click ends the flow
            // as Cancelled. The close button instead calls close on the controller directly,
            // without a sheet.
            topBarManager.setOnBackClick(this) { showConfirmExitSheet(this@TopUpConfirmationFragmentNew) }
            oneTopBarComponent.setupOneTopBar()
            topBarManager.setOnCloseClick(this) { dalvoniaController.close() }

            oneTopBarComponent.setAccessibilityTitle(
                stringProvider.getString(ResourceIds.TOPUP_TOP_TITLE),
            )
            // The title is set both visibly and as the accessibility title, then focused so that
            // accessibility services start from it.
            oneTopBarComponent.focusPrimaryTitleForAccessibility()
        }
    }

    private fun observeEvents() {
        with(viewLifecycleOwner) {
            // Each stream gets its own coroutine, so one collector never waits on the other.
            // flowWithLifecycle also pauses collection while the view lifecycle is below STARTED.
            lifecycleScope.launch {
                verificationViewModel
                    .getEvents()
                    .onEach(::handleBottomSheetEvents)
                    .flowWithLifecycle(lifecycle)
                    .collect()
            }
            lifecycleScope.launch {
                confirmationViewModel
                    .getEvents()
                    .onEach(::handleConfirmationEvent)
                    .flowWithLifecycle(lifecycle)
                    .collect()
            }
        }
    }

    private fun handleConfirmationEvent(event: TopUpConfirmationViewModelNew.ConfirmationEvent) {
        when (event) {
            is TopUpConfirmationViewModelNew.ConfirmationEvent.ConfirmationOk -> {
                // ConfirmationOk does not advance the flow itself. It hands event.scaScenarioModel
                // to the controller's showScenario.
                dalvoniaController.showScenario(event.scaScenarioModel)
            }

            TopUpConfirmationViewModelNew.ConfirmationEvent.ShowGenericError -> {
                showGenericError()
            }

            is TopUpConfirmationViewModelNew.ConfirmationEvent.NavigateToSummary -> {
                // The delay flag is written to the shared view model before next(), so it is
                // already stored when the controller moves on.
                sharedViewModel.setShowDelayError(showDelayError = event.delayError)
                dalvoniaController.next()
            }

            TopUpConfirmationViewModelNew.ConfirmationEvent.LimitExceeded -> {
                // The sheet's button clicks come back through verificationViewModel with the
                // limit-exceeded key.
                showLimitExceededErrorSheet(this)
            }
        }
    }

    private fun handleUiEvent(event: TopUpConfirmUiEvent) {
        // A confirm tap only starts the account loading in the confirmation view model; the
        // outcome comes back as a confirmation event handled above.
        when (event) {
            is TopUpConfirmUiEvent.OnConfirmClicked -> confirmationViewModel.loadBluemediaAccount()
        }
    }

    /**
     * Shown on childFragmentManager under a fixed tag.
     */
    private fun showGenericError() = createFragment().show(childFragmentManager, GENERIC_ERROR_TAG)

    private fun handleBottomSheetEvents(event: VerificationSheetViewModel.SheetEvent) {
        when (event) {
            is VerificationSheetViewModel.SheetEvent.PrimaryClickEvent -> {
                // Keys are matched as plain strings, so a key not listed here is ignored, as is
                // any event other than the two click kinds.
                when (event.key) {
                    "LimitExceededErrorBottomSheetDelegate" ->
                        navigator.navigate(PolandQuadaZoNavigation.PAYMENT_LIMITS)
                    "ConfirmExitBottomSheetDelegate" -> dalvoniaController.endWith(OperativeState.Cancelled())
                }
            }
            is VerificationSheetViewModel.SheetEvent.SecondaryClickEvent -> {
                // For the limit-exceeded sheet, the primary button opens the payment limits screen
                // and the secondary button closes the whole flow.
                when (event.key) {
                    "LimitExceededErrorBottomSheetDelegate" -> dalvoniaController.close()
                }
            }
            else -> Unit
        }
    }

    companion object {
        /**
         * Tag for the generic error sheet in the child fragment manager.
         */
        private const val GENERIC_ERROR_TAG = "TopUpConfirmationFragmentNew.GENERIC_ERROR_TAG"
    }
}
