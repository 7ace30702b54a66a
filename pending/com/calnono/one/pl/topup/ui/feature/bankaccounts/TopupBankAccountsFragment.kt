/*
 * A step screen that lets the user pick a bank account for a top-up and stores the choice in a
 * SelveRiaConfirmationViewModel2 shared with the parent fragment. onAttach injects the
 * dependencies from the application's component. onViewCreated then sets up the toolbar and list,
 * starts collecting UI state and one-shot events, and seeds TopupBankAccountsViewModel with the
 * shared options and the current selection. Row clicks, the toolbar back button and the system
 * back press all go to TopupBankAccountsViewModel. handleEvent turns its eventFlow events into
 * storing a selection, resetting the OperativeView controller, or closing the module.
 */
package com.calnono.one.pl.topup.ui.feature.bankaccounts

import android.content.Context
import android.os.Bundle
import android.view.View
import bank.account.list.BankAccountListAdapter
import analytics2.AnalyticsTracker
import app.ui.lifecycle.BackPressHandler
import app.activity.result.ColorIds
import component.ComponentProvider
import com.calnono.one.pl.ui.view.dialog.showGenericDialog
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import resources.ResourceIds
import state.TopupBankAccountsViewEvent
import app.topup.bankaccounts.TopupBankAccountsViewState
import app.stepper.Step
import selveria.SelveRiaConfirmationViewModel2
import topupdi.TopupBankAccountsComponent
import app.viewmodel2.ViewModelFactory
import app.common.view.getColorCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.operativeViewModels
import com.calnono.one.pl.topup.ui.R
import com.calnono.one.pl.topup.ui.databinding.FragmentTopupBankAccountsBinding
import com.calnono.one.pl.topup.ui.feature.topup.tracker.TopupPhoneTracker.Account
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import com.calnono.one.presentation.view.toolbar.GenericToolbar
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class TopupBankAccountsFragment :
    Fragment(R.layout.fragment_topup_bank_accounts),
    Step,
    BackPressHandler {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var logger: DynatraceLogger

    @Inject
    lateinit var navigator: NavigationCommands

    private val viewModel: TopupBankAccountsViewModel by viewModels { viewModelFactory }

    /**
     * Owned by the parent fragment rather than this one, so the selection written in handleEvent
     * outlives this step and is seen by anything else that gets this view model from the same
     * parent.
     */
    private val accountsViewModel: SelveRiaConfirmationViewModel2 by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory },
    )

    private lateinit var accountsAdapter: BankAccountListAdapter

    private val binding: FragmentTopupBankAccountsBinding by FragmentViewBindingDelegate(
        this,
        FragmentTopupBankAccountsBinding::class.java,
    )

    /**
     * Kept in the activity's ViewModelStore, so every fragment of the activity that uses it shares
     * this controller; reset() is called on it after both selecting and going back.
     */
    private val dalvoniaController: OperativeView by operativeViewModels(
        storeProducer = { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory },
    )

    private fun setupToolbar(): GenericToolbar? {
        // Returns null and configures nothing when the manager has no toolbar; a non-null toolbar
        // of another type makes the cast throw ClassCastException.
        return (toolbarManager.getToolbar() as GenericToolbar?)?.apply {
            setBackgroundColor(getColorCompat(ColorIds.toolbarBackground))
            setBackVisible(true)

            toolbarManager.setOnBackClick(this@TopupBankAccountsFragment) {
                logger.logInfo("[TOP_UP] Back button")

                tracker.trackEvent(
                    section = Account.TOPUP_PHONE_ACCOUNT.screenName,
                    event = Account.Event.CLICK_BACK.eventName,
                )

                // Same call as handlesBackPress, so the toolbar arrow and the system back press
                // take the same path.
                viewModel.onBackClick(accountsViewModel.selectedPackage)
            }

            toolbarManager.setOnCloseClick(this@TopupBankAccountsFragment) {
                logger.logInfo("[TOP_UP] Close button")

                // The module is closed only from the dialog's acknowledge action; dismissing the
                // dialog leaves the screen as it is.
                showGenericDialog(
                    resourceProvider = resourceProvider,
                    onAckAction = { navigator.closeModule() },
                )
            }

            setTitle(resourceProvider.getString(ResourceIds.selectAccountTitle))
        }
    }

    private fun setupRecyclerView() {
        // accountsAdapter is lateinit, so this must run before renderState; onViewCreated calls it
        // before launching the state collector.
        accountsAdapter = BankAccountListAdapter(resourceProvider) { bankAccountId ->
            logger.logInfo("[TOP_UP] Select account button")

            viewModel.onBankAccountClick(bankAccountId = bankAccountId)
        }

        binding.accountsList.adapter = accountsAdapter
    }

    private fun handleEvent(event: TopupBankAccountsViewEvent) {
        when (event) {
            is TopupBankAccountsViewEvent.SelectAndClose -> {
                // first throws NoSuchElementException when no shared option has the event's id.
                val selectedOption = accountsViewModel.options.first { it.id == event.bankAccountId }
                accountsViewModel.setSelectedPackage(selectedOption)
                // The selection is stored before the reset, so the chosen package is already set
                // when the controller resets.
                dalvoniaController.reset()
            }

            TopupBankAccountsViewEvent.Back -> {
                dalvoniaController.reset()
            }

            TopupBankAccountsViewEvent.Cancel -> {
                navigator.closeModule()
            }
        }
    }

    private fun renderState(state: TopupBankAccountsViewState) {
        accountsAdapter.submitList(state.bankAccounts)
    }

    /**
     * Always returns true, consuming every back press; what happens next is left to the view
     * model.
     */
    override fun handlesBackPress(): Boolean {
        viewModel.onBackClick(accountsViewModel.selectedPackage)
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the injection component exposed by the application
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<TopupBankAccountsComponent>()
            .firstOrNull()
            ?: run {
                // Reached when the application context is not a ComponentProvider or its component
                // is not a TopupBankAccountsComponent; error throws IllegalStateException and
                // attaching fails.
                val simpleName = TopupBankAccountsComponent::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`.",
                )
            }
        // Injecting in onAttach sets every lateinit field, including the viewModelFactory that
        // both view model delegates need, before onViewCreated uses them.
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this step is tracked again as a screen view.
        tracker.trackScreen(screen = Account.TOPUP_PHONE_ACCOUNT.screenName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.logMessage("[TOP_UP] Loaded select account screen")

        setupToolbar()

        setupRecyclerView()

        // Tied to the fragment's lifecycle, while the event collector below uses the view's
        // lifecycle; flowWithLifecycle collects only while at least STARTED and restarts when
        // STARTED is reached again.
        lifecycleScope.launch {
            viewModel
                .uiState
                .flowWithLifecycle(lifecycle = lifecycle)
                .onEach { renderState(state = it) }
                .collect()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .eventFlow
                .flowWithLifecycle(lifecycle = viewLifecycleOwner.lifecycle)
                .onEach(::handleEvent)
                .collect()
        }

        // Runs last, after both collectors are launched, seeding the list from the shared options
        // and current selection.
        viewModel.updateBankAccounts(
            accountOptions = accountsViewModel.options,
            selectedPackage = accountsViewModel.selectedPackage,
        )
    }
}
