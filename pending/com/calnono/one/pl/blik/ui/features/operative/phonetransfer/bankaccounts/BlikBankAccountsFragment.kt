/*
 * Shows the user's bank accounts as one step of the BLIK phone-transfer flow and passes the chosen
 * account on. onAttach injects dependencies from the application's component. onViewCreated sets
 * up the toolbar and list, starts collecting the view model's state and events, and then calls
 * selectBankAccount with the shared transfer data and preselected account. Each state refills the
 * list adapter. A Selected event stores the account in the activity-scoped shared view model and
 * moves the flow controller back or forward.
 */
package com.calnono.one.pl.blik.ui.features.operative.phonetransfer.bankaccounts

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.blik.injection.BlikComponent
import app.common.view.setGone
import app.logging3.screenLogger
import app.viewmodel2.ViewModelFactory
import app.resources10.LayoutIds
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import analytics2.AnalyticsTracker
import viewstate.BlikBankAccountsViewEvent
import blik.bankaccounts.BlikBankAccountsViewState
import app.stepper.Step
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.blik.databinding.FragmentBlikBankAccountsBinding
import com.calnono.one.pl.blik.domain.tagging.phonetransfer.BlikPhoneTrackerTag
import com.calnono.one.pl.blik.ui.features.operative.phonetransfer.CyveRenSharedViewModel
import com.calnono.one.pl.ui.extension.setupGenericToolbar
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import dialogs.showGenericDialog
import javax.inject.Inject
import oap.injection.hasUpStep
import operative.flow.OperativeState
import component.ComponentProvider
import permission.PermissionChecker
import progressbar.holder.CustomProgressBarHolder
import bank.account.list.BankAccountListAdapter

class BlikBankAccountsFragment : Fragment(LayoutIds.fragmentBlikBankAccounts), Step {

    /**
     * Assigned in setupAdapter before state collection starts in onViewCreated, so renderState
     * never meets it uninitialised.
     */
    private lateinit var adapter: BankAccountListAdapter
    private val binding by FragmentViewBindingDelegate(this, FragmentBlikBankAccountsBinding::class.java)

    /**
     * The factory lambda runs on first access, so viewModelFactory must already be injected in
     * onAttach before the view model is touched.
     */
    private val viewModel: BlikBankAccountsViewModel by viewModels {
        viewModelFactory
    }

    @Inject
    lateinit var navigator: NavigationCommands

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the activity, so the same instance, with its transfer data and selected account,
     * is shared with other fragments of that activity.
     */
    private val sharedViewModel: CyveRenSharedViewModel by activityViewModels {
        viewModelFactory
    }

