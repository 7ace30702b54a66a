/*
 * Runs one step of an operative flow in which the user picks a recipient bank account. onAttach
 * injects the dependencies from the application's ComponentProvider. onViewCreated then sets up
 * the toolbar and list, collects the screen view model's state and events while the view is
 * started, and asks it to load recipients. Each state drives the list, the empty state and the
 * loader. Tapping an item passes the choice to the activity-scoped shared view model and steps the
 * flow back, while the close button ends the flow as abandoned after a confirmation dialog.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.selection.recipient

import bank.account.list.BankAccountListAdapter
import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.sendmoney.ui.databinding.FragmentPelbeDexRecipientSelectionBinding
import com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.PelbeDexSharedViewModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.pelbedex.selection.recipient.state.PelbeDexRecipientSelectionViewEvent
import transfer.recipient.PelbeDexRecipientSelectionViewState
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.tracker.ZusTrackerTag
import com.calnono.one.pl.ui.extension.showLoading
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import component.ComponentProvider
import com.calnono.one.pl.ui.view.dialog.showGenericDialog
import com.calnono.one.components.extension.gone
import app.common.view.popBackStackIfAdded
import extensions.setupScrollOnFocus
import app.sendmoney.inject.SendMoneyInjector
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.logging3.DynatraceLogger
import operative.flow.OperativeState
import progressbar.holder.CustomProgressBarHolder
import app.resources5.LocalizedStrings
import resources.StringIds
import app.stepper.Step
import app.viewmodel2.ViewModelFactory

/**
 * The layout id goes to the Fragment constructor, so the base class inflates it, and the binding
 * delegate below binds to that inflated view.
 */
