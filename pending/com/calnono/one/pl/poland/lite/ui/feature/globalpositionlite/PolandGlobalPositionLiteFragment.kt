/*
 * Shows a lite global position screen as a Compose fragment. It watches the view model's state and
 * draws either a loader or a scrolling column with a header, shortcut buttons, error info and
 * cards for accounts and savings. Most user actions log an analytics message and then open a
 * bottom sheet. History and logout go through the view model instead. Dependencies are injected in
 * onAttach, before anything reads the view model. onViewCreated registers the logout result
 * listener, triggers the view model's loads and then collects one-off events that navigate, open a
 * sheet or log a message.
 */
package com.calnono.one.pl.poland.lite.ui.feature.globalpositionlite

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.pl.poland.lite.ui.feature.bottomsheets.BlockCardBottomSheet
import com.calnono.one.pl.poland.lite.ui.feature.bottomsheets.CallHelplineBottomSheet
import com.calnono.one.pl.poland.lite.ui.feature.bottomsheets.PossiblyOutdatedStateBottomSheet
import com.calnono.one.pl.poland.lite.ui.feature.bottomsheets.renlavio.RenlaVioBottomSheet
import com.calnono.one.pl.poland.lite.ui.feature.bottomsheets.renlavio.show
import com.calnono.one.pl.poland.lite.ui.feature.logout.LiteLogoutBottomSheet
import com.calnono.one.pl.poland.lite.ui.feature.logout.presentLogoutSheet
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.toolbar.OneTopBar
import poland.lite.injection.DortaRexInjector
import injection.config.ComponentHolder
import app.bottomsheet.showBlockCardSheet
import app.bottomsheet.showCallHelplineSheet
import app.bottomsheet.showPossiblyOutdatedStateSheet
import app.ui.lifecycle.BackPressHandler
import colors.FlameColors
import components.BottomInfoView
import app.globalposition.components.ItemHeader
import app.globalposition.components.LogoAndLogoutButtonView
import components.MediumInfoView
import app.globalposition.components.PercentageTextItemLabel
import components.SecondaryTextItemLabel
import components.ShortcutRoundedButtons
import app.globalposition.components.TextItemLabel
import components.TopInfoView
import app.globalposition.components.WelcomeLabel
import app.logging3.DynatraceLogger
import app.navigation.impl.AppNavigator
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.ui.callbacks.DefaultActionHolder
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory
import globalhistory.filters.SearchState
import javax.inject.Inject
import share.ShareableManager
import poland.lite.accounts.PolandLiteAccountData
import poland.lite.accounts.PolandLiteSavingData

/**
 * Implements BackPressHandler, so back presses reach handlesBackPress, which always opens the
 * logout sheet and consumes the press.
 */
class PolandGlobalPositionLiteFragment : ComposeFragment(), BackPressHandler {
    /**
     * Like every lateinit field here, this is filled by injector.inject in onAttach, and reading
     * it earlier throws. The viewModels delegate below reads it when the view model is first
     * accessed.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var navigator: NavigationCommands
    /**
     * Receives an account's number when that account card's copy button is pressed.
     */
    @Inject
    lateinit var tracker: ShareableManager
    @Inject
    lateinit var loadingManager: LoadingFragmentManager
    @Inject
    lateinit var analytics: DynatraceLogger
    @Inject
    lateinit var resourceProvider: LocalizedStrings
    @Inject
    lateinit var flowNavigator: AppNavigator
    @Inject
    lateinit var topBarManager: OneTopBarManager
    /**
     * Cleared on every onResume, so any search state is reset each time this screen comes back to
     * the front.
     */
    @Inject
    lateinit var sessionManager: SearchState

    /**
     * Created on first access and scoped to this fragment, using the injected factory. It must not
     * be touched before onAttach has run.
     */
    private val viewModel: PolandGlobalPositionLiteViewModel by viewModels { viewModelFactory }

    @Composable
    override fun UI(theme: FlameTheme) {
        // Collects state only while the lifecycle is at least STARTED, and recomposes UI when a
        // new state arrives.
        val uiState by viewModel.state.collectAsStateWithLifecycle()
        // While showLoader is true, the loading manager is invoked from composition and
        // GlobalPositionView is not composed at all.
        if (uiState.showLoader) {
            loadingManager.showFlameLoading(
                this,
                ResourceIds2.loadingText,
                ResourceIds2.loadingText
            )
        } else {
            GlobalPositionView(uiState)
        }
    }


    @Composable
    private fun ItemRecycler(
        viewState: PolandGlobalPositionLiteViewModel.ViewState,
    ) {
        // Entries are drawn in list order inside the parent scrolling Column, so all cards are
        // composed at once. The when is a statement, so an entry of neither type draws nothing.
        viewState.accountsAndSavings.forEach {
            when (it) {
                is PolandLiteAccountData -> { AccountItem(it) }
                is PolandLiteSavingData -> { SavingsItem(it) }
            }
        }
    }


