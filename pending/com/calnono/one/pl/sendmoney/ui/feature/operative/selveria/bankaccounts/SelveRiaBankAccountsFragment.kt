/*
 * Shows the bank accounts held by the activity-scoped SelveRiaViewModel and turns the user's
 * choices into steps of the operative flow. Clicks, back presses and the close action go to the
 * fragment's own SelveRiaBankAccountsViewModel. That view model sends back states, which fill the
 * list adapter, and events, which `handleEvent` turns into controller calls: move to the next
 * step, or end with Abandon or Cancelled. Injection in `onAttach` must run before any view-model
 * delegate is read, because those delegates use the injected factory. The controller is looked up
 * through the two supplier classes, which point at the host activity.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.bankaccounts

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.lifecycle.BackPressHandler
import bank.account.list.BankAccountListAdapter
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.sendmoney.domain.tag.SelveRiaDimensions
import com.calnono.one.pl.sendmoney.domain.tag.SelveRiaTag
import com.calnono.one.pl.sendmoney.ui.databinding.FragmentSelveRiaBankAccountsBinding
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.bankaccounts.state.SelveRiaBankAccountsViewEvent
import galdeno.SelveRiaBankAccountsViewState
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.SelveRiaViewModel
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import component.ComponentProvider
import dialogs.showGenericDialog
import app.res2.DrawableIds
import app.common.view.setGone
import app.common.view.showDialogSafely
import app.viewmodel2.ViewModelFactory
import app.sendmoney.inject.SendMoneyInjector
import app.mybusiness.api.ApiComponent
import javax.inject.Inject
import kotlinx.coroutines.launch
import layouts.LayoutIds
import app.resources5.LocalizedStrings
import localization.ResourceIds
import app.logging3.DynatraceLogger
import operative.flow.OperativeState
import progressbar.holder.CustomProgressBarHolder

/**
 * Account-selection step of the tax transfer operative. The chosen account is stored on the
 * activity-scoped SelveRiaViewModel so later steps can read it.
 */
