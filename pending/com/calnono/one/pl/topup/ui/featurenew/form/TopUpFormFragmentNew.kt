/*
 * Hosts the phone top-up form as a Compose step inside an operative flow. It renders TopUpFormView
 * from the form view model's state and routes that view's UI events to the view model, to bottom
 * sheets or to the flow controller. On every start it seeds the form view model with the account,
 * operator and contact data held by the activity-scoped shared view model. Once the view exists it
 * collects one-shot events from the form, shared and verification view models for as long as the
 * view lives. A confirmed form writes its selections back into the shared view model before the
 * controller moves to the next step.
 */
package com.calnono.one.pl.topup.ui.featurenew.form

import com.calnono.one.pl.topup.ui.featurenew.form.TopUpFormAction as TopUpFormUiEvent
import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import bindings.findBindings
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheetViewModel.SheetEvent as VerificationEvent
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.topup.ui.featurenew.contacts.TopupContactsNewFragment
import com.calnono.one.pl.topup.ui.featurenew.form.TopUpFromViewModelNew.TopUpEvent
import com.calnono.one.pl.topup.ui.featurenew.form.bottomsheets.accoountselection.TopUpAccountSelectionBottomSheet
import com.calnono.one.pl.topup.ui.featurenew.form.bottomsheets.accoountselection.openAccountSelection
import com.calnono.one.pl.topup.ui.featurenew.form.bottomsheets.amountSelection.AmountSelectionBottomSheet
import com.calnono.one.pl.topup.ui.featurenew.form.bottomsheets.exactAmountSelection.ExactAmountBottomSheet
import com.calnono.one.pl.topup.ui.featurenew.form.bottomsheets.operatorSelection.OperatorSelectionBottomSheet
import com.calnono.one.pl.topup.ui.featurenew.shared.TopUpNewSharedViewModel
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import app.ids3.IconKeys
import injection.TopUpFormInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.logging3.Logger2 as Logger
import app.intent.IntentNavigator
import operative.flow.OperativeState
import permission.PermissionChecker
import progressbar.holder.FlameProgressBarHolder
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.sheets.ConfirmExitSheets
import app.sheets.createFragment
import app.stepper.Step
import app.stepper.StepImpl
import theme.FlameTheme
import app.topup.selectedaccount.TopUpFormView
import com.calnono.flame.components.view.bottomsheet.verification.showVerificationSheet
import app.common.view.setGone

/**
 * Acts as a flow step and provides the exit-confirmation sheets; verificationViewModel below
 * overrides a supertype member, so those sheets report their clicks through it.
 */
class TopUpFormFragmentNew : ComposeFragment(), Step, ConfirmExitSheets {

    /**
     * Holds the exact-amount sheet that is currently shown, so a later close event dismisses that
     * same instance; it is null until the first show event and reset in onDestroy.
     */
    private var exactAmountSheet: ExactAmountBottomSheet? = null

    @Inject
    lateinit var progressBarHolder: FlameProgressBarHolder

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var hostContext: LocalizedStrings

    /**
     * Used as the factory for both the form and the shared view model; it is injected in onAttach,
     * so neither lazy delegate may be read before then.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var urlOpener: IntentNavigator

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var permissionChecker: PermissionChecker

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    override val verificationViewModel by viewModels<VerificationSheetViewModel>()
    /**
     * Scoped to this fragment, so the form state lasts only as long as this step.
     */
    private val topUpViewModel by viewModels<TopUpFromViewModelNew> { viewModelFactory }

    /**
     * Scoped to the activity, so the same instance outlives this fragment and carries data between
     * steps of the flow.
     */
    private val sharedViewModel: TopUpNewSharedViewModel by activityViewModels { viewModelFactory }

    /**
     * Flow controller used to advance, go back, push the contacts step or end the flow.
     */
    private val controller: OperativeView by createViewModelLazy()

    /**
     * Forwards contacts chosen elsewhere in the flow to the form view model; collection pauses
     * while the view is below STARTED and stops when the view is destroyed.
     */
    private fun observeSharedEvents() {
        val events = sharedViewModel.events

        viewLifecycleOwner.lifecycleScope.launch {
            events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { event ->
                    when (event) {
                        is TopUpNewSharedViewModel.UiEvent.ContactSelected -> topUpViewModel.onContactSelected(
                            contact = event.contact,
                        )
                    }
                }
        }
    }