    @Inject
    lateinit var localizedStrings: LocalizedStrings

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var progressBarHolder: CustomProgressBarHolder

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var permissionChecker: PermissionChecker

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The BLIK component is provided by the application context
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? BlikComponent }
        if (component == null) {
            val simpleName = BlikComponent::class.java.simpleName
            // error throws IllegalStateException, which lets the compiler smart-cast component to
            // non-null for the inject call below.
            error(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        // Injection must happen here, since onAttach runs before onViewCreated, where every
        // injected field is first used.
        component.inject(this)
        dynatraceScreenLogger.logScreenLoaded("[BLIK_TRANSFER_TO_PHONE] Loaded select account screen")
    }

    /**
     * Resolved from the activity's ViewModelStore, so the flow controller is shared across all
     * fragments of the activity rather than owned by this screen.
     */
    private val controller: OperativeView by createViewModelLazy(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    private val dynatraceScreenLogger by screenLogger()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from other screens, so the screen is tracked
        // again each time.
        dynatraceScreenLogger.clear()
        trackScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupAdapter()

        // Both collections are tied to viewLifecycleOwner and stop when the view is destroyed.
        viewModel.state.collectInLifeCycle(viewLifecycleOwner, ::renderState)

        viewModel.eventFlow.collectInLifeCycle(viewLifecycleOwner, ::handleEvent)

        // Called only after both collectors are registered.
        viewModel.selectBankAccount(sharedViewModel.getTransferData(), sharedViewModel.getPreselectedAccount())
    }

    private fun setupToolbar() {
        toolbarManager.apply {
            applyClosableMode()
            toolbar?.apply {
                applyColors()
                setOnCloseListener(this@BlikBankAccountsFragment) { onCloseClicked() }
                setTitle(localizedStrings.getString(ResourceIds2.cyveRenTitle))
                setBackButtonContentDescription(localizedStrings.getString(ResourceIds2.backButtonDescription))
                setOnBackListener(this@BlikBankAccountsFragment) { onBackClicked() }
                this.setupGenericToolbar()
            }
        }
        // The progress bar holder is injected and shared, so it is hidden explicitly when this
        // screen's toolbar is set up.
        progressBarHolder.progressBar?.setGone()
    }

    private fun onCloseClicked() {
        dynatraceScreenLogger.setNavigationContext("[BLIK_TRANSFER_TO_PHONE] Close button")
        tracker.trackEvent(
            BlikPhoneTrackerTag.SelectAccount.BLIK_SELECT_ACCOUNT.screenName,
            BlikPhoneTrackerTag.SelectAccount.Event.EXIT.eventName
        )
        // Confirming the dialog tracks a YES event and closes the module; cancelling only tracks
        // NO and leaves the user on this screen.
        showGenericDialog(
            localizedStrings,
            ::onAbandonConfirmed,
            ::onAbandonCancelled
        )
    }

    private fun onAbandonConfirmed() {
        tracker.trackEvent(
            BlikPhoneTrackerTag.Abandon.BLIK_ABANDON.screenName,
            BlikPhoneTrackerTag.Abandon.Event.YES.eventName,
        )
        navigator.closeModule()
    }

    private fun onAbandonCancelled() {
        tracker.trackEvent(
            BlikPhoneTrackerTag.Abandon.BLIK_ABANDON.screenName,
            BlikPhoneTrackerTag.Abandon.Event.NO.eventName,
        )
    }

    private fun onBackClicked() {
        dynatraceScreenLogger.setNavigationContext("[BLIK_TRANSFER_TO_PHONE] Back button")
        // Back leads to one of two outcomes: with READ_CONTACTS granted, the flow steps back;
        // without it, the flow ends as Cancelled.
        checkContactsPermission()
    }

    private fun setupAdapter() {
        adapter = BankAccountListAdapter(localizedStrings, ::onAccountSelected)
        binding.accountsList.adapter = adapter
    }

    private fun onAccountSelected(account: String) {
        dynatraceScreenLogger.setNavigationContext("[BLIK_TRANSFER_TO_PHONE] Select account button")
        tracker.trackEvent(
            BlikPhoneTrackerTag.SelectAccount.BLIK_SELECT_ACCOUNT.screenName,
            BlikPhoneTrackerTag.SelectAccount.Event.ACCOUNT_TYPE.eventName
        )
        viewModel.onBankAccountClick(account, sharedViewModel.getTransferData())
    }

    private fun trackScreen() {
        // The step number is a fixed label sent with every screen view from this fragment.
        tracker.trackScreen(
            BlikPhoneTrackerTag.SelectAccount.BLIK_SELECT_ACCOUNT.screenName,
            mapOf("stepNumber" to "4")
        )
    }

    private fun renderState(state: BlikBankAccountsViewState) {
        // The adapter's list is replaced with whatever accounts the latest state holds; an empty
        // list clears the screen.
        adapter.submitList(state.bankAccounts)
    }

    private fun handleEvent(event: BlikBankAccountsViewEvent) = when (event) {
        is BlikBankAccountsViewEvent.Selected -> {
            // The account is stored on the shared view model before navigation, so the next or
            // previous step can read it.
            sharedViewModel.selectedAccount = event.account
            // When hasUpStep is true the flow returns to the step that opened this screen;
            // otherwise it advances to the next step.
            if (hasUpStep()) controller.back() else controller.next()
        }
    }

    private fun checkContactsPermission() {
        if (permissionChecker.isPermissionGranted(Manifest.permission.READ_CONTACTS))
            controller.back()
        else controller.endWith(OperativeState.Cancelled())
    }
}
