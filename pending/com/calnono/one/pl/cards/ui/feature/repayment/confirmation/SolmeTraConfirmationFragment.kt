/*
 * Drives the card repayment confirmation screen: Compose UI is rendered from the view model's
 * state, which moves through loading, a summary to confirm, a success screen and an error screen.
 * Button taps log, send an analytics event, and then either call the view model or navigate.
 * Confirm and retry both read the virtual PAN and related account number from the fragment
 * arguments. A separate event flow opens the automatic repayment web form, and an app rating view
 * model, shared through the parent fragment, decides how the module closes after back or
 * success-close. The toolbar is shared through OneTopBarManager, so each state edits it in place
 * and onDestroy makes it visible again.
 */
package com.calnono.one.pl.cards.ui.feature.repayment.confirmation

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.lifecycle.BackPressHandler
import app.solmetra.SolmeTraNavigator
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.error.ui.handler.GlobalErrorHandler as ErrorHandler
import com.calnono.one.pl.apprating.ui.feature.bottomsheet.AppRatingBottomSheet
import com.calnono.one.pl.apprating.ui.feature.bottomsheet.AppRatingSharedViewModel
import com.calnono.one.pl.cards.ui.feature.repayment.main.bottomsheets.showConfirmBackDialog
import com.calnono.one.pl.cards.ui.feature.repayment.tracker.PolandCreditSolmeTraTag
import com.calnono.one.pl.navigation.common.PolandNavigation
import com.calnono.one.pl.navigation.domain.OpenZenredexData
import com.calnono.one.pl.ui.extension.setupOneTopBar
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.GlobalNavigator
import component.ComponentProvider
import app.common.view.showDialogSafely
import app.cards.injection2.CardsFragmentInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.logging3.Logger2 as Logger
import app.resources5.LocalizedStrings
import resources.ResourceIds
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

/**
 * Consumes every back press itself rather than letting the default back stack handle it.
 */
