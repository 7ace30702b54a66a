/*
 * A screen that shows the selected bank account and lets the user register a phone number for it,
 * picking among accounts when more than one exists. The fragment is injected from the application
 * component in onAttach, which must happen before either view model is touched because both use
 * the injected factory. View model state and one-off events are collected while the view is
 * started, and each state is rendered to the layout and mirrored into an activity-scoped view
 * model. Clicks go to the view model, and its events become navigation through the coordinator or
 * error handling.
 */
package com.calnono.one.pl.blik.ui.features.settings.phonetransfer.registernumber

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.common.view.formatAmountText
import app.common.view.popBackStackIfAdded
import app.common.view.setDefaultThrottledClickListener
import app.resources5.LocalizedStrings as StringLoader
import strings.ResourceIds
import app.viewmodel2.ViewModelFactory
import analytics2.AnalyticsTracker
import app.logging3.DynatraceLogger
import app.blik.injection.BlikComponent
import component.ComponentProvider
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.config.CurrencyFormat
import com.calnono.one.error.ui.handler.GlobalErrorHandler
import com.calnono.one.error.ui.handler.handleError
import com.calnono.one.pl.blik.R
import com.calnono.one.pl.blik.databinding.FragmentNorriZaPhoneNumberBinding
import com.calnono.one.pl.blik.domain.tagging.phonetransfer.BlikPhoneSettingsTransferTag
import com.calnono.one.pl.blik.ui.features.BlikCoordinator
import com.calnono.one.pl.blik.ui.features.settings.phonetransfer.registernumber.event.NorriZaPhoneNumberEvent
import blik.registration.state.NorriZaPhoneNumberViewState
import com.calnono.one.pl.ui.extension.setLoading
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.extension.TypeFormat
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.strings.StringReplacement
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class NorriZaPhoneNumberFragment : Fragment(R.layout.fragment_register_blik_phone_number) {

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var loadingManager: LoadingFragmentManager

    @Inject
    lateinit var stringLoader: StringLoader

    @Inject
    lateinit var errorHandler: GlobalErrorHandler

    @Inject
    lateinit var coordinator: BlikCoordinator

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var logger: DynatraceLogger

    /**
     * Bound to the layout passed to the Fragment constructor; read it only between view creation
     * and destruction.
     */
    private val binding by FragmentViewBindingDelegate(this, FragmentNorriZaPhoneNumberBinding::class.java)

    /**
     * Created lazily with the lateinit factory, so first access before onAttach injects it would
     * throw.
     */
    private val viewModel by viewModels<NorriZaPhoneNumberViewModel> {
        factory
    }

    /**
     * Scoped to the activity, so the accounts and selection written by syncSharedState outlive
     * this fragment's view and are shared with other fragments of the same activity.
     */
    private val sharedViewModel by activityViewModels<NorriZaPhoneNumberSelectionViewModel> {
        factory
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the Blik component exposed by the application to inject this fragment
        val component = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component as? BlikComponent }
            .firstOrNull()
        // Null when the application context is not a ComponentProvider or its component is not a
        // BlikComponent; failing here stops every lateinit field from failing later.
        if (component == null) {
            val simpleName = BlikComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen records the screen again; the
        // map's keys and values contain literal single quotes.
        tracker.trackScreen(BlikPhoneSettingsTransferTag.Register.BLIK_REGISTER.screenName,
            mapOf("'stepNumber'" to "'2'"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.logMessage("[BLIK_PHONE_TRANSFER_SETTINGS] Loaded add phone number screen")
        setupToolbar()
        setupClickListeners()

        // flowWithLifecycle stops collecting when the view lifecycle drops below STARTED and
        // restarts it on the way back, and the launch is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiStateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach(::renderState)
                .collect()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach(::handleEvent)
                .collect()
        }

        // Runs after both collectors are launched and seeds the view model with whatever
        // syncSharedState last stored, so a recreated view starts from the earlier account list
        // and selection.
        viewModel.setupAccounts(
            accounts = sharedViewModel.accounts,
            selectedAccount = sharedViewModel.selectedAccount
        )
    }

    private fun setupToolbar() {
        toolbarManager.apply {
            applyClosableMode()
            // The toolbar is nullable, so colors, title and back action are only set when one
            // exists.
            toolbar?.let {
                it.applyColors()
                it.setCloseButtonVisible(false)
                it.setTitle(stringLoader.getString(ResourceIds.REGISTER_PHONE_NUMBER_TITLE))
                setBackAction(this@NorriZaPhoneNumberFragment, ::onToolbarBackClicked)
            }
        }
    }

    private fun onToolbarBackClicked() {
        logger.logInfo("[BLIK_PHONE_TRANSFER_SETTINGS] Back button")
        popBackStackIfAdded()
    }

    private fun setupClickListeners() {
        // The account row is only visible with two or more accounts; its click goes to
        // onCloseClick on the view model.
        binding.formLayout.setDefaultThrottledClickListener(::onSelectAccountClick)

        binding.continueButton.apply {
            // Set once here and never changed by renderState.
            isActivated = true
            setOnClickListener(::onAddPhoneClick)
        }
    }

    /**
     * Adapts the View-taking listener signature to the no-argument handler.
     */
    private fun onSelectAccountClick(@Suppress("UNUSED_PARAMETER") v: View) {
        onSelectAccountClicked()
    }

    private fun onSelectAccountClicked() {
        logger.logInfo("[BLIK_PHONE_TRANSFER_SETTINGS] Select account button")
        viewModel.onCloseClick()
    }

    private fun onAddPhoneClick(@Suppress("UNUSED_PARAMETER") v: View) {
        onAddPhoneNumberClicked()
    }

    private fun onAddPhoneNumberClicked() {
        logger.logInfo("[BLIK_PHONE_TRANSFER_SETTINGS] Add phone number button")
        tracker.trackEvent(
            BlikPhoneSettingsTransferTag.Register.BLIK_REGISTER.screenName,
            BlikPhoneSettingsTransferTag.Register.Event.CLICK_REGISTER.eventName
        )
        // Sends only the number of the shared selection, which is null if nothing has been
        // selected.
        viewModel.onRegisterClick(selectedAccount = sharedViewModel.selectedAccount?.number)
    }

    private fun renderState(state: NorriZaPhoneNumberViewState) {
        // The loading overlay is updated first, then the shared view model is synced before the
        // views are bound.
        loadingManager.setLoading(state.isLoading, this)
        syncSharedState(state)
        bindAccountInfo(state)
        updateButtonsVisibility(state)
    }

    private fun updateButtonsVisibility(state: NorriZaPhoneNumberViewState) {
        // For example, one account makes size > 1 false and hides both the divider and the row,
        // two accounts show them, and an empty list also hides them.
        val hasMoreThanOneAccount = state.accounts.size > 1
        binding.dividerTwo.visibility = if (hasMoreThanOneAccount) View.VISIBLE else View.GONE
        binding.formLayout.visibility = if (hasMoreThanOneAccount) View.VISIBLE else View.GONE
    }

    private fun bindAccountInfo(state: NorriZaPhoneNumberViewState) {
        // With no selected account the views are left untouched and keep any values from an
        // earlier state.
        state.selectedAccount?.let { account ->
            with(binding) {
                descriptionText.text = account.name
                // The hint is a localized string whose VALUE placeholder is replaced by the
                // account number.
                hintText.text = stringLoader.formatString(
                    ResourceIds.ACCOUNT_NUMBER_HINT,
                    StringReplacement.of(StringReplacement.Placeholder.VALUE)
                        .withText(account.number)
                )
                // The funds are formatted with the default number format and the currency written
                // as text, then turned into a plain string.
                titleText.text = account.availableFunds.formatAmountText(
                    typeFormat = TypeFormat.DEFAULT,
                    currencyFormat = CurrencyFormat.TEXT
                ).toString()
            }
        }
    }

    private fun syncSharedState(state: NorriZaPhoneNumberViewState) {
        sharedViewModel.apply {
            // Overwritten on every render, so the activity-scoped copy always mirrors the most
            // recent state.
            accounts = state.accounts
            selectedAccount = state.selectedAccount
        }
    }

    private fun handleEvent(event: NorriZaPhoneNumberEvent) {
        when (event) {
            NorriZaPhoneNumberEvent.Finish -> coordinator.openSelectBankAccount()
            NorriZaPhoneNumberEvent.GoToSmsValidation -> coordinator.openJalroTia()
            is NorriZaPhoneNumberEvent.Error -> errorHandler.handleError(
                this,
                event.error,
                onRetry = ::goBackToShortcuts
            )
        }
    }

    private fun goBackToShortcuts() {
        coordinator.backToShortcuts()
    }
}
