/*
 * Shows a code sheet before login. Its Compose content draws the view model's state and passes
 * button taps to the view model or to navigation. An EvtaRelServiceConnection, added as a
 * lifecycle observer in onCreate, sends code states that are fed into the view model and
 * availability events that are handled here. One-off view model events are collected against the
 * view lifecycle and turned into error dialogs, clipboard copies, accessibility announcements,
 * refresh requests or navigation. Injection has to happen in onAttach before config, the view
 * model or any injected field is used, and polling runs only between onStart and onStop.
 */
package com.calnono.one.pl.blik.ui.features.code.before

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.flame.components.view.bottomsheet.verification.VerificationSheet
import com.calnono.flame.components.view.bottomsheet.verification.show
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.error.ui.handler.showOneGenericError
import com.calnono.one.pl.blik.BuildConfig
import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.pl.blik.common.BlikNavigationData
import com.calnono.one.pl.blik.domain.model.BlikCustomerCategoryModel
import com.calnono.one.pl.blik.ui.features.code.before.state.EvtaRelBeforeLoginViewEvent
import cyravia.EvtaRelBeforeLoginViewState
import com.calnono.one.pl.blik.ui.features.code.service.EvtaRelEvent
import com.calnono.one.pl.blik.ui.features.code.service.EvtaRelServiceConnection
import com.calnono.one.pl.blik.ui.features.code.service.EvtaRelState
import com.calnono.one.pl.ui.extension.getWindowOpeningButtonContentDescription
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.navigation.backstack.BackStackObservable
import com.calnono.one.presentation.type.vibration.VibrationType
import com.calnono.one.ui.compose.extension.popupFor
import accessibility.annotate
import app.common.view.copyToClipboard
import components.withBindings
import drawables.R as DrawableR
import app.ids3.IconKeys
import app.ui.wrapper.FlameImage
import app.blik.injection.BlikComponent
import app.logging3.Logger2
import app.refresh.Refreshable
import app.refresh.UpdateSource
import resources.R
import app.resources5.LocalizedStrings as StringLoader
import unnamed.BlikTransactionNavigationData
import vibration.vibrate
import app.viewmodel2.ViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Each instance pushes itself onto the back stack in onAttach and pops in onDetach, so those two
 * callbacks must stay paired.
 */
class EvtaRelBeforeLoginBottomSheet : BottomSheet() {

    /**
     * viewModels reads this factory on first access to viewModel, so injection must already have
     * run by then (onCreate at the latest).
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var resourceProvider: StringLoader

    @Inject
    lateinit var navigator: NavigationCommands

    /**
     * Every emission of its updates flow resets the view model's transaction state while the view
     * is started.
     */
    @Inject
    lateinit var tracker: UpdateSource

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var backStack: BackStackObservable

    /**
     * Receives the forceReload and silenceDomainErrors flags carried by FetchCode events.
     */
    @Inject
    lateinit var notifier: Refreshable

    /**
     * Holds the copy-confirmation popup so that a new copy replaces the previous popup instead of
     * stacking it. It is null until the first copy.
     */
    private var popupWindow: PopupWindow? = null
    private val viewModel by viewModels<EvtaRelBeforeLoginViewModel> { viewModelFactory }
    /**
     * Lazy because requireContext throws before attach. It is first touched in onCreate, so the
     * connection follows the fragment's lifecycle, not the view's.
     */
    private val serviceConnection by lazy {
        EvtaRelServiceConnection(requireContext())
    }

