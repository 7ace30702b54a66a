/*
 * Shows the recipient accounts for a transfer step and passes the chosen one to the
 * activity-scoped shared view model. After injection in onAttach, onViewCreated sets up the
 * toolbar and list, collects the screen view model's state and events for the view's lifecycle,
 * then calls onStart. renderState derives the empty message, header text, list content and loading
 * overlay from one state object. Picking a recipient, pressing back and confirming close all go
 * through operativeView, either to leave this step or to abandon the whole flow.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.recipientSelection

import bank.account.list.BankAccountListAdapter
import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.sendmoney.ui.R
import com.calnono.one.pl.sendmoney.ui.databinding.FragmentIxteFenRecipientSelectionBinding
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.IxteFenSharedViewModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.recipientSelection.state.IxteFenRecipientSelectionViewEvent
import app.ixtefen.IxteFenRecipientSelectionViewState
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.tracker.ZusTrackerTag.Recipient
import com.calnono.one.pl.ui.extension.setLoading
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import component.ComponentProvider
import app.sendmoney.inject.SendMoneyInjector
import com.calnono.one.pl.ui.view.dialog.showGenericDialog
import app.common.view.popBackStackIfAdded
import app.common.view.setGone
import extensions.setupScrollOnFocus
import javax.inject.Inject
import app.logging3.DynatraceLogger
import operative.flow.OperativeState
import progressbar.holder.CustomProgressBarHolder
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.stepper.Step
import app.viewmodel2.ViewModelFactory

internal class IxteFenRecipientSelectionFragment : Fragment(R.layout.fragment_zus_transfer_recipient_selection), Step {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: GenericToolbarManager

    @Inject
    lateinit var progressBarHolder: CustomProgressBarHolder

    @Inject
    lateinit var localizedStrings: LocalizedStrings

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var dynatraceLogger: DynatraceLogger

    /**
     * Scoped to the activity, so a recipient stored here outlives this fragment once it is popped.
     * Both view models are built by the injected factory, so neither may be touched before
     * onAttach has injected.
     */
    private val sharedViewModel: IxteFenSharedViewModel by activityViewModels(
        factoryProducer = { viewModelFactory }
    )
    private val recipientViewModel: IxteFenRecipientSelectionViewModel by viewModels(
        factoryProducer = { viewModelFactory }
    )
    private val binding: FragmentIxteFenRecipientSelectionBinding by FragmentViewBindingDelegate(
        this,
        FragmentIxteFenRecipientSelectionBinding::class.java
    )

    /**
     * Assigned in setupRecyclerView, which onViewCreated runs before it starts collecting state,
     * so renderState never sees it unset.
     */
    private lateinit var adapter: BankAccountListAdapter

    /**
     * Resolved on first use, which needs the fragment to be attached to a context.
     */
    private val accessibilityManager by lazy {
        requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }

    private val operativeView by createViewModelLazy<OperativeView>()

    override fun onAttach(context: Context) {
        // Injection has to finish here because the view model delegates read viewModelFactory. If
        // the application is not a ComponentProvider or its component is not a SendMoneyInjector,
        // error throws IllegalStateException and attaching fails.
        super.onAttach(context)
        // Looks up the injector exposed by the application component and injects this fragment.
        sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.provideComponent() }
            .mapNotNull { it as? SendMoneyInjector }
            .firstOrNull()
            ?.inject(this)
            ?: error(
                "Unable to find bindings for ${SendMoneyInjector::class.java.simpleName}" +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably" +
                    " need `scopedBindings<${SendMoneyInjector::class.java.simpleName}>()`."
            )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen from another one records a new
        // screen view.
        trackScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dynatraceLogger.logMessage("[ZUS_TRANSFER] Loaded predefined recipients screen")
        setupToolbar()
        setupRecyclerView()
        // Both collectors are tied to viewLifecycleOwner and started before onStart, so the view
        // can react to whatever onStart produces and stops collecting when the view is destroyed.
        recipientViewModel.state.collectInLifeCycle(viewLifecycleOwner, ::renderState)
        recipientViewModel.events.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)
        recipientViewModel.onStart()
        with(binding) {
            emptyListBinding.messageText.text = localizedStrings.getString(ResourceIds.emptyRecipientList)
        }
    }

    private fun announceError(errorText: String) {
        // Nothing is sent when accessibility is off, so the message is only spoken to users of
        // assistive services.
        if (accessibilityManager.isEnabled) {
            val event = AccessibilityEvent.obtain()
            event.text.add(errorText)
            accessibilityManager.sendAccessibilityEvent(event)
        }
    }

    private fun renderState(state: IxteFenRecipientSelectionViewState) {
        // For example, an empty list with isLoading false shows the empty view and announces it,
        // while an empty list with isLoading true keeps it hidden. The announcement repeats on
        // each render that has an empty, non-loading state.
        val isAnyVisibleItem = state.recipientAccounts.isNotEmpty() || state.isLoading

        binding.emptyListBinding.root.isVisible = !isAnyVisibleItem
        if (!isAnyVisibleItem) announceError(localizedStrings.getString(ResourceIds.emptyRecipientList).toString())

        // Only shown once loading has finished and at least one account exists.
        binding.textView.isVisible = !state.isLoading && state.recipientAccounts.isNotEmpty()

        // The adapter gets copies whose number is formatted by recipientViewModel, and the
        // accounts held in state keep their original numbers.
        adapter.submitList(state.recipientAccounts.map { account -> account.copy(number = recipientViewModel.formatAccountNumber(account.number)) })

        setLoading(loadingFragmentManager, state.isLoading, this)
    }

    /**
     * If the manager has no toolbar, only the progress bar is hidden.
     */
    private fun setupToolbar() = with(topBarManager) {
        this.genericToolbar?.let { toolbar ->
            toolbar.applyColors()
            toolbar.setBackVisible(true)
            // Back only records analytics and steps back, while close asks for confirmation first.
            setToolbarBackAction(this@IxteFenRecipientSelectionFragment) { handleBackClick() }
            setToolbarCloseAction(this@IxteFenRecipientSelectionFragment) { handleCloseClick() }
            toolbar.setTitle(localizedStrings.getString(ResourceIds.recipientSelectionTitle))
            toolbar.contentDescription = localizedStrings.getString(ResourceIds.recipientSelectionTitle)
        }
        progressBarHolder.progressBar?.setGone()
    }

    private fun handleBackClick() {
        dynatraceLogger.logInfo("[ZUS_TRANSFER] Back button")
        analyticsTracker.trackEvent(
            Recipient.ZUS_RECIPIENT.screenName,
            Recipient.Event.BACK.eventName
        )
        operativeView.goBack()
    }

    private fun handleCloseClick() {
        dynatraceLogger.logInfo("[ZUS_TRANSFER] Close button")
        // The exit is tracked and the flow is abandoned only from the dialog's confirm callback.
        showGenericDialog(localizedStrings, {
            handleExitConfirmed()
        })
    }

    private fun handleExitConfirmed() {
        analyticsTracker.trackEvent(
            Recipient.ZUS_RECIPIENT.screenName,
            Recipient.Event.EXIT.eventName
        )
        // Abandon ends the whole operative flow, not just this step.
        operativeView.setOperativeState(OperativeState.Abandon())
    }

    private fun setupRecyclerView() = with(binding) {
        adapter = BankAccountListAdapter(localizedStrings, ::onRecipientSelected)

        recyclerView.adapter = adapter

        // Checked once when the list is set up, so turning accessibility on later does not enable
        // scroll-on-focus for this view.
        if (accessibilityManager.isEnabled) {
            recyclerView.setupScrollOnFocus()
        }
    }

    private fun onRecipientSelected(nrb: String) {
        dynatraceLogger.logInfo("[ZUS_TRANSFER] Select recipient button")
        // Reads the state value at click time and gives the shared view model the full current
        // list along with the identifier, so it can find the matching account.
        sharedViewModel.selectRecipientByIdentifier(recipientViewModel.state.value.recipientAccounts, nrb)
        operativeView.goBack()
    }

    private fun trackScreenView() =
        analyticsTracker.trackScreen(Recipient.ZUS_RECIPIENT.screenName)

    /**
     * Close stores the account carried by the event and pops this fragment if it is still added,
     * while Reset abandons the flow just as a confirmed close does.
     */
    private fun handleEvent(event: IxteFenRecipientSelectionViewEvent) {
        when (event) {
            is IxteFenRecipientSelectionViewEvent.Close -> {
                sharedViewModel.selectRecipientAccount(event.bankAccount)
                popBackStackIfAdded()
            }
            IxteFenRecipientSelectionViewEvent.Reset -> operativeView.setOperativeState(OperativeState.Abandon())
        }
    }
}
