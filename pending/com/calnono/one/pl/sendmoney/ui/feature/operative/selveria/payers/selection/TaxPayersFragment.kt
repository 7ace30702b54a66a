/*
 * Shows a list of tax payers taken from the activity-scoped SelveRiaViewModel. Clicks on a payer
 * and on the other-payer button go to a fragment-scoped TaxPayersViewModel, which reports back
 * through two flows. Its state flow refreshes the list adapter. Its actions flow triggers one-shot
 * reactions: abandoning the operative, opening other payer screens, or writing the chosen payer
 * and id source into the shared view model and popping this screen. Injection in onAttach must
 * come first, because the view model delegates and every handler read the injected fields.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.payers.selection

import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.operativeViewModels
import com.calnono.one.pl.sendmoney.domain.tag.SelveRiaDimensions
import com.calnono.one.pl.sendmoney.domain.tag.SelveRiaTag
import com.calnono.one.pl.sendmoney.ui.databinding.FragmentSelveRiaPayersBinding
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.shared.SelveRiaViewModel
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import component.ComponentProvider
import com.calnono.one.pl.ui.view.dialog.showGenericDialog
import app.common.view.popBackStackIfAdded
import app.sendmoney.inject.SendMoneyInjector
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import app.logging3.DynatraceLogger
import jalronex.SelveRiaNavigator
import operative.flow.OperativeState
import minezo.TaxPayerAdapter
import minezo.TaxPayerItem
import app.resources5.LocalizedStrings
import resources.R as SharedR
import sendmoneyui.R
import selveria.payers.TaxPayerSelection as TaxPayersEvent
import selveria.payers.TaxPayersViewState
import app.viewmodel2.ViewModelFactory

/**
 * Lists predefined tax payers; a chosen payer is written to the activity-scoped
 * SelveRiaViewModel and this screen is then popped.
 */
class TaxPayersFragment : Fragment(R.layout.fragment_tax_transfer_payers) {

    /**
     * Despite its name this is the ViewModel factory behind both payersViewModel and
     * sharedViewModel.
     */
    @Inject
    lateinit var navigator: ViewModelFactory

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var resourceProvider: LocalizedStrings

    /**
     * Opens the other-payer form and payer-id screens on the parent fragment manager.
     */
    @Inject
    lateinit var dialogLauncher: SelveRiaNavigator

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var logger: DynatraceLogger

    /**
     * Scoped to this fragment, so its state goes away with the screen; sharedViewModel outlives it
     * and carries the chosen payer back to the previous screen.
     */
    private val payersViewModel: TaxPayersViewModel by viewModels { navigator }
    private val sharedViewModel: SelveRiaViewModel by activityViewModels { navigator }

    private val bindingDelegate = FragmentViewBindingDelegate(this, FragmentSelveRiaPayersBinding::class.java)
    private val binding by bindingDelegate

    /**
     * Both producers resolve against the hosting activity, so this controller is shared by the
     * activity's screens; requireActivity throws if it is resolved before attach.
     */
    private val controller: OperativeView by operativeViewModels(
        ownerProducer = ViewModelStoreProvider(this),
        factoryProducer = ViewModelFactoryProvider(this)
    )

