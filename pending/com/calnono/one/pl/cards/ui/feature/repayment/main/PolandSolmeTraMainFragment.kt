/*
 * Runs the first step of the card repayment flow as a Compose screen whose view model is owned by
 * the parent fragment. onAttach injects dependencies from the application component and then asks
 * the view model to load data, so injection must come first. UI turns each new uiState into a
 * RepaymentViewDataModel whose callbacks log, send an analytics event, and then either call the
 * view model or open a bottom sheet. One-off events from the view model are collected from
 * onViewCreated and become error dialogs, navigation to confirmation, or the card selection sheet.
 */
package com.calnono.one.pl.cards.ui.feature.repayment.main

import android.content.Context
import android.os.Bundle
import android.view.View
import analytics2.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.solmetra.SolmeTraNavigator
import component.ComponentProvider
import app.cards.injection2.CardsFragmentInjector
import app.logging3.Logger2 as Logger
import navigation.navigateBack
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.viewmodel2.ViewModelFactory
import cards.repayment.RepaymentViewDataModel
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.pl.cards.ui.feature.repayment.main.bottomsheets.accountselection.SolmeTraAccountSelectionBottomSheet
import com.calnono.one.pl.cards.ui.feature.repayment.main.bottomsheets.cardselection.SolmeTraCardSelectionBottomSheet
import com.calnono.one.pl.cards.ui.feature.repayment.main.bottomsheets.showConfirmBackDialog
import com.calnono.one.pl.cards.ui.feature.repayment.main.bottomsheets.typeselection.SolmeTraTypeSelectionBottomSheet
import com.calnono.one.pl.cards.ui.feature.repayment.tracker.PolandCreditSolmeTraTag
import com.calnono.one.pl.ui.extension.setAccessibilityPaneTitle
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.toolbar.OneTopBar
import theme.FlameTheme
import tracking.LocalAnalyticsTracker
import java.math.BigDecimal
import java.util.Calendar
import javax.inject.Inject