    override val ui: BottomSheetContent = BottomSheetContent.Compose {
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED.
        val uiState by viewModel.state.collectAsStateWithLifecycle()
        // Keyed on codeState, so the effect runs again only when the code state changes, not on
        // every recomposition. shouldVibrate is read from the state current at that moment.
        LaunchedEffect(uiState.codeState) { uiState.codeStateEffect() }
        // Copy only asks the view model to submit the code; the clipboard write happens when a
        // CopyCode event reaches handleEvent. Refresh logs a different message for ExpiredState
        // than for other states, but both cases call onDismissRequested.
        loginView(
            uiState = uiState,
            onCopyButtonClickListener = {
                Logger2.logMessage("[BLIK_BEFORE] Copy BLIK code button")
                viewModel.submitCode()
            },
            onPhoneTransferButtonClickListener = {
                Logger2.logMessage("[BLIK_BEFORE] Pay mobile button")
                openPhoneTransfer()
            },
            refreshCodeButtonClickListener = {
                Logger2.logMessage(
                    when (uiState.codeState) {
                        is EvtaRelState.ExpiredState -> "[BLIK_BEFORE] Generate a new BLIK code button"
                        else -> "[BLIK_BEFORE] Refresh BLIK code button"
                    }
                )
                viewModel.onDismissRequested()
            },
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must come before buildAlertModel, which reads resourceProvider, and before backStack is
        // used on the next lines.
        withBindings<BlikComponent> {
            inject(this@EvtaRelBeforeLoginBottomSheet)
        }
        config = buildAlertModel()
        backStack.pushFragment(EvtaRelBeforeLoginBottomSheet::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From here on the connection gets this fragment's lifecycle callbacks until it is
        // destroyed.
        lifecycle.addObserver(serviceConnection)
        // Runs on every fragment creation, including recreation where the view model itself
        // survives.
        viewModel.fetchBlikInfo()
    }

    override fun onDetach() {
        super.onDetach()
        backStack.popFragment()
    }

    override fun onStart() {
        super.onStart()
        // Together with onStop, this keeps polling limited to the time the sheet is started.
        viewModel.resumePollingIfCodeAvailable()
    }

    override fun onStop() {
        super.onStop()
        viewModel.cancelPolling()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.logMessage("[BLIK_BEFORE] Loaded BLIK before code screen")

        // Four separate coroutines let each flow be collected on its own. All of them end with the
        // view lifecycle scope, and flowWithLifecycle pauses collection below STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
                handleEvent(it)
            }.collect()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Code states from the service go into the view model, which turns them into the state
            // read by the Compose content.
            serviceConnection.codeState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach(viewModel::onCodeStateChanged)
                .collect()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            serviceConnection.availability.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { event ->
                    handleCodeEvent(event)
                }
                .collect()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            tracker.updates.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { viewModel.resetTransactionState() }
                .collect()
        }
    }
    /**
     * Called from onAttach, before any view exists. The instruction is built from the title string
     * and the label from the close string.
     */
    private fun buildAlertModel(): BottomSheetConfig = BottomSheetConfig(
        contentDescription = BottomSheetConfig.BottomSheetContentDescription(
            instruction = getWindowOpeningButtonContentDescription(
                resourceProvider,
                R.string.pl_zalladex_before_login_label_title
            ),
            label = resourceProvider.getString(R.string.core_close).toString()
        )
    )

    /**
     * Service availability events: a missing service leads to the verification sheet, and errors
     * lead to the generic error UI without dismissing this sheet.
     */
    private fun handleCodeEvent(event: EvtaRelEvent) {
        when (event) {
            is EvtaRelEvent.BlikNotAvailableEvent -> {
                showVerificationSheet()
            }
            is EvtaRelEvent.ErrorEvent -> errorHandler.showOneGenericError(this, event.type)
        }
    }

    private fun handleEvent(event: EvtaRelBeforeLoginViewEvent) {
        when (event) {
            is EvtaRelBeforeLoginViewEvent.UnrecoverableError -> {
                // The sheet is dismissed only when the error dialog's callback fires, so it stays
                // under the dialog until then.
                errorHandler.showOneGenericError(this, event.type) {
                    dismiss()
                }
            }

            is EvtaRelBeforeLoginViewEvent.UnrecoverableErrorDismissed -> {
                dismiss()
            }

            is EvtaRelBeforeLoginViewEvent.BlikNotAvailableError -> showVerificationSheet()

            is EvtaRelBeforeLoginViewEvent.FetchCode -> {
                notifier.refresh(event.forceReload, event.silenceDomainErrors)
            }

            is EvtaRelBeforeLoginViewEvent.CopyCode -> {
                // The copy comes first, then the popup confirms it; a second copy replaces the
                // open popup.
                requireContext().copyToClipboard(event.code)
                showPopup()
            }

            is EvtaRelBeforeLoginViewEvent.CodeAlmostExpired -> {
                // view is null after the view is destroyed, and then the announcement is skipped.
                view?.announceForAccessibility(resourceProvider.getString(R.string.pl_zalladex_close_to_expire_instruction))
            }

            is EvtaRelBeforeLoginViewEvent.NavigateToTransactionConfirmation -> {
                navigateToTransactionConfirmation(event)
            }
        }
    }