class SolmeTraConfirmationFragment :
    ComposeFragment(),
    BackPressHandler {
    /**
     * Every injected field is filled by injector.inject in onAttach; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var resourceManager: LocalizedStrings

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var navigator: SolmeTraNavigator

    @Inject
    lateinit var navigation: GlobalNavigator

    /**
     * Created lazily on first access through viewModelFactory, so it must not be touched before
     * onAttach has injected the factory.
     */
    private val viewModel: SolmeTraConfirmationViewModel by viewModels { viewModelFactory }

    /**
     * Scoped to the parent fragment, so it is shared with other fragments that use the same owner;
     * requireParentFragment throws if this fragment is not nested in another fragment.
     */
    private val appRatingViewModel by viewModels<AppRatingSharedViewModel>(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    /**
     * Returning true stops the default pop; the exit path is chosen later in handleAppRating when
     * the rating view model emits Available, Completed, Unavailable or CompleteWithZenredex.
     */
    override fun handlesBackPress(): Boolean {
        appRatingViewModel.checkAppRatingAvailable()
        return true
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Collected with lifecycle awareness, so each new state recomposes UI.
        val screenState by viewModel.uiState.collectAsStateWithLifecycle()

        // Runs during composition, so show or hide is called again on every recomposition, not
        // only when the state changes.
        if (screenState == SolmeTraConfirmationState.Loading) {
            loadingFragmentManager.showFlameLoading(this)
        } else {
            loadingFragmentManager.hideLoading(this)
        }

        // The else branch covers Loading and any other state, leaving only the loader on screen.
        when (val state = screenState) {
            is SolmeTraConfirmationState.LoadedData -> {
                Logger.logMessage(
                    "[Card Repayment] Ekran podsumowania / Confirmation screen"
                )

                val defaultData = state.confirmationDetails

                // trackScreen is called from composition, so it fires again whenever this branch
                // recomposes. The step number is "2" here and "3" for both success and error.
                val summaryData = PolandCreditSolmeTraTag.Summary.SUMMARY
                tracker.trackScreen(
                    summaryData.pageType,
                    mapOf(
                        STEP_NUMBER to "2",
                        SCREEN_NAME_TAG to summaryData.pageName
                    )
                )

                // Arguments are positional, so their order must match the view's parameter list.
                SolmeTraConfirmationView(
                    defaultData.repaymentAmount,
                    defaultData.cardName,
                    defaultData.cardData,
                    defaultData.accountName,
                    defaultData.iban,
                    defaultData.typeOfPayment,
                    defaultData.operationDate,
                    onConfirm = {
                        onSummaryConfirmClicked()
                    },
                    onChange = {
                        onSummaryChangeClicked()
                    }
                )
            }

            is SolmeTraConfirmationState.Success -> {
                Logger.logMessage(
                    "[Card Repayment] Sukces Spłaty Karty kredytowej / Card Repayment succes screen"
                )

                // Hides the back button and replaces the close listener set by setSummaryToolbar,
                // so close on this screen goes through the app rating check.
                setSuccessToolbar()

                val showSetAutomaticRepaymentButton = state.showSetAutomaticRepaymentButton

                val successData = PolandCreditSolmeTraTag.Success.SUCCESS
                tracker.trackScreen(
                    successData.pageType,
                    mapOf(
                        STEP_NUMBER to "3",
                        SCREEN_NAME_TAG to successData.pageName
                    )
                )

                SolmeTraSummarySuccessView(
                    showSetAutomaticRepaymentButton = showSetAutomaticRepaymentButton,
                    onAutomatedRepaymentClicked = {
                        onAutomatedRepaymentClicked()
                    },
                    goToDesktopOnClick = {
                        onSuccessGoToDesktopClicked()
                    }
                )
            }

            SolmeTraConfirmationState.Error -> {
                Logger.logMessage(
                    "[Card Repayment] Błąd Spłaty Karty kredytowej / Card Repayment error screen"
                )

                // Hides the shared toolbar for the error screen; onDestroy makes it visible again.
                hideTopBar()

                val failedData = PolandCreditSolmeTraTag.Failed.FAILED
                tracker.trackScreen(
                    failedData.pageType,
                    mapOf(
                        STEP_NUMBER to "3",
                        SCREEN_NAME_TAG to failedData.pageName
                    )
                )

                SolmeTraSummaryErrorView(
                    tryAgainOnClick = {
                        onFailedRepeatClicked()
                    },
                    goToDesktopOnClick = {
                        onFailedGoToDesktopClicked()
                    }
                )
            }

            else -> Unit
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application's component
        val injector =
            sequenceOf(requireContext().applicationContext)
                .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? CardsFragmentInjector }
        // Fails fast when the application context is not a ComponentProvider or its component is
        // not a CardsFragmentInjector.
        if (injector == null) {
            val simpleName = CardsFragmentInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        // Must run before anything reads viewModel or appRatingViewModel, because both lazily use
        // the injected factory.
        injector.inject(this)
    }

    override fun onDestroy() {
        // Restores toolbar visibility before super, because the shared toolbar may have been
        // hidden by the error state and would otherwise stay hidden for the next screen.
        showTopBar()
        super.onDestroy()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The summary toolbar is the starting setup; the success state later overwrites it.
        setSummaryToolbar()

        // Bound to the fragment's lifecycle, so collection pauses below STARTED and resumes
        // afterwards. The rating flow below is instead bound to viewLifecycleOwner and is
        // cancelled when the view is destroyed.
        lifecycleScope.launch {
            viewModel.eventFlow
                .flowWithLifecycle(lifecycle)
                .onEach(::renderEvent)
                .collect()
        }

        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            appRatingViewModel.eventFlow
                .flowWithLifecycle(lifecycleOwner.lifecycle)
                .onEach(::handleAppRating)
                .collect()
        }
    }

    /**
     * Available shows the rating sheet on the parent's fragment manager. Completed and Unavailable
     * close the module. CompleteWithZenredex navigates with the event's URL suffix.
     */
    private fun handleAppRating(event: AppRatingSharedViewModel.Event) {
        when (event) {
            AppRatingSharedViewModel.Event.Available -> {
                AppRatingBottomSheet().showDialogSafely(parentFragmentManager)
            }
            AppRatingSharedViewModel.Event.Completed,
            AppRatingSharedViewModel.Event.Unavailable -> {
                navigation.closeModule()
            }
            is AppRatingSharedViewModel.Event.CompleteWithZenredex -> {
                navigation.navigate(
                    PolandNavigation.OPEN_ZENREDEX,
                    OpenZenredexData(event.zenredexUrlSuffix)
                )
            }
        }
    }

    /**
     * Reacts to the single event type by opening the card repayment form web view through
     * GlobalNavigator.
     */
    private fun renderEvent(event: SolmeTraSummaryEvent) {
        when (event) {
            SolmeTraSummaryEvent.ShowAutoRepaymentWebView ->
                navigation.goTo(PolandWebViewNavigation.CARD_REPAYMENT_FORM)
        }
    }

    /**
     * Uses a safe call, so both helpers do nothing when the manager has no toolbar.
     */
    private fun hideTopBar() = topBarManager.toolbar?.apply { isVisible = false }

    private fun showTopBar() = topBarManager.toolbar?.apply { isVisible = true }

    /**
     * Sets the title and accessibility labels, then routes back to onSummaryBackClicked and close
     * to a confirmation dialog. setupOneTopBar is applied last, after the listeners are in place.
     */
    private fun setSummaryToolbar() =
        topBarManager.toolbar?.apply {
            title = resourceManager.getString(ResourceIds.poland_card_repayment_title)
            backButtonContentDescription =
                resourceManager.getString(ResourceIds.accessibility_back_button_card_repayment)
            closeButtonContentDescription =
                resourceManager.getString(ResourceIds.accessibility_close_button_common)

            topBarManager.run {
                setBackListener(this@SolmeTraConfirmationFragment) {
                    onSummaryBackClicked()
                }
                setCloseListener(this@SolmeTraConfirmationFragment) {
                    onSummaryCloseClicked()
                }
            }
            setupOneTopBar(this)
        }

    /**
     * Unlike the summary setup, this does not call setupOneTopBar and does not set a back
     * listener, since back is hidden.
     */
    private fun setSuccessToolbar() =
        topBarManager.toolbar?.apply {
            isBackVisible = false
            title = resourceManager.getString(ResourceIds.ppb_shared_success_payment_title)
            closeButtonContentDescription =
                resourceManager.getString(ResourceIds.accessibility_close_button_common)

            topBarManager.setCloseListener(this@SolmeTraConfirmationFragment) {
                onSuccessCloseClicked()
            }
        }

    /**
     * Does not close anything itself; it tracks the Summary page's bottom-sheet exit event and
     * leaves the actual exit to handleAppRating once the rating check answers.
     */
    private fun exitWithAppRating() {
        trackBottomSheetExit()
        appRatingViewModel.checkAppRatingAvailable()
    }

    /**
     * Back and Change both end in navigator.close; only the tracked event differs.
     */
    private fun onSummaryBackClicked() {
        Logger.logInfo("[Card Repayment] Cofnij / Tap on back")

        tracker.trackEvent(
            PolandCreditSolmeTraTag.Summary.SUMMARY.pageType,
            PolandCreditSolmeTraTag.Summary.Event.CLICK_BACK.eventName
        )

        navigator.close()
    }

    /**
     * Close does not leave at once; the dialog's Stay only tracks an event, while Exit tracks and
     * closes the module.
     */
    private fun onSummaryCloseClicked() {
        Logger.logInfo("[Card Repayment] Zamknij / Tap on close")

        tracker.trackEvent(
            PolandCreditSolmeTraTag.Summary.SUMMARY.pageType,
            PolandCreditSolmeTraTag.Summary.Event.CLICK_EXIT.eventName
        )

        showConfirmBackDialog(
            this,
            resourceManager,
            onStayHereClicked = ::onStayButtonClicked,
            onExitClicked = ::onExitButtonClicked
        )
    }

    /**
     * Sends the same CLICK_GO_BACK_TO_DESKTOP event as the success screen's desktop button, but
     * exits through the app rating check instead of closing to GLOBAL_POSITION.
     */
    private fun onSuccessCloseClicked() {
        Logger.logInfo("[Card Repayment] Zamknij / Tap on close")

        tracker.trackEvent(
            PolandCreditSolmeTraTag.Success.SUCCESS.pageType,
            PolandCreditSolmeTraTag.Success.Event.CLICK_GO_BACK_TO_DESKTOP.eventName
        )

        exitWithAppRating()
    }

    /**
     * Closes the module directly, without the app rating check used after success.
     */
    private fun onExitButtonClicked() {
        trackBottomSheetExit()
        navigation.closeModule()
    }

    private fun onStayButtonClicked() {
        Logger.logMessage(
            "[Card Repayment] Komunikat: Na pewno chcesz zakończyć? Kliknięcie " +
                "Zostań / Message: Are you sure to leave? Tap on Stay"
        )

        tracker.trackEvent(
            PolandCreditSolmeTraTag.Summary.SUMMARY.pageType,
            PolandCreditSolmeTraTag.Summary.Event.CLICK_BOTTOM_SHEET_STAY_HERE.eventName
        )
    }

    private fun trackBottomSheetExit() {
        Logger.logMessage(
            "[Card Repayment] Komunikat: Na pewno chcesz zakończyć? Kliknięcie " +
                "Zakończ / Message: Are you sure to leave? Tap on exit"
        )

        tracker.trackEvent(
            PolandCreditSolmeTraTag.Summary.SUMMARY.pageType,
            PolandCreditSolmeTraTag.Summary.Event.CLICK_BOTTOM_SHEET_EXIT.eventName
        )
    }

    private fun onSuccessGoToDesktopClicked() {
        Logger.logInfo("[Card Repayment] Przejdź do pulpitu / Tap on Go to Global Position")

        tracker.trackEvent(
            PolandCreditSolmeTraTag.Success.SUCCESS.pageType,
            PolandCreditSolmeTraTag.Success.Event.CLICK_GO_BACK_TO_DESKTOP.eventName
        )

        // Closes the module with GLOBAL_POSITION as the destination.
        navigation.closeModule(CoreNavigation.GLOBAL_POSITION)
    }

    private fun onFailedRepeatClicked() {
        Logger.logInfo("[Card Repayment] Powtórz / Tap on Try again")

        tracker.trackEvent(
            PolandCreditSolmeTraTag.Failed.FAILED.pageType,
            PolandCreditSolmeTraTag.Failed.Event.CLICK_REPEAT.eventName
        )

        // The keys must match the ones used when the fragment was created; a missing key or
        // missing arguments gives null, which is passed to the view model unchanged.
        val virtualPanArg = arguments?.getString("virtualPanArg")
        val relatedAccountNumberArg = arguments?.getString("relatedAccNumberArg")

        viewModel.onConfirmRepayment(
            virtualPan = virtualPanArg,
            relatedAccountNumber = relatedAccountNumberArg
        )
    }

    private fun onFailedGoToDesktopClicked() {
        Logger.logInfo("[Card Repayment] Przejdź do pulpitu / Tap on Go to Global Position")

        tracker.trackEvent(
            PolandCreditSolmeTraTag.Failed.FAILED.pageType,
            PolandCreditSolmeTraTag.Failed.Event.CLICK_GO_BACK_TO_DESKTOP.eventName
        )

        navigation.closeModule(CoreNavigation.GLOBAL_POSITION)
    }

    private fun onSummaryConfirmClicked() {
        Logger.logInfo("[Card Repayment] Potwierdz / Tap on Confirm")

        tracker.trackEvent(
            PolandCreditSolmeTraTag.Summary.SUMMARY.pageType,
            PolandCreditSolmeTraTag.Summary.Event.CLICK_CONFIRM.eventName
        )

        // Despite its name, accountType holds the virtual PAN argument, the same value the retry
        // path reads.
        val accountType = arguments?.getString("virtualPanArg")
        val relatedAccNumber = arguments?.getString("relatedAccNumberArg")

        viewModel.onConfirmRepayment(
            virtualPan = accountType,
            relatedAccountNumber = relatedAccNumber
        )
    }

    private fun onSummaryChangeClicked() {
        Logger.logInfo("[Card Repayment] Zmien / Tap on change")

        tracker.trackEvent(
            PolandCreditSolmeTraTag.Summary.SUMMARY.pageType,
            PolandCreditSolmeTraTag.Summary.Event.CLICK_CHANGE.eventName
        )

        navigator.close()
    }

    private fun onAutomatedRepaymentClicked() {
        tracker.trackEvent(
            PolandCreditSolmeTraTag.Success.SUCCESS.pageType,
            PolandCreditSolmeTraTag.Success.Event.CLICK_AUTOMATED_REPAYMENT.eventName
        )

        Logger.logInfo("[Card Repayment] ustaw automatyczną spłatę / set automatic repayment")

        // The web form opens only if the view model then emits ShowAutoRepaymentWebView, which
        // renderEvent handles.
        viewModel.setAutomaticRepayment()
    }

    companion object {
        /**
         * These keys name the parameters in every trackScreen map built in UI.
         */
        private const val STEP_NUMBER = "stepNumber"
        private const val SCREEN_NAME_TAG = "page_name"
    }
}