    @Composable
    private fun SavingsItem(item: PolandLiteSavingData) {
        // The whole card is clickable, and its shadow uses the same 8dp rounded shape as the card.
        Card(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxWidth()
                .shadow(4.dp, RoundedCornerShape(8.dp))
                .clickable {
                    onSavingsClicked()
                },
            shape = RoundedCornerShape(8.dp),
            backgroundColor = FlameColors().backgroundColor
        ) {
            Column(
                modifier = Modifier.padding(16.dp)
            ) {
                // Savings cards show no copy button, unlike account cards.
                ItemHeader(
                    title = item.accountName,
                    subtitle = item.accountNumber,
                    copyButton = false,
                )
                // Each optional value adds its row only when non-null. A saving with neither a
                // balance nor a rate shows just its header.
                item.currentBalance?.let { currentBalance ->
                    TextItemLabel(
                        labelText = ResourceIds2.currentBalanceLabel,
                        amount = currentBalance
                    )
                }
                item.interestRate?.let {
                    // The rate is formatted by formatAmount before it reaches the label.
                    PercentageTextItemLabel(formatAmount(it))
                }
            }

        }
    }

    /**
     * Passes false so the outdated-state sheet knows a saving, not an account, was tapped.
     */
    private fun onSavingsClicked() {
        analytics.logInfo("[Pulpit_Lite] Wybranie lokaty lub konta oszczędnościowego/savings clicked")
        showPossiblyOutdatedSheet(false)
    }

    @Composable
    private fun AccountItem(account: PolandLiteAccountData) {
        Card(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxWidth()
                .shadow(4.dp, RoundedCornerShape(8.dp))
                .clickable {
                    onAccountClicked()
                },
            backgroundColor = FlameColors().backgroundColor
        ) {
            Column(
                modifier = Modifier.padding(16.dp)
            ) {

                // The copy callback hands the account number to tracker.
                ItemHeader(
                    title = account.accountName,
                    subtitle = account.accountNumber,
                    copyButton = true,
                    onCopyClicked = {
                        tracker.track(account.accountNumber)
                    }
                )
                // Available funds use the primary label style. Balance and withholding balance
                // below use the secondary style, and each row appears only when its value is
                // non-null.
                account.availableFunds?.let {
                    TextItemLabel(
                        labelText = ResourceIds2.availableFundsLabel,
                        it
                    )
                }
                account.balance?.let {
                    SecondaryTextItemLabel(
                        labelText = ResourceIds2.balanceLabel,
                        it
                    )
                }
                account.withholdingBalance?.let {
                    SecondaryTextItemLabel(
                        labelText = ResourceIds2.withholdingBalanceLabel,
                        it
                    )
                }
            }

        }
    }

    /**
     * Relies on the default isAccount = true of showPossiblyOutdatedSheet.
     */
    private fun onAccountClicked() {
        analytics.logInfo("[Pulpit_Lite] Wybranie rachunku/account clicked")
        showPossiblyOutdatedSheet()
    }