    /**
     * Null until setupAdapter runs; the safe call in renderState skips any state that arrives
     * before then.
     */
    private var adapter: TaxPayerAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the application context is searched; if it is not a ComponentProvider or its
        // component is not a SendMoneyInjector, attach fails with IllegalStateException.
        val injector = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? SendMoneyInjector }
            ?: throw IllegalStateException(
                "Unable to find bindings for ${SendMoneyInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<${SendMoneyInjector::class.java.simpleName}>()`."
            )
        // Must run before any lateinit field or view model delegate is touched, since the
        // delegates read navigator.
        injector.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a dialog or form records another screen view.
        analyticsTracker.trackScreen(
            nameScreen = SelveRiaTag.PayerList.PAYER_LIST.screenName,
            additionalData = mapOf("stepNumber" to SelveRiaDimensions.SelveRiaSteps.PAYER_LIST.step)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logger.logMessage("[TAX_TRANSFER] Loaded predefined payers screen")

        setupToolbar()
        // Created before the collectors start, so the first state emission reaches a non-null
        // adapter.
        setupAdapter()
        setupCustomPayerButton()

        // Collect state
        viewLifecycleOwner.lifecycleScope.launch {
            // With the default minimum state STARTED, collection pauses while the view is stopped
            // and restarts when it starts again.
            payersViewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { state ->
                renderState(state)
            }
        }
        // Collect actions
        viewLifecycleOwner.lifecycleScope.launch {
            // Events emitted while the view is below STARTED are not seen by this collector;
            // whether they are kept depends on the actions flow.
            payersViewModel.actions.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { event ->
                handleEvent(event)
            }
        }
        // Carga inicial desde el viewmodel compartido
        sharedViewModel.taxPayers?.let { list ->
            payersViewModel.updateSelection(list, sharedViewModel.selectedTaxPayer)
        }
    }

    private fun renderState(state: TaxPayersViewState) {
        adapter?.submitList(state.taxPayers)
    }

    private fun setupToolbar() {
        // Without a toolbar, neither the listeners nor the title are set.
        toolbarManager.toolbar?.also { toolbar ->
            toolbarManager.setOnBackClickListener(this) { onBackClicked() }
            toolbarManager.setOnCloseClickListener(this) { onCloseClicked() }
            toolbar.title = resourceProvider.getString(SharedR.string.selveRia_form_payment_title)
        }
    }

    private fun onBackClicked() {
        logger.logInfo("[TAX_TRANSFER] Back button")
        analyticsTracker.trackEvent(
            screenName = SelveRiaTag.PayerList.PAYER_LIST.screenName,
            eventName = SelveRiaTag.PayerList.Event.CLICK_BACK.eventName
        )
        popBackStackIfAdded()
    }

    private fun onCloseClicked() {
        logger.logInfo("[TAX_TRANSFER] Close button")
        analyticsTracker.trackEvent(
            screenName = SelveRiaTag.PayerList.PAYER_LIST.screenName,
            eventName = SelveRiaTag.PayerList.Event.CLICK_EXIT.eventName
        )
        // Exit happens only through onExitConfirmed; dismissing the dialog leaves the screen as it
        // is.
        showGenericDialog(
            resourceProvider = resourceProvider,
            onYesButton = ::onExitConfirmed
        )
    }

    private fun onExitConfirmed() {
        // Ends the whole operative flow through the shared controller, not just this screen.
        controller.dispatch(OperativeState.Abandon())
    }

    private fun setupAdapter() {
        adapter = TaxPayerAdapter(resourceProvider, ::onPayerSelected)
        binding.payersList.adapter = adapter
    }

    private fun onPayerSelected(item: TaxPayerItem) {
        logger.logInfo("[TAX_TRANSFER] Select payer button")
        analyticsTracker.trackEvent(
            screenName = SelveRiaTag.PayerList.PAYER_LIST.screenName,
            eventName = SelveRiaTag.PayerList.Event.CLICK_PAYER.eventName
        )
        // An empty list is passed when the shared view model holds no payers.
        val current = sharedViewModel.taxPayers ?: emptyList()
        payersViewModel.onPayerItemClick(item, current)
    }

    private fun setupCustomPayerButton() {
        binding.continueButton.setOnClickListener {
            logger.logInfo("[TAX_TRANSFER] Custom payer button")
            analyticsTracker.trackEvent(
                screenName = SelveRiaTag.PayerList.PAYER_LIST.screenName,
                eventName = SelveRiaTag.PayerList.Event.CLICK_OTHER_PAYER.eventName
            )
            // The view model answers through the actions flow, which handleEvent consumes.
            payersViewModel.onOtherPayerClick()
        }
    }

    // Gestiona los eventos puntuales (one-shot) emitidos por el viewmodel
    private fun handleEvent(event: TaxPayersEvent) {
        when (event) {
            TaxPayersEvent.Close -> {
                controller.dispatch(OperativeState.Abandon())
            }
            TaxPayersEvent.Back -> {
                dialogLauncher.openOtherPayerForm(parentFragmentManager)
            }
            is TaxPayersEvent.SelectPayer -> {
                // Both fields are set before popping so the previous screen can read the payer and
                // its id source when it resumes.
                sharedViewModel.selectedTaxPayer = event.payer
                sharedViewModel.payerIdSource = event.idSource
                popBackStackIfAdded()
            }
            is TaxPayersEvent.PayerIdEntry -> {
                // Passes the event's payer id number to the payer-id screen.
                dialogLauncher.openPayersIds(parentFragmentManager, event.payerIdNumber)
            }
        }
    }
}
