/*
 * Shows a list of bank accounts and lets the user pick one, writing the choice back to a view
 * model shared across the activity. Dependencies are injected in onAttach, before either view
 * model is first read. onViewCreated sets up the toolbar and adapter first, then observes state
 * and events, then loads accounts from the shared view model. A click goes through the fragment's
 * own view model and comes back as an event, which stores the account on the shared view model.
 */
package com.calnono.one.pl.blik.ui.features.settings.phonetransfer.selectbankaccount

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import bank.account.list.BankAccountListAdapter
import analytics2.AnalyticsTracker
import com.calnono.one.pl.blik.databinding.FragmentSelectBlikBankAccountBinding
import com.calnono.one.pl.blik.domain.tagging.phonetransfer.BlikPhoneSettingsTransferTag
import com.calnono.one.pl.blik.ui.features.InternalNavigator
import com.calnono.one.pl.blik.ui.features.settings.phonetransfer.registernumber.NorriZaPhoneNumberSelectionViewModel
import com.calnono.one.pl.blik.ui.features.settings.phonetransfer.selectbankaccount.event.SelectBlikBankAccountEvent
import blik.SelectBlikBankAccountViewState
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import component.ComponentProvider
import app.blik.injection.BlikComponent
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.resources10.LayoutIds
import app.logging3.DynatraceLogger
import app.common.view.popBackStackIfAdded
import app.resources5.LocalizedStrings
import resources.ResourceIds
import app.viewmodel2.ViewModelFactory

class SelectBlikBankAccountFragment : Fragment(LayoutIds.fragmentSelectBlikBankAccount) {

    @Inject
    internal lateinit var toolbarManager: GenericToolbarManager

    @Inject
    internal lateinit var featureFactory: InternalNavigator

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory

    @Inject
    internal lateinit var resourceManager: LocalizedStrings

    @Inject
    internal lateinit var tracker: AnalyticsTracker

    @Inject
    internal lateinit var logger: DynatraceLogger

    /**
     * Assigned in setupAdapter; renderState reads it, so state must not be observed before
     * setupAdapter runs.
     */
    private lateinit var adapter: BankAccountListAdapter

    private val binding by FragmentViewBindingDelegate(this, FragmentSelectBlikBankAccountBinding::class.java)

    /**
     * The factory lambda runs on first access, which works only after onAttach has injected
     * viewModelFactory.
     */
    private val viewModel by viewModels<SelectBlikBankAccountViewModel> { viewModelFactory }

    /**
     * Activity-scoped, so selectedAccount written here is read by any other screen that uses this
     * view model in the same activity.
     */
    private val registerNumberViewModel by activityViewModels<NorriZaPhoneNumberSelectionViewModel> {
        viewModelFactory
    }

    private fun setupAdapter() {
        // Each click logs and tracks before handing the account to the view model, which replies
        // through events.
        adapter = BankAccountListAdapter(resourceManager, onClick = { account ->
            logger.logInfo("[BLIK_PHONE_TRANSFER_SETTINGS] Select account button")

            tracker.trackEvent(
                BlikPhoneSettingsTransferTag.SelectAccount.BLIK_SELECT_ACCOUNT.screenName,
                BlikPhoneSettingsTransferTag.SelectAccount.Event.SELECT_ACCOUNT.eventName
            )

            viewModel.onAccountClick(account)
        })

        binding.accountList.adapter = adapter
    }

    private fun handleEvent(event: SelectBlikBankAccountEvent) {
        when (event) {
            is SelectBlikBankAccountEvent.SelectAccount -> {
                // Only stores the account; this branch neither navigates nor closes the screen.
                registerNumberViewModel.selectedAccount = event.bankAccount
            }

            // Handled like the toolbar back action: same log line, then leaves the screen.
            SelectBlikBankAccountEvent.Default -> {
                logger.logInfo("[BLIK_PHONE_TRANSFER_SETTINGS] Back button")
                popBackStackIfAdded()
            }
        }
    }

    private fun renderState(state: SelectBlikBankAccountViewState) {
        // The adapter is given the account list from each new state.
        adapter.submitList(state.bankAccounts)
    }


    private fun setupToolbar() {
        toolbarManager.run {
            applyClosableMode()

            // If no toolbar is present, only the closable mode above is applied.
            toolbar?.run {
                applyColors()

                setCloseButtonVisible(false)
                setBackVisible(true)
                // Registered against this fragment, so the listener belongs to this screen.
                toolbarManager.setBackAction(this@SelectBlikBankAccountFragment, listener = {
                    logger.logInfo("[BLIK_PHONE_TRANSFER_SETTINGS] Back button")
                    popBackStackIfAdded()
                })
                setTitle(resourceManager.getString(ResourceIds.selectAccountTitle))
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The Blik component is provided through the application context
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .firstOrNull { it is BlikComponent } as? BlikComponent
            ?: throw IllegalStateException(
                "Unable to find bindings for " + BlikComponent::class.java.simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    BlikComponent::class.java.simpleName + ">()`."
            )
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen tracks it again.
        tracker.trackScreen(BlikPhoneSettingsTransferTag.SelectAccount.BLIK_SELECT_ACCOUNT.screenName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logger.logMessage("[BLIK_PHONE_TRANSFER_SETTINGS] Loaded select account screen")

        setupToolbar()
        setupAdapter()

        // Tied to the view lifecycle, so observers from an earlier view are removed when that view
        // is destroyed.
        viewModel.state.observe(viewLifecycleOwner) { renderState(it) }

        // flowWithLifecycle collects only while the view is at least STARTED and restarts
        // collection when it starts again.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { handleEvent(it) }
        }

        // Runs on each view creation, reloading from the shared accounts and the current
        // selection.
        viewModel.updateBankAccounts(registerNumberViewModel.accounts, registerNumberViewModel.selectedAccount)
    }
}