    /**
     * Runs inside the LaunchedEffect above. FetchingState sets the fetching message;
     * CodeAvailableState and CodeDisplayedState set the close-to-expire message; every other state
     * leaves the message unchanged.
     */
    private fun EvtaRelBeforeLoginViewState.codeStateEffect() {
        when (codeState) {
            is EvtaRelState.FetchingState -> updateMessage(message = R.string.pl_zalladex_fetching_code_instruction)
            is EvtaRelState.CodeAvailableState,
            is EvtaRelState.CodeDisplayedState -> updateMessage(message = R.string.pl_zalladex_close_to_expire_instruction)

            else -> {}
        }

        if (shouldVibrate) {
            // Vibration happens only in debug builds or when CRASHLYTICS_ENABLED is false;
            // otherwise only a log line is written.
            if (BuildConfig.DEBUG || !BuildConfig.CRASHLYTICS_ENABLED) {
                context?.vibrate(VibrationType.OPERATIVE_OK)
            } else {
                Logger2.logMessage("[BLIK_BEFORE] Vibration should be disabled for the UI automations.")
            }
        }
    }


    private fun openPhoneTransfer() {
        // The toast is shown on the parent fragment, so requireParentFragment throws
        // IllegalStateException if this sheet has no parent fragment.
        this.dismiss()
        val bottomSheetFragment = requireParentFragment()
        // The padding keeps the toast clear of the status and navigation bars.
        val toastModifier = Modifier.navigationBarsPadding().statusBarsPadding()

        FlameToastManager.show(
            context = bottomSheetFragment,
            accessibility = ToastAccessibilityBuilder()
                .apply {
                    // The same string serves as the toast's content description and, below, its
                    // visible label.
                    this.toastContentDescription =
                        resourceProvider.getString(R.string.pl_zalladex_launch_transfer_selected_accessibility_message)
                            .toString()
                    this.closeIconContentDescription =
                        resourceProvider.getString(R.string.core_close).toString()
                    this.fontScaling = true
                }.build(),
            data = ToastDataBuilder().apply {
                this.toastIcon = ToastIconBuilder()
                    .apply {
                        this.icon = FlameImage.Resource(DrawableR.drawable.phone_transfer_toast_icon)
                        this.iconSize = 32.dp
                    }
                    .build()
                this.label =
                    resourceProvider.getString(R.string.pl_zalladex_launch_transfer_selected_accessibility_message)
                        .annotate()
                this.viewPosition = FlameToastViewPosition.Top
            }.build(),
            interaction = ToastInteractionBuilder().build(),
            modifier = toastModifier,
        )

        // clearStack = false keeps the current navigation stack under the phone transfer screen.
        navigator.goTo(BlikNavigation.BLIK_PHONE_TRANSFER, BlikNavigationData(clearStack = false))

    }

    private fun navigateToTransactionConfirmation(event: EvtaRelBeforeLoginViewEvent.NavigateToTransactionConfirmation) {
        dismiss()
        context?.vibrate(VibrationType.OPERATIVE_OK)
        // The code is refreshed through the service only when the event asks for it; otherwise the
        // current code is kept.
        if (event.shouldInvalidateCode) {
            serviceConnection.refreshCode()
        }
        // The customer category is always INDIVIDUAL here, whatever the transaction.
        navigator.goTo(
            BlikNavigation.BLIK_TRANSACTION_CONFIRMATION,
            BlikTransactionNavigationData(event.transaction, BlikCustomerCategoryModel.INDIVIDUAL)
        )
    }


    /**
     * Reached both from a service availability event and from a view model event. It uses
     * parentFragmentManager, so the new sheet is not owned by this sheet, which is dismissed just
     * before.
     */
    private fun showVerificationSheet() {
        this.dismiss()
        VerificationSheet().show(
            parentFragmentManager,
            VerificationModel(
                icon = FlameImage.Resource(IconKeys.warningCircle),
                iconWidth = 64.dp,
                iconHeight = 64.dp,
                title = resourceProvider.getString(R.string.pl_zalladex_something_is_wrong).toString(),
                subtitle = resourceProvider.getString(R.string.pl_zalladex_navigate_to_different_service)
                    .annotate(),
                buttons = VerificationModel.ButtonsLayout.VerticalButtons(
                    primaryButton = VerificationModel.ButtonInfo(text = resourceProvider.getString(R.string.core_ok).toString()),
                    verticalButtonsWidth = VerificationModel.VerticalButtonsWidth.MaxWidth
                ),
            )
        )
    }

    private fun showPopup() {
        // Closes any popup still open from an earlier copy before the field is overwritten.
        popupWindow?.dismiss()
        popupWindow = popupFor(
            requireView(),
            title = resourceProvider.getString(R.string.pl_zalladex_copy_code_success_message),
            iconId = DrawableR.drawable.copy_success_icon
        ) {
            Logger2.logMessage("[BLIK_BEFORE] Close button")
            // Dismisses whatever popup the field holds when the close button is tapped, which is
            // the one created in this call unless a later copy replaced it.
            popupWindow?.dismiss()
        }
    }

}
