/*
 * Runs the BLIK code screen as a Compose fragment: the UI renders the view model's state and sends
 * its clicks back through handleCodeUiEvent. Clicks either go to the view model or go straight to
 * navigation. The view model, a lifecycle-bound service connection and an injected update source
 * all feed collectors tied to the view lifecycle. The fragment reacts to what they emit with
 * dialogs, toasts, accessibility announcements, analytics and navigation. Injection in onAttach
 * must happen before the lazily created view model or service connection is first used, and
 * polling runs only between onStart and onStop.
 */
package com.calnono.one.pl.blik.ui.featuresv2.code

import accessibility.plainToAnnotatedString
import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.common.view.copyToClipboard
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.flame.components.view.v2.alert.toast.FlameToastManager
import com.calnono.flame.components.view.v2.alert.toast.FlameToastViewPosition
import com.calnono.flame.components.view.v2.alert.toast.ToastAccessibilityBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastDataBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastIconBuilder
import com.calnono.flame.components.view.v2.alert.toast.ToastInteractionBuilder
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.pl.blik.common.BlikNavigationData
import com.calnono.one.pl.blik.domain.model.codev2.BlikBtsTransactionModel
import com.calnono.one.pl.blik.ui.features.code.CodeClickEvent
import com.calnono.one.pl.blik.ui.features.code.evtaRelView
import com.calnono.one.pl.blik.ui.featuresv2.BlikNavigator
import com.calnono.one.pl.blik.ui.featuresv2.code.BlikV2CodeEvent
import com.calnono.one.pl.blik.ui.featuresv2.code.service.BlikV2CodeServiceConnection
import com.calnono.one.pl.blik.ui.featuresv2.operative.blik.transaction.BlikBtsTransactionNavigationData
import com.calnono.one.pl.cards.common.PolandBrilaTo
import com.calnono.one.pl.ui.extension.setupOneTopBar
import com.calnono.one.pl.ui.view.dialog.showGenericDialog
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.type.vibration.VibrationType
import app.blik.injection.BlikComponent
import app.dialogs.ModalSheetHelper
import drawables.DrawableIds
import icons.DialogIcons
import app.ui.wrapper.FlameImage
import component.ComponentProvider
import javax.inject.Inject
import app.logging3.Logger2 as Logger
import app.refresh.Refreshable
import app.refresh.UpdateSource
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.snackbar.SnackbarHolder
import app.store.Store
import app.store.StoreHolder
import theme.FlameTheme
import app.util.android.VibrationUtils
import app.viewmodel2.ViewModelFactory

/**
 * Implements StoreHolder by exposing the injected store as its override, so the store exists only
 * after onAttach has run.
 */
