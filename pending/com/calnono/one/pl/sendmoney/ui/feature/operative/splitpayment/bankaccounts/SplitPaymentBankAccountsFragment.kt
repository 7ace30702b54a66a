/*
 * Shows the bank accounts a user can pick from during a split payment step. The list is seeded
 * from an activity-scoped shared view model and drawn through a list adapter. Injection happens in
 * onAttach, before any injected field is read. onViewCreated then sets up the toolbar and adapter,
 * starts collecting the screen view model's state and navigation flows, and finally pushes the
 * shared accounts into that view model. Navigation events either hand the chosen account id to the
 * shared view model, call reset on the operative view, or close the module.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.bankaccounts

import bank.account.list.BankAccountListAdapter
import app.logging3.DynatraceLogger
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.lifecycle.BackPressHandler
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.sendmoney.ui.databinding.FragmentSplitPaymentBankAccountsBinding
import com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.SplitPaymentSharedViewModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.splitpayment.bankaccounts.state.SplitPaymentBankAccountsViewEvent
import app.splitpayment.SplitPaymentBankAccountsViewState
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.pl.ui.view.dialog.showGenericDialog
import component.ComponentProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import progressbar.holder.CustomProgressBarHolder
import resources.LayoutIds
import app.sendmoney.inject.SendMoneyInjector
import app.stepper.Step
import app.common.view.setGone
import app.viewmodel2.ViewModelFactory

class SplitPaymentBankAccountsFragment :
    Fragment(LayoutIds.fragmentSplitPaymentBankAccounts),
    Step,
    BackPressHandler {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: GenericToolbarManager

    @Inject
    lateinit var progressBarHolder: CustomProgressBarHolder

    @Inject
    lateinit var localizedStrings: LocalizedStrings

    @Inject
    lateinit var dynatraceLogger: DynatraceLogger

    @Inject
    lateinit var navigationCommands: NavigationCommands

    /**
     * Assigned in setupAdapter, which runs before the uiState collector is launched, so
     * renderState never reads it uninitialized.
     */
    private lateinit var adapter: BankAccountListAdapter

    /**
     * Scoped to this fragment, while sharedViewModel is scoped to the activity and so outlives
     * this screen. Both read viewModelFactory lazily, which works only because onAttach has
     * injected it first.
     */
    private val bankAccountsViewModel: SplitPaymentBankAccountsViewModel by viewModels {
        viewModelFactory
    }

    private val sharedViewModel: SplitPaymentSharedViewModel by activityViewModels {
        viewModelFactory
    }

    private val binding by FragmentViewBindingDelegate(this, FragmentSplitPaymentBankAccountsBinding::class.java)

    /**
     * Resolved from the activity's store with the activity's default factory, not the injected
     * viewModelFactory.
     */
    private val operativeView: OperativeView by createViewModelLazy(
        storeProducer = { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Casts the application context to ComponentProvider and keeps its component only if it is
        // a SendMoneyInjector; a failed cast or a wrong component type both leave null.
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<SendMoneyInjector>()
            .firstOrNull()
        if (injector == null) {
            val simpleName = SendMoneyInjector::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Fills every @Inject field; all later callbacks depend on this having run.
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dynatraceLogger.logScreen("[SPLIT_PAYMENT] Loaded select account screen")
        setupToolbar()
        setupAdapter()
        // State is tied to the fragment's lifecycle, while navigation events below use the view
        // lifecycle. flowWithLifecycle stops collection below STARTED and restarts it on return.
        lifecycleScope.launch {
            bankAccountsViewModel.uiState
                .flowWithLifecycle(lifecycle)
                .collect { renderState(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            bankAccountsViewModel.navigationFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { handleEvent(it) }
        }
        // Runs last, after the adapter exists and both collectors are launched.
        setupListener()
    }

    private fun setupToolbar() {
        // When no toolbar is available, neither action nor the title is set, but the progress bar
        // is still hidden.
        topBarManager.toolbar?.let { toolbar ->
            topBarManager.setBackAction(this) {
                dynatraceLogger.log("[SPLIT_PAYMENT] Back button")
                // Passes the shared selection so the screen view model can decide which event to
                // emit.
                bankAccountsViewModel.onBackClick(sharedViewModel.selectedAccount)
            }
            topBarManager.setCloseAction(this) {
                dynatraceLogger.log("[SPLIT_PAYMENT] Close button")
                // The lambda given to the dialog is what closes the module.
                showGenericDialog(localizedStrings, {
                    navigationCommands.closeModule()
                })
            }
            toolbar.setTitle(localizedStrings.getString(ResourceIds2.bankAccountsTitle))
        }

        progressBarHolder.progressBar?.setGone()
    }

    private fun setupAdapter() {
        adapter = BankAccountListAdapter(localizedStrings) {
            dynatraceLogger.log("[SPLIT_PAYMENT] Select account button")
            bankAccountsViewModel.onBankAccountClick(it)
        }
        binding.bankAccountsList.adapter = adapter
    }

    private fun setupListener() {
        // Initialize ViewModel with data from SharedViewModel
        sharedViewModel.bankAccounts?.let {
            bankAccountsViewModel.updateBankAccounts(
                accounts = it,
                selectedAccount = sharedViewModel.selectedAccount
            )
        }
    }

    private fun renderState(state: SplitPaymentBankAccountsViewState) {
        // The adapter's submitList receives the list taken from each new state.
        adapter.submitList(state.bankAccounts)
    }

    private fun handleEvent(event: SplitPaymentBankAccountsViewEvent) {
        when (event) {
            is SplitPaymentBankAccountsViewEvent.SelectAndClose -> {
                // Runs in a coroutine, so selectAccountById may suspend; reset happens only
                // through the callback it is given.
                lifecycleScope.launch {
                    sharedViewModel.selectAccountById(event.bankAccountId) {
                        operativeView.reset()
                    }
                }
            }
            // Back only resets the operative view; unlike SelectAndClose, it changes no selection.
            SplitPaymentBankAccountsViewEvent.BackAction -> {
                operativeView.reset()
            }
            SplitPaymentBankAccountsViewEvent.CloseAction -> navigationCommands.closeModule()
        }
    }

    /**
     * Always consumes the back press and routes it through the same path as the toolbar back
     * action.
     */
    override fun handlesBackPress(): Boolean {
        bankAccountsViewModel.onBackClick(sharedViewModel.selectedAccount)
        return true
    }
}