class PelbeDexRecipientSelectionFragment :
    Fragment(com.calnono.one.pl.sendmoney.ui.R.layout.fragment_sme_transfer_recipient_selection),
    Step {

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var progressController: CustomProgressBarHolder

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var stringResources: LocalizedStrings

    @Inject
    lateinit var analyticsLogger: DynatraceLogger

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Resolved from the activity's ViewModelStore with the activity's default factory, so this
     * controller is scoped to the activity rather than to this fragment.
     */
    private val operativeController: OperativeView by createViewModelLazy(
        provideOwner = { requireActivity().viewModelStore },
        provideViewModelFactory = { requireActivity().defaultViewModelProviderFactory }
    )
    /**
     * Activity-scoped, so a selection stored here outlives this fragment. The factory producer
     * runs on first access and reads the lateinit viewModelFactory, so neither view model may be
     * touched before onAttach injects it.
     */
    private val sharedViewModel: PelbeDexSharedViewModel by activityViewModels(
        factoryProducer = ::provideActivityViewModelFactory
    )

    private val viewModel: PelbeDexRecipientSelectionViewModel by viewModels(
        factoryProducer = ::provideViewModelFactory
    )

    /**
     * Nullable because it is only created in setupRecyclerView. renderState uses a safe call on
     * it.
     */
    private var recipientsAdapter: BankAccountListAdapter? = null

    private val binding: FragmentPelbeDexRecipientSelectionBinding by FragmentViewBindingDelegate(
        this,
        FragmentPelbeDexRecipientSelectionBinding::class.java
    )

    /**
     * Needs an attached context on first access, which happens in setupRecyclerView.
     */
    private val accessibilityManager: AccessibilityManager by lazy {
        requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }

    // region Lifecycle Methods
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails with IllegalStateException if the application context is not a ComponentProvider
        // or its scoped bindings are not a SendMoneyInjector. Injection runs here so every @Inject
        // field is set before onViewCreated uses it.
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.scopedBindings() as? SendMoneyInjector }
            .firstOrNull()
            ?: error(
                "Unable to find bindings for ${SendMoneyInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${SendMoneyInjector::class.java.simpleName}>()`."
            )
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen tracks it again.
        tracker.trackScreen(ZusTrackerTag.Recipient.ZUS_RECIPIENT.screenName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsLogger.logMessage("[ZUS_TRANSFER_SME] Loaded predefined recipients screen")

        setupToolbar()
        setupRecyclerView()

        // flowWithLifecycle defaults to STARTED, so collection stops when the view stops and
        // restarts on start, re-rendering the current state.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { state ->
                    renderState(state)
                }
        }

        // Events are collected in their own coroutine, so handling them never waits on state
        // rendering.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { event ->
                    handleEvent(event)
                }
        }
        // Runs on every view creation, so a recreated view reloads the recipients.
        viewModel.loadRecipients()
        // Only the text is set here. Visibility is decided in renderState.
        binding.emptyState.title.text = stringResources.getString(StringIds.noRecipients)
    }
    // endregion

    // region Setup & UI Methods
    private fun setupToolbar() {
        val toolbar = toolbarManager.toolbar
        // With no toolbar, neither the close listener nor the title is set, but the progress bar
        // is still hidden.
        toolbar?.let {
            toolbarManager.setCloseListener(this) {
                onCloseClicked()
            }
            toolbar.title = stringResources.getString(StringIds.recipientSelectionTitle)
        }
        progressController.progressBar?.gone()

    }

    private fun onCloseClicked() {
        analyticsLogger.logInfo("[ZUS_TRANSFER_SME] Close button")
        // onExitConfirmed is reached only through this dialog callback.
        showGenericDialog(stringResources, {
            onExitConfirmed()
        })
    }

    private fun onExitConfirmed() {
        tracker.trackEvent(
            ZusTrackerTag.Recipient.ZUS_RECIPIENT.screenName,
            ZusTrackerTag.Recipient.Event.EXIT.eventName
        )
        operativeController.endWith(OperativeState.Abandon())
    }

    private fun setupRecyclerView() {
        recipientsAdapter = BankAccountListAdapter(stringResources) { recipientId ->
            onRecipientSelected(recipientId)
        }

        binding.recipientsList.apply {
            adapter = recipientsAdapter
            // The accessibility check happens once at setup, so enabling accessibility later does
            // not add scroll-on-focus.
            if (accessibilityManager.isEnabled) {
                setupScrollOnFocus()
            }
        }
    }

    private fun onRecipientSelected(recipientId: String) {
        analyticsLogger.logInfo("[ZUS_TRANSFER_SME] Select recipient button")
        // Passes the list from the current state, which still holds unformatted numbers. The
        // formatted copies live only in the adapter.
        sharedViewModel.selectRecipientById(viewModel.state.value.recipientAccounts, recipientId)
        operativeController.goBack()
    }
    // endregion

    // region State Rendering
    private fun renderState(state: PelbeDexRecipientSelectionViewState) {
        // Loading with no accounts gives hidden empty state and hidden title. Not loading with no
        // accounts shows the empty state, announces it and hides the title. Not loading with
        // accounts shows the title.
        val isEmpty = !state.isLoading && state.recipientAccounts.isEmpty()
        binding.emptyState.root.isVisible = isEmpty
        // Repeats on every empty, non-loading render, so duplicate emissions announce again.
        if (isEmpty) announceError(stringResources.getString(StringIds.noRecipients).toString())
        binding.titleText.isGone = state.isLoading || state.recipientAccounts.isEmpty()

        // copy keeps every other field and replaces only the number with the view model's
        // formatted form.
        val formattedAccounts = state.recipientAccounts.map { account ->
            account.copy(number = viewModel.formatAccountNumber(account.number))
        }

        recipientsAdapter?.submitList(formattedAccounts)
        loadingManager.showLoading(state.isLoading, this)
    }

    private fun announceError(errorText: String) {
        if (accessibilityManager.isEnabled) {
            // Sent only when accessibility is enabled, and the event carries just the given text.
            val event = AccessibilityEvent.obtain().apply {
                text.add(errorText)
            }
            accessibilityManager.sendAccessibilityEvent(event)
        }
    }

    private fun handleEvent(event: PelbeDexRecipientSelectionViewEvent) {
        when (event) {
            is PelbeDexRecipientSelectionViewEvent.Close -> {
                // Close stores the supplied account and pops this fragment if it is still added,
                // without going through operativeController.goBack.
                sharedViewModel.selectRecipient(event.bankAccount)
                popBackStackIfAdded()
            }

            PelbeDexRecipientSelectionViewEvent.Back -> {
                // Back abandons the flow at once, unlike the close button, which asks for
                // confirmation first.
                operativeController.endWith(OperativeState.Abandon())
            }
        }
    }
    // endregion

    // region Helper Methods
    private fun provideActivityViewModelFactory(): ViewModelProvider.Factory {
        // Both producers return the same injected factory, so it must be able to create
        // PelbeDexSharedViewModel and PelbeDexRecipientSelectionViewModel.
        return viewModelFactory
    }

    private fun provideViewModelFactory(): ViewModelProvider.Factory {
        return viewModelFactory
    }
    // endregion
}
