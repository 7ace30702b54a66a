/*
 * Shows the bank accounts the user can pick from and moves the operative on once one is picked.
 * Injection in onAttach has to finish before any view model is used, because both view-model
 * delegates read the injected factory. onViewCreated builds the toolbar and adapter, starts
 * collecting state and events, then seeds the local view model with the accounts held by the
 * activity-scoped shared view model. A click goes to the local view model, which answers with an
 * event; handleEvent stores the choice in the shared view model and tells the activity-scoped
 * controller to advance, back out or abandon.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.bankaccounts

import bank.account.list.BankAccountListAdapter
import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.activity.result.ColorIds
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.sendmoney.common.PolandSendMoneyNavigation
import com.calnono.one.pl.sendmoney.ui.databinding.FragmentBelsaFenBankAccountsBinding
import com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.BelsaFenOperativeSharedViewModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.bankaccounts.state.BelsaFenBankAccountsViewEvent
import app.sendmoney.charity.BelsaFenBankAccountsViewState
import com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.tracker.CharityTracker.Account
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import component.ComponentProvider
import diagnostics.logWithCallStack
import dialogs.showCloseOperativeDialog
import app.res2.DrawableIds
import app.common.view.getColorCompat
import app.common.view.setGone
import app.common.view.showDialogSafely
import app.sendmoney.inject.SendMoneyInjector
import app.mybusiness.api.ApiComponent
import javax.inject.Inject
import layout.LayoutIds
import app.logging3.DynatraceLogger
import operative.flow.OperativeState
import progressbar.holder.CustomProgressBarHolder
import app.resources5.LocalizedStrings
import resources.StringIds
import app.viewmodel2.ViewModelFactory

class BelsaFenBankAccountsFragment : Fragment(LayoutIds.fragment_charity_transfer_bank_accounts),
    ApiComponent {

    /**
     * Both view-model delegates read this factory when first accessed, so neither may be touched
     * before onAttach has run the injection.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory

    @Inject
    internal lateinit var toolbarManager: GenericToolbarManager

    @Inject
    internal lateinit var progressBarProvider: CustomProgressBarHolder

    @Inject
    internal lateinit var resourceProvider: LocalizedStrings

    @Inject
    internal lateinit var tracker: AnalyticsTracker

    @Inject
    internal lateinit var logger: DynatraceLogger

    /**
     * Stays null until setupAdapter runs; renderState treats a null adapter as an error and ends
     * the operative.
     */
    private var adapter: BankAccountListAdapter? = null
    private val binding by FragmentViewBindingDelegate(this, FragmentBelsaFenBankAccountsBinding::class.java)

    override fun onAttach(context: Context) {
        // Injection runs after super.onAttach and before any lateinit field is read; if the
        // application context is not a ComponentProvider whose component is a SendMoneyInjector,
        // error throws an IllegalStateException.
        super.onAttach(context)
        // look up the injector exposed by the application's component provider
        val injector = sequenceOf<Context>(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component as? SendMoneyInjector }
            .firstOrNull()
            ?: error(
                "Unable to find bindings for ${SendMoneyInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need " +
                    "`scopedBindings<${SendMoneyInjector::class.java.simpleName}>()`."
            )
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a later screen or from a dialog records the
        // screen again.
        trackScreenView()
    }

    // view model

    private val bankAccountsViewModel: BelsaFenBankAccountsViewModel by viewModels { viewModelFactory }

    /**
     * Scoped to the activity, so the account list and the chosen account are shared with the other
     * screens of the operative.
     */
    private val sharedViewModel: BelsaFenOperativeSharedViewModel by activityViewModels { viewModelFactory }

    // setup

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logger.logInfo("[CHARITY_TRANSFER] Loaded select account screen")

        setupToolbar()
        // The adapter must exist before collection starts, otherwise the first emitted state would
        // hit the null-adapter branch and end the operative.
        setupAdapter()

        bankAccountsViewModel.state.collectInLifeCycle(viewLifecycleOwner, ::renderState)
        // Collection is tied to the view lifecycle and stops when the view is destroyed; the local
        // view model is seeded only when the shared view model has accounts, otherwise it is left
        // untouched.
        bankAccountsViewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)

        // initialize VM data
        sharedViewModel.accounts?.let { accounts ->
            bankAccountsViewModel.updateBankAccounts(
                bankAccounts = accounts,
                selectedAccount = sharedViewModel.selectedAccount
            )
        }
    }

    private fun renderState(state: BelsaFenBankAccountsViewState) {
        // submitList returns Unit, so the elvis branch runs only when the adapter is null, not
        // when the list is empty.
        adapter?.submitList(state.bankAccounts) ?: run {
            // Logs with the call stack and then ends the operative with the donate navigation
            // target instead of showing an empty screen.
            logWithCallStack(BelsaFenBankAccountsFragment::class.java.simpleName, "no VM data")
            // without an adapter the operative is closed as a fallback
            controller.endWith(OperativeState.Ended(PolandSendMoneyNavigation.OPERATE_ACCOUNT_DONATE))
        }
    }

    /**
     * The apply block runs only when a toolbar exists, but the trailing let is not null-safe, so
     * the progress bar is hidden even without a toolbar.
     */
    private fun setupToolbar() = toolbarManager.toolbar?.apply {
        setBackgroundColor(getColorCompat(ColorIds.ios_primary))
        setBackVisible(true)
        // Both actions are registered against this fragment as owner.
        toolbarManager.setBackAction(this@BelsaFenBankAccountsFragment) { onBackClicked() }
        toolbarManager.setCloseAction(this@BelsaFenBankAccountsFragment) { onCloseClicked() }
        title = resourceProvider.getString(StringIds.select_bank_account_title)
    }.let { progressBarProvider.progressBar?.setGone() }

    private fun setupAdapter() {
        adapter = BankAccountListAdapter(resourceProvider) { bankAccountId ->
            onAccountSelected(bankAccountId)
        }
        binding.accountsList.adapter = adapter
    }

    // callbacks

    private fun onBackClicked() {
        logger.logAction("[CHARITY_TRANSFER] Back button")
        tracker.trackEvent(Account.CHARITY_ACCOUNT.screenName, Account.Event.BACK.eventName)
        // Toolbar back goes one step back in the operative, unlike the Back event, which abandons
        // it.
        controller.back()
    }

    private fun onCloseClicked() {
        logger.logAction("[CHARITY_TRANSFER] Close button")
        tracker.trackEvent(Account.CHARITY_ACCOUNT.screenName, Account.Event.EXIT.eventName)
        // The operative is abandoned only when the user confirms the dialog.
        showCloseOperativeDialog(resourceProvider, { onDialogConfirmed() })
    }

    private fun onAccountSelected(bankAccountId: String) {
        logger.logAction("[CHARITY_TRANSFER] Select account button")
        // The view model decides what happens and replies through the events flow handled in
        // handleEvent.
        bankAccountsViewModel.onBankAccountClick(bankAccountId)
    }

    private fun onDialogConfirmed() {
        controller.endWith(OperativeState.Abandon())
    }

    private fun handleEvent(event: BelsaFenBankAccountsViewEvent) = when (event) {
        is BelsaFenBankAccountsViewEvent.AccountSelected -> {
            // The choice is stored before next() so the following screen can read it from the
            // shared view model.
            sharedViewModel.selectAccountById(event.bankAccountId)
            controller.next()
        }
        // Abandons at once, with no confirmation dialog.
        BelsaFenBankAccountsViewEvent.Back -> controller.endWith(OperativeState.Abandon())
        BelsaFenBankAccountsViewEvent.Close -> {
            // Confirming the dialog abandons the operative through onDialogConfirmed.
            showGenericDialog(
                resourceProvider.getString(StringIds.exit_modal_title),
                resourceProvider.getString(StringIds.exit_modal_body),
                DrawableIds.small_w
            ) { onDialogConfirmed() }
        }
    }

    private fun showGenericDialog(
        pTitle: CharSequence?,
        pDescription: CharSequence?,
        iconRes: Int,
        action: () -> Unit
    ) {
        val mGenericDialogFragment = GenericDialogFragment()
        mGenericDialogFragment.imageRes = iconRes
        mGenericDialogFragment.titleText = pTitle
        mGenericDialogFragment.setDescriptionText(pDescription)
        mGenericDialogFragment.positiveText = resourceProvider.getString(StringIds.continue_text)
        mGenericDialogFragment.setPositiveCallback(action)
        mGenericDialogFragment.buttonsLayout = CustomGenericDialogFragment.ButtonsLayout.HORIZONTAL
        mGenericDialogFragment.isShowCloseButton = false
        // With no close button and cancelling disabled, the dialog cannot be dismissed by back
        // press or an outside tap, only through its buttons.
        mGenericDialogFragment.isCancelable = false
        mGenericDialogFragment.showDialogSafely(parentFragmentManager)
    }

    // controller

    private val controller by createViewModelLazy(ViewModelStoreProvider(this), ViewModelFactoryProvider(this))

    // utils

    private fun trackScreenView() {
        tracker.trackScreen(Account.CHARITY_ACCOUNT.screenName)
    }

    // helpers

    private class ViewModelStoreProvider(private val fragment: Fragment) :
        () -> ViewModelStore {
        /**
         * Using the activity's store makes the controller shared by every fragment of the
         * activity; requireActivity throws if the fragment is not attached.
         */
        override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
    }

    private class ViewModelFactoryProvider(private val fragment: Fragment) :
        () -> ViewModelProvider.Factory {
        /**
         * The activity's default factory builds the controller, not the injected viewModelFactory.
         */
        override fun invoke(): ViewModelProvider.Factory =
            fragment.requireActivity().defaultViewModelProviderFactory
    }
}