class PolandSolmeTraMainFragment : ComposeFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var stringProvider: LocalizedStrings

    @Inject
    lateinit var navigator: SolmeTraNavigator

    @Inject
    lateinit var repaymentTracker: AnalyticsTracker

    /**
     * The owner is the parent fragment, so this instance lives as long as the parent and is
     * returned to any caller asking with the same owner and type. requireParentFragment throws if
     * this fragment is not nested in another fragment. Reading this before injection fails because
     * viewModelFactory is lateinit.
     */
    private val viewModel: PolandSolmeTraMainViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injector is exposed by the component of the application context
        val injector = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? CardsFragmentInjector }
            ?: run {
                // Reached when the application context is not a ComponentProvider or its component
                // is not a CardsFragmentInjector; the one-element sequence then yields null and
                // error throws IllegalStateException, so attach fails.
                val simpleName = CardsFragmentInjector::class.java.simpleName
                error("Unable to find bindings for ${simpleName} in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<${simpleName}>()`.")
            }
        // Must run before the next line: the lazy viewModel reads viewModelFactory on first
        // access.
        injector.inject(this)
        // Loading starts in onAttach rather than onViewCreated, so it runs on every attach against
        // the parent-owned view model.
        viewModel.getData()
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Collection stops while the lifecycle is below STARTED. Each new state recomposes and
        // builds a fresh RepaymentViewDataModel.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()

        // Composables below read the repayment tracker through LocalAnalyticsTracker, so their own
        // tracking goes to the same tracker as this fragment's handlers.
        CompositionLocalProvider(LocalAnalyticsTracker provides repaymentTracker) {
            // The account selector callback is null when isAccountSelectionEnabled is false, which
            // gives the view no click handler for it. Every other callback is a reference to one
            // of the handlers below.
            PolandSolmeTraMainView(
                theme = theme,
                isLoading = uiState.loading,
                viewDataModel = RepaymentViewDataModel(
                    // Card selection data Parameters
                    cardSelectionData = uiState.cardData,
                    onCardClicked = ::showCardSelectionBottomSheet,
                    // Account selection data Parameters
                    accountSelectionData = uiState.accountData,
                    onAccountSelectorClicked = if (uiState.accountData.isAccountSelectionEnabled) {
                        ::showAccountSelectionBottomSheet
                    } else null,
                    // Repayment amount data Parameters
                    repaymentTypeData = uiState.repaymentTypeData,
                    onRepaymentTypeClicked = ::showRepaymentTypeSelectionBottomSheet,
                    // Repayment date data Parameters
                    repaymentDateData = uiState.repaymentDate,
                    onDateChanged = ::onClickDateSelected,
                    // Not enough funds warning Parameters
                    notEnoughFundsWarningVisible = uiState.showWarning,
                    onEnoughFundsWarningClosed = ::onClickCloseWarning,
                    // Next step Button Parameters
                    nextStepButtonEnabled = uiState.nextButtonEnabled,
                    onNextStep = ::onClickProceedRepayment,
                    // Custom amount Parameters
                    onCustomAmountChanged = ::onClickAmountChanged,
                    // Validation trigger
                    onValidationToggled = ::onValidationEnabled,
                    // Auto repayment event
                    showAutoRepaymentAlert = uiState.showAutoRepaymentAlert,
                    onAutoRepaymentClosed = ::onCloseAlertAction
                )
            )
        }
    }

    // region Event handlers
    private fun onClickDateSelected(calendar: Calendar) {
        Logger.logMessage("[Card Repayment] Wybranie daty spłaty / Picking date of repayment")
        repaymentTracker.trackEvent(
            pageType = PolandCreditSolmeTraTag.Home.HOME.pageType,
            eventName = PolandCreditSolmeTraTag.Home.Event.CLICK_CHANGE_DATE.eventName
        )
        // The view model keeps the chosen date. Any change to it reaches the view through uiState,
        // not through a return value here.
        viewModel.onRepaymentDateSelected(calendar)
    }

    private fun onCloseAlertAction() {
        // The auto-repayment alert is cleared first and the close is logged afterwards; nothing is
        // tracked for this action.
        viewModel.clearDialogs()
        Logger.logInfo("[Card Repayment] zamknij info o automatycznej spłacie / close auto-repayment message")
    }

    private fun onClickCloseWarning() {
        Logger.logMessage("[Card Repayment] Na tym koncie jest za mało pieniędzy, żeby spłacić kartę - zamknięcie komunikatu / Not enough money in the account to pay off the card - closing message")
        // Only the dismissal is forwarded; whether the warning shows again is decided by
        // showWarning in the next uiState.
        viewModel.onAlertDismissed()
    }

    private fun onClickProceedRepayment() {
        Logger.logMessage("[Card Repayment] Przejdź Dalej / Go to confirmation")
        repaymentTracker.trackEvent(
            pageType = PolandCreditSolmeTraTag.Home.HOME.pageType,
            eventName = PolandCreditSolmeTraTag.Home.Event.CLICK_NEXT.eventName
        )
        // The result comes back asynchronously as a ShowSummary event handled in renderEvent, or
        // as an error event.
        viewModel.proceedRepayment()
    }

    private fun onClickAmountChanged(amount: BigDecimal) {
        Logger.logMessage("[Card Repayment] Wprowadzenie kwoty spłaty / Inserting amount of repayment")
        repaymentTracker.trackEvent(
            pageType = PolandCreditSolmeTraTag.Home.HOME.pageType,
            eventName = PolandCreditSolmeTraTag.Home.Event.INPUT_CUSTOM_AMOUNT.eventName
        )
        // One analytics event is sent per call, so how often INPUT_CUSTOM_AMOUNT fires depends on
        // how often the view reports amount changes.
        viewModel.onAmountChanged(amount)
    }

    private fun onQuitButtonClicked() {
        Logger.logMessage("[Card Repayment] Komunikat: Na pewno chcesz zakończyć? Kliknięcie Zakończ / Message: Are you sure to leave? Tap on exit")
        repaymentTracker.trackEvent(
            pageType = PolandCreditSolmeTraTag.Home.HOME.pageType,
            eventName = PolandCreditSolmeTraTag.Home.Event.CLICK_BOTTOM_SHEET_EXIT.eventName
        )
        // Quit leaves the screen at once, with no call to the view model.
        navigateBack()
    }

    /**
     * Stay only logs and tracks; closing the dialog is left to showConfirmBackDialog.
     */
    private fun onStayButtonClicked() {
        Logger.logMessage("[Card Repayment] Komunikat: Na pewno chcesz zakończyć? Kliknięcie Zostań / Message: Are you sure to leave? Tap on Stay")
        repaymentTracker.trackEvent(
            pageType = PolandCreditSolmeTraTag.Home.HOME.pageType,
            eventName = PolandCreditSolmeTraTag.Home.Event.CLICK_BOTTOM_SHEET_STAY_HERE.eventName
        )
    }

    private fun onValidationEnabled() {
        // Called when the view turns validation on, so the view model can record that the date
        // error has been shown.
        viewModel.onPaymentDateErrorShown()
    }

    // endregion

    // region Event bindings
    private fun renderEvent(event: PolandSolmeTraMainViewEvent) {
        // Both error events show the same generic error, and its callback leaves the screen.
        // ShowCardSelection reuses the click handler, so a sheet opened by the view model is also
        // logged and tracked as CLICK_CHANGE_CARD.
        when (event) {
            PolandSolmeTraMainViewEvent.GenericError -> errorHandler.showOneGenericError(this) { navigateBack() }
            PolandSolmeTraMainViewEvent.NotEnoughProductsError -> errorHandler.showOneGenericError(this) { navigateBack() }
            is PolandSolmeTraMainViewEvent.ShowSummary -> {
                // Only the card's virtualPan and the account number are passed on; the
                // confirmation step gets nothing else from this screen.
                navigator.openSolmeTraConfirmation(event.virtualPan, event.accountNumber)
            }
            PolandSolmeTraMainViewEvent.ShowCardSelection -> showCardSelectionBottomSheet()
        }
    }
    // endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.logMessage("[Card Repayment] Załadowanie ekranu / Loading screen")
        // The screen is reported as step "1" every time a view is created, including when it is
        // recreated.
        repaymentTracker.trackScreen(
            pageType = PolandCreditSolmeTraTag.Home.HOME.pageType,
            dataMap = mapOf(
                "stepNumber" to "1",
                "page_name" to PolandCreditSolmeTraTag.Home.HOME.pageName
            )
        )
        setToolbar()
        // Events are collected with this fragment as the lifecycle owner, so none are rendered
        // while no view exists.
        viewModel.events.collectInLifeCycle(this, ::renderEvent)
        // Uses the same string resource as the toolbar title, so screen readers announce the pane
        // under that title.
        view.setAccessibilityPaneTitle(stringProvider.getString(ResourceIds.ONE_CASHTRANSFERS_TITLE_ENTERDETAILS))
    }

    /**
     * setClosableMode always runs, but when the manager has no topBar the result is null and no
     * title or listeners are set. Back and close then have no confirm dialog from this fragment.
     */
    private fun setToolbar(): OneTopBar? {
        val manager = topBarManager
        manager.setClosableMode()
        return manager.topBar?.also { topBar ->
            topBar.setTitle(stringProvider.getString(ResourceIds.ONE_CASHTRANSFERS_TITLE_ENTERDETAILS))
            // Back and close send different events (CLICK_BACK, CLICK_EXIT) but show the same
            // leave dialog, wired to the same stay and quit handlers.
            manager.setBackClickListener(this) {
                repaymentTracker.trackEvent(
                    pageType = PolandCreditSolmeTraTag.Home.HOME.pageType,
                    eventName = PolandCreditSolmeTraTag.Home.Event.CLICK_BACK.eventName
                )
                Logger.logMessage("[Card Repayment] Komunikat: Na pewno chcesz zakończyć? / Message: Are you sure to leave?")
                showConfirmBackDialog(stringProvider, ::onStayButtonClicked, ::onQuitButtonClicked)
            }
            manager.setCloseClickListener(this) {
                repaymentTracker.trackEvent(
                    pageType = PolandCreditSolmeTraTag.Home.HOME.pageType,
                    eventName = PolandCreditSolmeTraTag.Home.Event.CLICK_EXIT.eventName
                )
                Logger.logMessage("[Card Repayment] Komunikat: Na pewno chcesz zakończyć? / Message: Are you sure to leave?")
                showConfirmBackDialog(stringProvider, ::onStayButtonClicked, ::onQuitButtonClicked)
            }
        }
    }

    private fun showAccountSelectionBottomSheet() {
        Logger.logMessage("[Card Repayment] Zmień wybrane konto / Change account to repay")
        repaymentTracker.trackEvent(
            pageType = PolandCreditSolmeTraTag.Home.HOME.pageType,
            eventName = PolandCreditSolmeTraTag.Home.Event.CLICK_CHANGE_ACCOUNT.eventName
        )
        // The sheet goes on parentFragmentManager, the manager that holds this fragment, not on
        // childFragmentManager.
        SolmeTraAccountSelectionBottomSheet.show(parentFragmentManager)
    }

    private fun showCardSelectionBottomSheet() {
        Logger.logMessage("[Card Repayment] Zmień wybór karty / Change card to repay")
        repaymentTracker.trackEvent(
            pageType = PolandCreditSolmeTraTag.Home.HOME.pageType,
            eventName = PolandCreditSolmeTraTag.Home.Event.CLICK_CHANGE_CARD.eventName
        )
        // Also reached from renderEvent on ShowCardSelection, so this path runs for user taps and
        // view-model requests alike.
        SolmeTraCardSelectionBottomSheet.show(parentFragmentManager)
    }

    private fun showRepaymentTypeSelectionBottomSheet() {
        Logger.logMessage("[Card Repayment] Zmień rodzaj spłaty / Change type of repayment")
        repaymentTracker.trackEvent(
            pageType = PolandCreditSolmeTraTag.Home.HOME.pageType,
            eventName = PolandCreditSolmeTraTag.Home.Event.CLICK_CHANGE_AMOUNT.eventName
        )
        // The tracked event is CLICK_CHANGE_AMOUNT even though the sheet opened is the repayment
        // type selection.
        SolmeTraTypeSelectionBottomSheet.show(parentFragmentManager)
    }
}
