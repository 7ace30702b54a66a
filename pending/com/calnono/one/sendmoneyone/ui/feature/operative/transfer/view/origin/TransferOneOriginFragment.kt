/*
 * Shows the list of accounts the user can send a transfer from and reports the chosen one to the
 * flow controller. Dependencies are injected in onAttach, before anything reads the injected
 * fields. The view model belongs to the parent fragment, and the controller belongs to the
 * activity. onViewCreated listens for view-model events and starts the account load. An
 * account-selected event moves the controller to the next step, and onDestroy clears the selection
 * held in the shared view model.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.origin

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import analytics2.AnalyticsTracker
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.dalvonia.dialog.createConfirmDialog
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.sendmoney.domain.tracker.SendMoneyTrackerTag
import com.calnono.one.sendmoneyone.ui.extension.setupTopBar
import com.calnono.one.sendmoneyone.ui.feature.common.compose.SendMoneySelectionAccountView
import com.calnono.one.strings.StringReplacement
import component.ComponentProvider
import app.common.view.showDialogSafely
import app.sendmoney.inject2.SendMoneyFragmentInjector
import app.mybusiness.api.ApiComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.sendmoney.mapping.AccountTextFormatter
import progressbar.holder.FlameProgressBarHolder
import res.DrawableIds
import app.resources5.LocalizedStrings
import resources.StringIds
import theme.FlameTheme
import app.viewmodel2.ViewModelFactory

class TransferOneOriginFragment : ComposeFragment(), ApiComponent, AccountTextFormatter {
    /**
     * Scoped to the parent fragment, so it outlives this fragment. Its factory is the injected
     * coordinator, so it must not be read before onAttach runs the injection; the first read is in
     * onViewCreated.
     */
    private val viewModel: TransferOneOriginViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { coordinator }
    )

    // Shared with the hosting activity
    private val controller: OperativeView by createViewModelLazy(
        this,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )
    @Inject
    lateinit var coordinator: ViewModelFactory
    @Inject
    lateinit var navigationHelper: FlameProgressBarHolder
    @Inject
    lateinit var topBarManager: OneTopBarManager
    @Inject
    lateinit var stringProvider: LocalizedStrings
    @Inject
    lateinit var tracker: AnalyticsTracker

    override fun onResume() {
        super.onResume()
        // Called on every resume, so the top bar and screen tracking are set again each time the
        // screen comes back.
        setupTopBar()
        tracker.trackScreen(screenName = SendMoneyTrackerTag.TransferOneOperative.ORIGIN.screenName)
    }

    private fun setupTopBar() {
        // The subtitle combines the page label with the step counter, and the close action asks
        // for confirmation through the parent's fragment manager.
        topBarManager.setupTopBar(
            this,
            stringProvider.getString(StringIds.operative_sendMoney_title),
            buildBalanceMessage(StringIds.sendMoneyOne_operative_sendFrom_label),
            stringProvider.getString(StringIds.sendMoneyOne_operative_sendFrom_label),
            { showDialogSafely(createConfirmDialog(stringProvider), parentFragmentManager) }
        )
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // The view recomposes on each new state, but the flow is collected only while the
        // lifecycle is at least STARTED.
        val orderSelectionState by viewModel.infoStateFlow.collectAsStateWithLifecycle()
        SendMoneySelectionAccountView(
            viewState = orderSelectionState,
            logoImageResId = DrawableIds.accountLogo,
            emptyLabelStringResId = StringIds.sendMoneyOne_operative_selectAccount_noAccountsAvailable,
            onAccountItemClicked = ::setAccountVisibility,
            onToggleVisibilityClicked = ::onShowHiddenAccounts
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collection is tied to the view lifecycle and stops when the view is destroyed. It
        // starts before loadAccounts, so the collector is already active when loading begins.
        viewModel.eventFlow
            .onEach(::renderEvents)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.loadAccounts()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The injector is exposed by the component of the application context
        val injector = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? SendMoneyFragmentInjector }
            ?: run {
                val simpleName = SendMoneyFragmentInjector::class.java.simpleName
                error("Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.")
            }
        injector.inject(fragment = this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The parent-owned view model survives this fragment, so the selection is cleared here to
        // avoid carrying it into the next visit.
        viewModel.resetSelection()
    }

    private fun setAccountVisibility(index: Int, isVisibleAccount: Boolean) {
        viewModel.selectAccount(index, isVisibleAccount)
    }

    private fun buildBalanceMessage(stringResource: Int): String {
        val pageLabel = stringProvider.getString(stringResource)
        // The step numbers come from the shared controller. For example, with current 1 and total
        // 3, both numbers are placed into the balance string, and the result is the label, a
        // period, a space, then that string.
        val balanceMessage = stringProvider.formatString(
            StringIds.sendMoneyOne_operative_selectAccount_balance,
            StringReplacement.forNumber().withNumber(controller.stepInfo().current()),
            StringReplacement.forNumber().withNumber(controller.stepInfo().total())
        )
        return "$pageLabel. $balanceMessage"
    }

    private fun onShowHiddenAccounts(showHiddenAccounts: Boolean) {
        // Visibility is always toggled, but the interaction is tracked only when hidden accounts
        // are being shown.
        viewModel.toggleAccountVisibility()
        if (showHiddenAccounts) {
            tracker.trackInteraction(
                screenName = SendMoneyTrackerTag.TransferOneOperative.ORIGIN.screenName,
                tag = SendMoneyTrackerTag.TransferOneOperative.Event.VIEW_HIDDEN_ACCOUNTS.eventName
            )
        }
    }

    private fun renderEvents(event: TransferOneOriginViewModel.Event) {
        when (event) {
            // The only event moves the flow forward through the activity-scoped controller.
            TransferOneOriginViewModel.Event.OnAccountSelected -> controller.next()
        }
    }
}