class BlikV2CodeFragment : ComposeFragment(), StoreHolder {
    /**
     * The viewModels delegate reads viewModelFactory only on first access, which happens in
     * onViewCreated or onStart, both after injection.
     */
    private val viewModel by viewModels<BlikV2CodeViewModel> { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var moreOptions: BlikNavigator

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var codeFlow: UpdateSource

    @Inject
    lateinit var gateway: SnackbarHolder

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    override lateinit var store: Store

    @Inject
    lateinit var actionHandler: Refreshable

    /**
     * Lazy because requireContext throws before attach; the first access is in onCreate, when a
     * context is already present.
     */
    private val serviceConnection: BlikV2CodeServiceConnection by lazy {
        BlikV2CodeServiceConnection(requireContext())
    }

    /**
     * Injection depends on the application context implementing ComponentProvider and returning a
     * BlikComponent; otherwise error throws an IllegalStateException with the message below.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The Blik component is provided by the application through its component provider
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? BlikComponent }
            ?: error(
                "Unable to find bindings for ${BlikComponent::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${BlikComponent::class.java.simpleName}>()`."
            )
        // Fills every @Inject field on this fragment, so none of the lateinit properties may be
        // read before this line.
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate lets the connection receive this fragment's lifecycle callbacks
        // for as long as the fragment exists, not just its view.
        lifecycle.addObserver(serviceConnection)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen resumes polling after onStop halted it.
        viewModel.restartPolling()
    }

    override fun onStop() {
        super.onStop()
        // Stops polling whenever the fragment is no longer started, for example when another
        // screen covers it or the app goes to the background.
        viewModel.stopPolling()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTopBar()
        // Runs on every view creation, so a recreated view checks availability again.
        viewModel.checkBlikAvailability()
        // All four collectors are bound to viewLifecycleOwner, so they end when the view is
        // destroyed and subscribe again when it is recreated.
        viewModel.events.collectInLifeCycle(viewLifecycleOwner) {
            onEvent(it)
        }
        // Service state goes to the view model, while service events go to the BlikV2CodeEvent
        // overload of handleEvent, which Kotlin picks by the argument's type.
        serviceConnection.state.collectInLifeCycle(viewLifecycleOwner) {
            viewModel.onCodeStateChanged(it)
        }
        serviceConnection.events.collectInLifeCycle(viewLifecycleOwner) { event ->
            handleEvent(event)
        }
        // The value of each update is ignored; any emission simply triggers a transaction refresh.
        codeFlow.updates().collectInLifeCycle(viewLifecycleOwner) {
            viewModel.refreshTransaction()
        }
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Recomposition follows state changes only while the lifecycle is at least started.
        val uiState by viewModel.state.collectAsStateWithLifecycle()
        evtaRelView(
            state = uiState,
            onEvent = ::handleCodeUiEvent
        )
    }

    private fun handleCodeUiEvent(event: CodeClickEvent) {
        when (event) {
            // Nothing is copied here; the code reaches the clipboard only when the view model
            // later emits a CopyCode action.
            CodeClickEvent.CopyCodeClick -> {
                Logger.logInfo("[BLIK_CODE] Copy BLIK code button")
                viewModel.requestCode()
            }

            // Generate and refresh (below) both call resendCode and differ only in their log line
            // and analytics action.
            CodeClickEvent.GenerateNewCodeClick -> {
                Logger.logInfo("[BLIK_CODE] Generate a new BLIK code button")
                analyticsTracker.trackEvent(
                    screenTitle = "/blik/code/transaction_code",
                    action = "click_generate_new"
                )
                viewModel.resendCode()
            }

            CodeClickEvent.RefreshCodeClick -> {
                Logger.logInfo("[BLIK_CODE] Refresh BLIK code button")
                analyticsTracker.trackEvent(
                    screenTitle = "/blik/code/transaction_code",
                    action = "click_refresh"
                )
                viewModel.resendCode()
            }

            CodeClickEvent.MobileTransferClick -> {
                Logger.logInfo("[BLIK_CODE] Transfer to phone button")
                analyticsTracker.trackEvent(
                    screenTitle = "/blik/code/transaction_code",
                    action = "click_phone_transfer"
                )
                navigator.goTo(
                    BlikNavigation.BLIK_PHONE_TRANSFER,
                    BlikNavigationData(isModal = false)
                )
            }

            // No navigation happens here; any next step has to come back through the view model's
            // events.
            CodeClickEvent.ContactlessClick -> {
                Logger.logInfo("[BLIK_CODE] BLIK contactless payments button")
                viewModel.refreshContactlessRequirements()
            }

            // Unlike the other branches, this one neither logs nor tracks analytics.
            CodeClickEvent.RecurringPaymentsClick -> navigator.goTo(BlikNavigation.BLIK_RECURRING_PAYMENTS)

            CodeClickEvent.MoreOptionsClick -> {
                Logger.logInfo("[BLIK_CODE] More options button")
                moreOptions.openNoCodePayments()
            }
        }
    }

    /**
     * The order is fixed: the code is stopped first (when requested), then the device vibrates,
     * then the confirmation screen opens with the transaction model.
     */
    private fun navigateToConfirmation(
        blikBtsTransactionModel: BlikBtsTransactionModel,
        shouldInvalidateCode: Boolean
    ) {
        if (shouldInvalidateCode) {
            serviceConnection.stopCode()
        }

        // A null context, once detached, skips the vibration instead of throwing.
        context?.let {
            VibrationUtils.vibrate(it, VibrationType.OPERATIVE_OK)
        }

        navigator.goTo(
            BlikNavigation.BLIK_TRANSACTION_CONFIRMATION,
            BlikBtsTransactionNavigationData(
                transactionData = blikBtsTransactionModel
            )
        )
    }

    /**
     * Splits view model events into actions and navigations; the when over the two subtypes needs
     * no else branch.
     */
    private fun onEvent(event: BlikV2CodeViewEvent) {
        when (event) {
            is BlikV2CodeViewEvent.Action -> handleEvent(event)
            is BlikV2CodeViewEvent.Navigation -> handleNavigationEvent(event)
        }
    }

    private fun handleEvent(event: BlikV2CodeViewEvent.Action) {
        // FetchCode passes its forceReload and silenceDomainErrors flags unchanged to the injected
        // Refreshable. InitialError hands closeBlik to the error handler as its callback, so that
        // error path can end the module.
        when (event) {
            is BlikV2CodeViewEvent.Action.FetchCode ->
                actionHandler.refresh(
                    forceReload = event.forceReload,
                    silenceDomainErrors = event.silenceDomainErrors
                )

            is BlikV2CodeViewEvent.Action.NavigateToBlikTransactionConfirmation ->
                navigateToConfirmation(event.transaction, event.shouldInvalidateCode)

            // Shows the same dialog as the service's NotAvailable event.
            BlikV2CodeViewEvent.Action.BlikNotAvailable -> showCodeUnavailableDialog()

            is BlikV2CodeViewEvent.Action.InitialError ->
                errorHandler.handleError(this, event.type) { closeBlik() }

            // Leaves the whole module rather than just this screen.
            BlikV2CodeViewEvent.Action.UnrecoverableErrorDismissed -> closeBlik()

            BlikV2CodeViewEvent.Action.NoCodeInfo -> {
                // Tracks the expired-code screen as step 1 before announcing the expiry.
                analyticsTracker.trackScreen(
                    screenTitle = "/blik/code/transaction_code_expired",
                    customParams = mapOf(
                        "stepNumber" to "1",
                        "page_name" to "BLIK payment - transaction code expired"
                    )
                )
                // If the view is already gone, the announcement is silently skipped.
                view?.announceForAccessibility(
                    resourceProvider.getString(ResourceIds.evtaRelExpiredAnnouncement)
                )
            }

            // Gives screen reader users a warning before the code runs out.
            BlikV2CodeViewEvent.Action.CodeAlmostExpired ->
                view?.announceForAccessibility(
                    resourceProvider.getString(ResourceIds.evtaRelAlmostExpiredAnnouncement)
                )

            is BlikV2CodeViewEvent.Action.CopyCode -> {
                analyticsTracker.trackEvent(
                    screenTitle = "/blik/code/transaction_code",
                    action = "click_copy"
                )
                // Removes every whitespace character before copying, so a displayed "123 456"
                // reaches the clipboard as "123456".
                requireContext().copyToClipboard(event.code.replace(Regex("\\s"), ""))
                // The toast appears only after the clipboard write returns.
                showCopiedToast()
            }
        }
    }

    private fun handleNavigationEvent(event: BlikV2CodeViewEvent.Navigation) {
        when (event) {
            // The rooted-device case opens a modal sheet with this fragment as its host instead of
            // navigating.
            BlikV2CodeViewEvent.Navigation.RootedDeviceError -> ModalSheetHelper.showModal(this)

            BlikV2CodeViewEvent.Navigation.NavigateToActivateBlikContactless ->
                navigator.goTo(BlikNavigation.BLIK_CONTACTLESS_ACTIVATION)

            BlikV2CodeViewEvent.Navigation.NavigateToContactlessPayment ->
                navigator.goTo(PolandBrilaTo.CONTACTLESS_PAYMENT)
        }
    }

    private fun setupTopBar() {
        // Closable mode is set even if topBar is null; the apply block runs only when a top bar
        // exists.
        topBarManager.setClosableMode()
        topBarManager.topBar?.apply {
            setTitle(resourceProvider.getString(ResourceIds.evtaRelTitle))
            setBackButtonContentDescription(resourceProvider.getString(ResourceIds.backButtonDescription))
            setTextsScaled(false)
            setCloseButtonVisible(false)
            // Runs last, after title, description and button settings are applied.
            this.setupOneTopBar()
        }
    }

    /**
     * Tracks the unavailable screen as step 1, then opens a dialog marked non-cancelable and
     * without a close button, leaving its confirm button as the control it offers.
     */
    private fun showCodeUnavailableDialog() {
        analyticsTracker.trackScreen(
            screenTitle = "/blik/code/transaction_code_unavailable",
            customParams = mapOf(
                "stepNumber" to "1",
                "page_name" to "BLIK payment - transaction code unavailable"
            )
        )

        showGenericDialog(
            icon = DialogIcons.codeUnavailableIcon,
            title = resourceProvider.getString(ResourceIds.evtaRelUnavailableTitle),
            description = resourceProvider.getString(ResourceIds.evtaRelUnavailableDescription),
            confirmButtonText = resourceProvider.getString(ResourceIds.dialogConfirmButton),
            isCancelable = false,
            showCloseButton = false,
            isFullScreen = false
        )
    }

    /**
     * Handles events from the service connection. Errors here get no close callback, unlike
     * InitialError, so the handler decides the outcome without closing the module.
     */
    private fun handleEvent(event: BlikV2CodeEvent) {
        when (event) {
            is BlikV2CodeEvent.Error ->
                errorHandler.handleError(this, event.error)

            is BlikV2CodeEvent.NotAvailable ->
                showCodeUnavailableDialog()
        }
    }

    private fun showCopiedToast() {
        // toString turns the resource result into a plain String, and the same text serves as both
        // the content description and the label.
        val codeCopiedText = resourceProvider.getString(ResourceIds.evtaRelCopiedMessage).toString()
        val closeActionContentDescription =
            resourceProvider.getString(ResourceIds.closeToastDescription).toString()

        // The toast is shown at the top and padded for both navigation and system bars so it
        // clears the bars.
        FlameToastManager.show(
            parentFragment = this,
            accessibility = ToastAccessibilityBuilder()
                .apply {
                    setToastContentDescription(codeCopiedText)
                    setCloseIconContentDescription(closeActionContentDescription)
                    setFontScaling(true)
                }.build(),
            data = ToastDataBuilder()
                .apply {
                    setToastIcon(
                        ToastIconBuilder().apply {
                            setIcon(FlameImage.Resource(DrawableIds.copiedToastIcon))
                        }.build()
                    )
                    setLabel(codeCopiedText.plainToAnnotatedString())
                    setViewPosition(FlameToastViewPosition.Top)
                }.build(),
            rootModifier = Modifier
                .navigationBarsPadding()
                .systemBarsPadding(),
            interaction = ToastInteractionBuilder().build()
        )
    }

    /**
     * Closes the BLIK module through the navigator; used both by the InitialError callback and
     * when an unrecoverable error is dismissed.
     */
    private fun closeBlik() {
        navigator.closeModule()
    }
}