    private fun observeViewModelEvents() {
        // onEach sits upstream of flowWithLifecycle, so the handler runs only while the view is at
        // least STARTED.
        verificationViewModel.events
            .onEach(::handleBottomSheetEvents)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        //Handle single events
        viewLifecycleOwner.lifecycleScope.launch {
            topUpViewModel.eventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { event ->
                    when (event) {
                        is TopUpEvent.NavigateToConfirmation -> {
                            // The selections are stored before next() is called, so they are
                            // already in the shared view model when the following step starts.
                            sharedViewModel.setConfirmationData(
                                selectedAccount = event.selectedAccount,
                                selectedContact = event.selectedContact,
                                selectedValue = event.selectedValue,
                                selectedOperator = event.selectedOperator,
                            )
                            // Moves on only after the form view model has emitted its confirmation
                            // event.
                            controller.next()
                        }

                        is TopUpEvent.CloseExactAmountBottomSheet ->
                            exactAmountSheet?.dismissAllowingStateLoss()

                        is TopUpEvent.ShowExactAmountBottomSheet ->
                            exactAmountSheet = ExactAmountBottomSheet.show(childFragmentManager)

                        // NotEnoughFunds and ShowInvalidPhoneNumberOrOperatorError are matched by
                        // identity rather than with is, so each is a single object; both open a
                        // cancelable verification sheet built from fixed resource IDs.
                        TopUpEvent.NotEnoughFunds -> this@TopUpFormFragmentNew.showVerificationSheet(
                            localizedStrings = hostContext,
                            title = ResourceIds.notEnoughFundsTitle,
                            description = ResourceIds.notEnoughFundsDescription,
                            primaryCta = ResourceIds.notEnoughFundsButton,
                            image = IconKeys.errorIcon,
                            isCancelable = true,
                        )

                        is TopUpEvent.ShowGenericError -> {
                            // Shown in the child fragment manager under a fixed tag.
                            createFragment().show(
                                childFragmentManager,
                                GENERIC_ERROR_TAG,
                            )
                        }

                        TopUpEvent.ShowInvalidPhoneNumberOrOperatorError -> this@TopUpFormFragmentNew.showVerificationSheet(
                            localizedStrings = hostContext,
                            title = ResourceIds.invalidNumberTitle,
                            description = ResourceIds.invalidNumberDescription,
                            primaryCta = ResourceIds.invalidNumberButton,
                            image = IconKeys.errorIcon,
                            isCancelable = true,
                        )
                    }
                }
        }
    }

    /**
     * Only a primary click on the sheet keyed "ConfirmExitBottomSheetDelegate" ends the flow as
     * Cancelled; any other key or event type passes through the when with no effect.
     */
    private fun handleBottomSheetEvents(event: VerificationEvent) {
        when {
            event.key == "ConfirmExitBottomSheetDelegate"
                    && event is VerificationEvent.PrimaryClickEvent -> {
                controller.endWith(OperativeState.Cancelled())
            }
        }
    }

    /**
     * Translates each event from the Compose view into a view model call, a sheet or a controller
     * step.
     */
    private fun handleUiEvent(event: TopUpFormUiEvent) {
        when (event) {
            TopUpFormUiEvent.ContinueClicked -> topUpViewModel.onContinueClicked()
            TopUpFormUiEvent.ToggleAgreement -> topUpViewModel.toggleAgreementExpanded()
            is TopUpFormUiEvent.AgreementCheckChange -> topUpViewModel.onAgreementChecked(
                event.checked
            )

            is TopUpFormUiEvent.OnAmountSelected -> Unit
            // Opens the top-up terms document at a fixed address through the injected navigator.
            TopUpFormUiEvent.AgreementLinkClicked -> {
                urlOpener.openUrl(
                    "https://topup.autopay.eu/regulaminy/regulamin_doladowan.pdf"
                )
            }

            is TopUpFormUiEvent.ShowAmountSelectionBottomSheet -> {
                AmountSelectionBottomSheet.show(childFragmentManager)
            }

            is TopUpFormUiEvent.ShowOperatorSelectionBottomSheet -> {
                OperatorSelectionBottomSheet.show(childFragmentManager)
            }

            is TopUpFormUiEvent.ChangePhoneNumber -> topUpViewModel.onPhoneNumberChanged(event.phoneNumber)

            is TopUpFormUiEvent.ExactAmountFocusChanged -> Unit
            TopUpFormUiEvent.ConfirmExactAmount -> Unit

            // Pushes the contacts list step onto the controller.
            TopUpFormUiEvent.ShowListOfReceivers -> controller.pushStep(
                StepImpl(
                    TopupContactsNewFragment::class.java,
                    null,
                    null,
                    true,
                    true,
                )
            )

            // Opens the account picker as a child sheet; its title comes from the fragment's own
            // getString, while other texts here come from hostContext.
            TopUpFormUiEvent.ChangeAccount -> {
                TopUpAccountSelectionBottomSheet()
                    .openAccountSelection(
                        childFragmentManager = childFragmentManager,
                        getString(ResourceIds.accountSelectionTitle),
                    )
            }

            is TopUpFormUiEvent.OperatorChanged -> Unit
            is TopUpFormUiEvent.ExactAmountChanged -> Unit
        }
    }

