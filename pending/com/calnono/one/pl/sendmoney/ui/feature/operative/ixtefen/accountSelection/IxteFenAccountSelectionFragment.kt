/*
 * Lets the user pick one bank account from a list held by an activity-scoped shared view model,
 * then steers the shared operative flow based on that choice. Dependencies are injected in
 * onAttach, which must run before either view-model delegate is read, because both use the
 * injected presenter factory. Once the view exists, the shared accounts and current selection seed
 * this screen's own view model. Its state is rendered into the adapter, and its one-shot events
 * drive an error dialog. Taps on the list, back and close all go through the activity-wide
 * controller, with logging and analytics alongside.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.accountSelection

import layouts.LayoutIds
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.common.view.setGone
import app.common.view.setupScrollOnFocus
import app.common.view.showDialogSafely
import app.logging3.DynatraceLogger
import app.mybusiness.api.ApiComponent
import app.res2.DrawableIds
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.viewmodel2.ViewModelFactory
import analytics2.AnalyticsTracker
import bank.account.list.BankAccountListAdapter
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.sendmoney.ui.databinding.FragmentIxteFenAccountSelectionBinding
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.IxteFenSharedViewModel
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.accountSelection.state.IxteFenAccountSelectionViewEvent
import ixtefen.IxteFenAccountSelectionViewState
import com.calnono.one.pl.sendmoney.ui.feature.operative.ixtefen.tracker.ZusTrackerTag.Account
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import dialogs.showGenericDialog
import com.calnono.one.presentation.view.toolbar.GenericToolbar
import injection.config.ComponentHolder
import app.sendmoney.inject.SendMoneyInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import operative.flow.OperativeState
import progressbar.holder.CustomProgressBarHolder

class IxteFenAccountSelectionFragment :
    Fragment(LayoutIds.f_zus_transfer_account_selection),
    ApiComponent {

    @Inject
    lateinit var presenter: ViewModelFactory

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    @Inject
    lateinit var progressBarProvider: CustomProgressBarHolder

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var logger: DynatraceLogger

    /**
     * Tied to the view's lifetime, so it is cleared in onDestroyView and rebuilt in
     * setupAccountList. renderState uses a safe call, so any state that arrives with no adapter in
     * place is dropped.
     */
    private var accountAdapter: BankAccountListAdapter? = null

    /**
     * Scoped to the activity, so other steps of the same flow share the accounts, the selection
     * and the accountChecked flag.
     */
    private val sharedViewModel: IxteFenSharedViewModel by activityViewModels { presenter }
    private val viewModel: IxteFenAccountSelectionViewModel by viewModels { presenter }
    private val binding by FragmentViewBindingDelegate(this, FragmentIxteFenAccountSelectionBinding::class.java)

    /**
     * Lazy, so the context is only required on first use, which happens after the fragment is
     * attached.
     */
    private val accessibilityManager by lazy {
        requireContext().getSystemService("accessibility") as AccessibilityManager
    }

    /**
     * Comes from the activity's ViewModelStore and default factory, so every fragment in the
     * activity drives the same controller.
     */
    private val controller: OperativeView by createViewModelLazy(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context exposes the component that provides this screen's injector
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentHolder)?.component as? SendMoneyInjector }
            ?: run {
                val simpleName = SendMoneyInjector::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        injector.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        accountAdapter = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen from a later step tracks it again.
        trackScreenView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.logMessage("[ZUS_TRANSFER] Loaded select account screen")
        setupToolbar()
        setupAccountList()
        // Both collectors use the view lifecycle scope, and flowWithLifecycle defaults to STARTED.
        // Collection therefore pauses while the view is stopped and ends when it is destroyed.
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                viewModel.state
                    .flowWithLifecycle(lifecycle)
                    .onEach(::renderState)
                    .collect()
            }
            lifecycleScope.launch {
                viewModel.events
                    .flowWithLifecycle(lifecycle)
                    .onEach(::handleEvent)
                    .collect()
            }
        }
        // The local view model is only seeded when the shared accounts are non-null; otherwise
        // nothing is passed and the list keeps the view model's existing state.
        sharedViewModel.accounts?.let { accounts ->
            viewModel.updateAccounts(accounts, sharedViewModel.selectedAccount)
        }
    }

    /**
     * Empty is the only event. It shows a blocking error dialog whose accept button cancels the
     * flow, and it also announces the same description to screen readers.
     */
    private fun handleEvent(event: IxteFenAccountSelectionViewEvent) = when (event) {
        IxteFenAccountSelectionViewEvent.Empty -> {
            showErrorDialog(
                resourceProvider.getString(ResourceIds.serviceErrorTitle),
                resourceProvider.getString(ResourceIds.serviceErrorDescription),
                DrawableIds.ic_error
            ) { controller.handleState(OperativeState.Cancelled()) }
            announceAccessibilityError(resourceProvider.getString(ResourceIds.serviceErrorDescription).toString())
        }
    }

    private fun renderState(state: IxteFenAccountSelectionViewState) {
        accountAdapter?.submitList(state.bankAccounts)
    }

    private fun announceAccessibilityError(errorText: String?) {
        // The manager does not accept events while accessibility is off, so nothing is built or
        // sent in that case.
        if (accessibilityManager.isEnabled) {
            AccessibilityEvent.obtain().apply {
                text.add(errorText)
            }.let(accessibilityManager::sendAccessibilityEvent)
        }
    }

    private fun setupToolbar() {
        with(toolbarManager) {
            (this.toolbar as GenericToolbar?)?.run {
                applyColors()
                setBackVisible(true)
                setBackAction(this@IxteFenAccountSelectionFragment) {
                    logger.logInfo("[ZUS_TRANSFER] Back button")
                    tracker.trackEvent(Account.ZUS_ACCOUNT.screenName, Account.Event.BACK.eventName)
                    controller.back()
                }
                // Close itself only logs and opens the dialog. Tracking the exit and abandoning
                // the flow happen inside the callback handed to showGenericDialog.
                setCloseAction(this@IxteFenAccountSelectionFragment) {
                    logger.logInfo("[ZUS_TRANSFER] Close button")
                    showGenericDialog(resourceProvider, {
                        tracker.trackEvent(Account.ZUS_ACCOUNT.screenName, Account.Event.EXIT.eventName)
                        controller.handleState(OperativeState.Abandon())
                    })
                }
                setTitle(resourceProvider.getString(ResourceIds.mainTitle))
                contentDescription = resourceProvider.getString(ResourceIds.mainTitle)
            }
            progressBarProvider.progressBar?.setGone()
        }
    }

    private fun setupAccountList() {
        binding.recyclerView.run {
            // The tapped id is stored in the shared view model first. If accountChecked is true,
            // it is reset to false and the flow goes back; otherwise it goes forward. For example,
            // with the flag true a tap calls back() and leaves the flag false, so the next tap
            // calls next().
            accountAdapter = BankAccountListAdapter(resourceProvider) {
                logger.logInfo("[ZUS_TRANSFER] Select account button")
                sharedViewModel.selectAccountById(it)
                if (sharedViewModel.accountChecked) {
                    sharedViewModel.accountChecked = false
                    controller.back()
                } else {
                    controller.next()
                }
            }
            adapter = accountAdapter
            // Scroll-on-focus is wired only if accessibility is enabled when the list is set up;
            // enabling it later has no effect until the view is recreated.
            if (accessibilityManager.isEnabled) {
                setupScrollOnFocus(this)
            }
        }
    }

    /**
     * The dialog has a single positive button, no close button and cannot be cancelled, so the
     * action given here is the user's only way out of it.
     */
    private fun showErrorDialog(pTitle: CharSequence, pDescription: CharSequence, iconRes: Int, action: () -> Unit) {
        GenericDialogFragment().apply {
            imageRes = iconRes
            titleText = pTitle
            descriptionText = pDescription
            positiveText = resourceProvider.getString(ResourceIds.accept)
            setPositiveCallback(action)
            setButtonsLayout(CustomGenericDialogFragment.ButtonsLayout.HORIZONTAL)
            setShowCloseButton(false)
            isCancelable = false
        }.showDialogSafely(parentFragmentManager)
    }

    private fun trackScreenView() {
        tracker.trackScreen(Account.ZUS_ACCOUNT.screenName)
    }
}