    @Composable
    private fun GlobalPositionView(viewState: PolandGlobalPositionLiteViewModel.ViewState) {
        // The scroll is on the outer Column, so the header, buttons, list and bottom info all
        // scroll together.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(FlameColors().backgroundColor)
        ) {
            Spacer(modifier = Modifier.height(36.dp))
            TopInfoView()
            LogoAndLogoutButtonView(
                onClick = {
                    onLogoutClicked()
                }
            )
            WelcomeLabel(viewState.userName)
            // The History button is wired to onRetryClicked. Every shortcut is disabled when
            // isKidsApp is true, and history availability follows isHistoryEnabled.
            ShortcutRoundedButtons(
                isHistoryEnabled = viewState.isHistoryEnabled,
                onBlockCard = {
                    onBlockCardClicked()
                },
                onCallHelpline = {
                    onCallHelplineClicked()
                },
                onValsaRex = {
                    onValsaRexClicked()
                },
                onHistory = {
                    onRetryClicked()
                },
                enabled = viewState.isKidsApp.not()
            )
            // MediumInfoView always receives the error flag. The product list and bottom info are
            // drawn only when errorState is false.
            MediumInfoView(viewState.errorState)
            if (viewState.errorState.not()) {
                ItemRecycler(viewState)
                BottomInfoView()
            }
        }
    }

    private fun onCallHelplineClicked() {
        analytics.logInfo("[Pulpit_Lite] Wybranie opcji zadzwoń na infolinię/Call Contact Center option used")
        // All sheets in this fragment use the same localized tag.
        val tag = resourceProvider.getString(ResourceIds2.bottomSheetTag).toString()
        // The helpline, block card, outdated and RenlaVio sheets go to parentFragmentManager. Only
        // the logout sheet uses childFragmentManager.
        showCallHelplineSheet(CallHelplineBottomSheet(), parentFragmentManager, tag)
    }

    private fun onValsaRexClicked() {
        // The analytics message is logged before the shared callback is invoked.
        analytics.logInfo("[Pulpit_Lite] Uruchomienie valsaRex na pulpicie Lite/valsaRex clicked on gps Lite")
        // valsaRex is started through the shared DefaultActionHolder callback rather than through
        // this screen's navigators.
        DefaultActionHolder.callback.invoke()
    }

    private fun onRetryClicked(){
        // History navigation goes through the view model. collectEvents calls
        // flowNavigator.openGlobalHistory when a NavigateToHistoryEvent arrives.
        viewModel.navigateToGlobalHistory()
    }

    private fun onLogoutClicked() {
        analytics.logInfo("[Pulpit_Lite] Wybranie opcji wyloguj/option Logout used")
        // Uses childFragmentManager, the same manager on which registerLogoutListener waits for
        // the "confirmLogout" result.
        presentLogoutSheet(
            bottomSheetInstance = LiteLogoutBottomSheet(),
            fragmentManager = childFragmentManager,
            tag = resourceProvider.getString(ResourceIds2.bottomSheetTag).toString()
        )
    }

    private fun onBlockCardClicked() {
        analytics.logInfo("[Pulpit_Lite] Wybranie opcji zastrzeż kartę/block card option used")
        showBlockCardSheetInternal()
    }

    override fun handlesBackPress(): Boolean {
        // Returns true unconditionally, so the back press is consumed here and default back
        // handling does not run. It opens the logout sheet instead.
        presentLogoutSheet(LiteLogoutBottomSheet(), childFragmentManager, resourceProvider.getString(ResourceIds2.bottomSheetTag).toString())
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injector is provided by the application context acting as a component holder
        val injector = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentHolder)?.component() as? DortaRexInjector }
            ?: run {
                val simpleName = DortaRexInjector::class.java.simpleName
                error(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        // Fills every @Inject field here. This happens in onAttach, before onViewCreated and
        // onResume use them.
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // The toolbar may be absent, and then the hide step is skipped. It is re-hidden on each
        // resume because other screens may show it.
        val topBar: OneTopBar? = topBarManager.getCurrentToolbar()
        topBar?.setToolbarVisible(false)
        sessionManager.clearAll()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and registered again for a new view.
        registerLogoutListener()
        // Three view model requests run in this order before event collection starts.
        viewModel.checkKidsApp()
        viewModel.showTechnicalInfo()
        viewModel.loadInitialData()
        collectEvents()
    }

    private fun registerLogoutListener() {
        childFragmentManager.setFragmentResultListener("confirmLogout", viewLifecycleOwner) { _, result ->
            val confirmed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getSerializable("shouldLogout", Boolean::class.javaObjectType)
            } else {
                @Suppress("DEPRECATION")
                result.getSerializable("shouldLogout") as? Boolean
            }

            // Only an explicit true closes the session. A false or null result leaves it open.
            if (confirmed == true) viewModel.closeSession()
        }
    }


    private fun collectEvents() {
        // Each event maps to one action: opening history, showing the RenlaVio sheet, or logging a
        // load message.
        viewModel.events.collectInLifeCycle(viewLifecycleOwner) {
            when (it) {
                is PolandGlobalPositionLiteViewModel.ScreenEvent.NavigateToHistoryEvent -> {
                    flowNavigator.openGlobalHistory()
                }
                is PolandGlobalPositionLiteViewModel.ScreenEvent.ShowRenlaVioInfoEvent -> {
                    showRenlaVioSheet()
                }
                is PolandGlobalPositionLiteViewModel.ScreenEvent.EmptyListEvent -> {
                    // isListEmpty picks which load message is logged. These are logged with
                    // logMessage, whereas user actions use logInfo.
                    if(it.isListEmpty) {
                        analytics.logMessage("[Pulpit_Lite] Załadowano ekran pulpitu lite bez produktów/GPS Lite screen loaded without products")
                    } else {
                        analytics.logMessage("[Pulpit_Lite] Załadowano ekran pulpitu lite/GPS Lite screen loaded")
                    }
                }
            }
        }
    }

    private fun showBlockCardSheetInternal() {
        showBlockCardSheet(BlockCardBottomSheet(),
            parentFragmentManager,
            resourceProvider.getString(ResourceIds2.bottomSheetTag).toString())
    }

    /**
     * The default of true lets account taps omit the argument, while savings taps pass false.
     */
    private fun showPossiblyOutdatedSheet(isAccount: Boolean = true) {
        showPossiblyOutdatedStateSheet(PossiblyOutdatedStateBottomSheet(),
            parentFragmentManager,
            isAccount,
            resourceProvider.getString(ResourceIds2.bottomSheetTag).toString()
        )
    }

    private fun showRenlaVioSheet() {
        // Uses the imported show extension for RenlaVioBottomSheet, on parentFragmentManager like
        // the other non-logout sheets.
        show(RenlaVioBottomSheet(),
            parentFragmentManager,
            resourceProvider.getString(ResourceIds2.bottomSheetTag).toString())
    }

}