    /**
     * If getTopBar returns null, only closable mode is set and no title or actions are attached.
     */
    private fun setupTopBar() = with(topBarManager) {
        setClosableMode()
        getTopBar()?.run {
            setTitle(getString(ResourceIds.topUpTitle))
            setBackVisible(true)
            setCloseButtonContentDescription(hostContext.getString(ResourceIds.closeButtonDescription))
            setInfoIconVisible()
            // Both actions are registered with this fragment as owner.
            setCloseAction(this@TopUpFormFragmentNew) {
                onCloseClicked()
            }

            setBackAction(this@TopUpFormFragmentNew) {
                onBackClicked()
            }
            setAccessibilityTitle(hostContext.getString(ResourceIds.topUpTitle))
            focusPrimaryTitleForAccessibility()
        }
    }

    /**
     * Logs the close tap and then hands this fragment to showErrorFragment.
     */
    private fun onCloseClicked() {
        Logger.sendMessage(CLOSE_CLICK)
        showErrorFragment(this)
    }

    /**
     * Logs the back tap and moves the controller one step back.
     */
    private fun onBackClicked() {
        Logger.logInfo(BACK_CLICK)
        controller.back()
    }

    /**
     * Hides the shared progress bar, if the holder has one, once this screen's view is ready.
     */
    private fun hideProgressBar() {
        progressBarHolder.progressBar?.setGone()
    }

    /**
     * Reads the form state with lifecycle awareness and passes each field straight to
     * TopUpFormView.
     */
    @Composable
    override fun UI(theme: FlameTheme) {
        val uiState = topUpViewModel.uiState.collectAsStateWithLifecycle().value

        // Keyed on isLoading, so the effect restarts only when the flag changes, not on every
        // recomposition; for example, false, then true, then false shows the loader once and hides
        // it once.
        LaunchedEffect(uiState.isLoading) {
            if (uiState.isLoading) {
                loadingFragmentManager.showFlameLoading(this@TopUpFormFragmentNew)
            } else {
                loadingFragmentManager.hideLoading(this@TopUpFormFragmentNew)
            }
        }

        TopUpFormView(
            viewState = uiState.viewState,
            selectedAccount = uiState.selectedAccount,
            contact = uiState.contact,
            selectedOperator = uiState.selectedOperator,
            selectedValue = uiState.selectedValue,
            phoneNumber = uiState.enteredPhoneNumber,
            isAgreementExpanded = uiState.isAgreementExpanded,
            areAgreementsChecked = uiState.agreementChecked,
            isAccountSelectionEnabled = uiState.isAccountSelectionEnabled,
            onUiEvent = ::handleUiEvent,

            )
    }

    /**
     * Injection runs in onAttach, before onCreate and before any view model delegate reads
     * viewModelFactory.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        findBindings<TopUpFormInjector>().inject(this)
    }

    /**
     * Drops the sheet reference so the sheet is not held after the fragment is destroyed.
     */
    override fun onDestroy() {
        exactAmountSheet = null
        super.onDestroy()
    }

    /**
     * Runs on every start, including a return from the contacts step or from the background, so
     * the shared data is passed to the form view model again each time.
     */
    override fun onStart() {
        super.onStart()

        // hasMultipleAccounts decides whether the form should open the account picker itself.
        topUpViewModel.setTopUpData(
            selectedAccount = sharedViewModel.selectedBankAccount,
            operators = sharedViewModel.operators,
            savedContacts = sharedViewModel.internetContacts,
            shouldOpenAccountSelectionSheet = sharedViewModel.hasMultipleAccounts,
        )
    }

    /**
     * The top bar and all observers are set up before phone contacts are requested.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Logger.logMessage(LOADED)

        hideProgressBar()
        setupTopBar()
        observeSharedEvents()
        observeViewModelEvents()
        requestContactsIfPermitted()
    }

    /**
     * Loads phone contacts only when READ_CONTACTS is already granted; no permission is requested
     * here, so without it phone contacts are simply not loaded.
     */
    private fun requestContactsIfPermitted() {
        if (permissionChecker.isPermissionGranted(Manifest.permission.READ_CONTACTS)) {
            topUpViewModel.loadPhoneContacts()
        }
    }

    /**
     * Log messages and the fragment tag for the generic error sheet.
     */
    companion object {
        private const val LOADED = "[TOP_UP] Loaded phone top-up screen"
        private const val BACK_CLICK = "[TOP_UP] Back button"
        private const val CLOSE_CLICK = "[TOP_UP] Close button"

        private const val GENERIC_ERROR_TAG = "TopUpFormFragmentNew.GENERIC_ERROR_TAG"
    }
}