class SelveRiaBankAccountsFragment :
    Fragment(LayoutIds.fragmentSelveRiaBankAccounts),
    ApiComponent,
    BackPressHandler {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var progressBarHolder: CustomProgressBarHolder

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var localizedStrings: LocalizedStrings

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var dynatraceLogger: DynatraceLogger

    /**
     * Read only from `setupRecyclerView`, which runs inside `onViewCreated`, so it is only
     * accessed while a view exists.
     */
    private val binding: FragmentSelveRiaBankAccountsBinding by FragmentViewBindingDelegate(
        this,
        FragmentSelveRiaBankAccountsBinding::class.java
    )

    /**
     * Both suppliers resolve against `requireActivity()`, so the controller comes from the
     * activity's ViewModelStore and not from this fragment's own store.
     */
    private val controller: OperativeView by createViewModelLazy(
        store = ViewModelStoreSupplier(this),
        factory = ViewModelFactorySupplier(this)
    )

    /**
     * Fragment-scoped view model that owns this screen's list state and decides which event each
     * action produces.
     */
    private val viewModel: SelveRiaBankAccountsViewModel by viewModels { viewModelFactory }

    /**
     * Activity-scoped view model shared across the operative steps; it holds the account list and
     * the selection.
     */
    private val selveRiaViewModel: SelveRiaViewModel by activityViewModels { viewModelFactory }

    /**
     * Assigned in `setupRecyclerView` before the state collector starts, so `renderState` never
     * sees it uninitialised.
     */
    private lateinit var adapter: BankAccountListAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Takes the injector from the first application component that provides one
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<SendMoneyInjector>()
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
        // Runs on every resume, so each return to this screen records another screen view tagged
        // with the account-list step number.
        analyticsTracker.trackScreen(
            screenName = SelveRiaTag.AccountList.ACCOUNT_LIST.screenName,
            dimensions = mapOf(
                "stepNumber" to
                    SelveRiaDimensions.SelveRiaSteps.ACCOUNT_LIST.step
            )
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        dynatraceLogger.logMessage("[TAX_TRANSFER] Loaded select account screen")

        // The order matters here: `setupRecyclerView` creates the adapter that the state collector
        // launched below writes to.
        setupToolbar()
        setupRecyclerView()

        viewLifecycleOwner.lifecycleScope.launch {
            // `flowWithLifecycle` collects only while the view lifecycle is at least STARTED, and
            // restarts collection when it returns there.
            viewModel.state
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { state -> renderState(state) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { event -> handleEvent(event) }
        }

        // `onStart` is only called when the shared view model has a non-null account list;
        // otherwise the list keeps whatever the fragment view model's initial state holds.
        selveRiaViewModel.bankAccounts?.let {
            viewModel.onStart(it, selveRiaViewModel.selectedBankAccount)
        }
    }

    override fun handlesBackPress(): Boolean {
        // Always returns true, which consumes the press; the view model then decides the outcome
        // by emitting an event.
        viewModel.onBackClick(selveRiaViewModel.selectedBankAccount)
        return true
    }

    private fun setupToolbar() {
        // If the toolbar is null, no back or close action or title is set, but the progress bar
        // below is still hidden.
        toolbarManager.toolbar?.apply {
            toolbarManager.setBackAction(this@SelveRiaBankAccountsFragment) {
                dynatraceLogger.logInfo("[TAX_TRANSFER] Back button")
                analyticsTracker.trackEvent(
                    screenName = SelveRiaTag.AccountList.ACCOUNT_LIST.screenName,
                    eventName = SelveRiaTag.AccountList.Event.CLICK_BACK.eventName
                )
                viewModel.onBackClick(selveRiaViewModel.selectedBankAccount)
            }
            toolbarManager.setCloseAction(this@SelveRiaBankAccountsFragment) {
                dynatraceLogger.logInfo("[TAX_TRANSFER] Close button")
                // Closing first asks for confirmation. Only the dialog's confirm callback records
                // the exit event and abandons the flow.
                this@SelveRiaBankAccountsFragment.showGenericDialog(localizedStrings, {
                    analyticsTracker.trackEvent(
                        screenName = SelveRiaTag.AccountList.ACCOUNT_LIST.screenName,
                        eventName = SelveRiaTag.AccountList.Event.CLICK_EXIT.eventName
                    )
                    controller.endWith(state = OperativeState.Abandon())
                })
            }
            setTitle(
                localizedStrings.getString(ResourceIds.bankAccountsTitle)
            )
        }
        progressBarHolder.progressBar?.setGone()
    }

    private fun setupRecyclerView() {
        adapter =
            BankAccountListAdapter(
                localizedStrings = localizedStrings,
                itemClick = {
                    dynatraceLogger.logInfo("[TAX_TRANSFER] Select account button")
                    viewModel.onBankAccountClick(it)
                }
            )

        binding.accountsList.apply {
            adapter = this@SelveRiaBankAccountsFragment.adapter
        }
    }

    private fun renderState(state: SelveRiaBankAccountsViewState) {
        // Each emitted state replaces the whole list shown by the adapter.
        adapter.submitList(state.bankAccounts)
    }

    /**
     * Records an information screen view, then shows a dialog with no close button that cannot be
     * cancelled, so the positive button is the only way out; that button tracks the OK click and
     * then runs `onPositiveAction`.
     */
    private fun showInformationDialog(
        message: CharSequence,
        onPositiveAction: () -> Unit
    ) {
        analyticsTracker.trackScreen(
            screenName = SelveRiaTag.Information.INFORMATION.screenName
        )

        GenericDialogFragment()
            .apply {
                setImageRes(DrawableIds.informationIcon)
                setTitleText(localizedStrings.getString(ResourceIds.informationDialogTitle))
                setDescriptionText(message)
                setPositiveText(localizedStrings.getString(ResourceIds.okButton))
                setPositiveCallback {
                    analyticsTracker.trackEvent(
                        screenName = SelveRiaTag.Information.INFORMATION.screenName,
                        eventName = SelveRiaTag.Information.Event.CLICK_OK.eventName
                    )
                    onPositiveAction()
                }
                setShowCloseButton(false)
                isCancelable = false
            }.also {
                it.showDialogSafely(parentFragmentManager)
            }
    }

    private fun handleEvent(event: SelveRiaBankAccountsViewEvent) {
        when (event) {
            is SelveRiaBankAccountsViewEvent.SelectAndClose -> {
                // The selection is stored on the shared view model before `next()`, so the
                // following step can read it.
                selveRiaViewModel.selectBankAccount(event.bankAccountId)
                controller.next()
            }

            is SelveRiaBankAccountsViewEvent.Done -> {
                // The flow ends as Cancelled only after the user acknowledges the information
                // dialog.
                showInformationDialog(
                    message = localizedStrings.getString(ResourceIds.bankAccountsInfoMessage)
                ) {
                    controller.endWith(OperativeState.Cancelled())
                }
            }

            is SelveRiaBankAccountsViewEvent.Cancel -> {
                // Clears the shared `vatBankAccount` before moving on, so later steps see no VAT
                // account.
                selveRiaViewModel.vatBankAccount = null
                controller.next()
            }

            // Back is matched as an object, without `is`, and it abandons the flow just as a
            // confirmed close does.
            SelveRiaBankAccountsViewEvent.Back ->
                controller.endWith(
                    state = OperativeState.Abandon()
                )
        }
    }
}
