/*
 * Shows the operator list step of the top-up flow, filled from the recipients held by a
 * SelveRiaConfirmationViewModel that is shared with the parent fragment. An operator click goes to
 * TopupOperatorListViewModel. Its event flow is collected while the view is at least started and
 * handled in one of two ways: the chosen operator is stored as the selected account and the
 * activity-scoped OperativeView is reset, or the module is closed. Toolbar back and system back
 * reset OperativeView. Close asks for confirmation before it leaves the module. Dependencies are
 * injected in onAttach, so the lazy view models and the injected fields must not be read before
 * then.
 */
package com.calnono.one.pl.topup.ui.feature.operatorlist

import operators.OperatorAdapter
import analytics2.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.ui.lifecycle.BackPressHandler
import app.activity.result.ColorIds
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.pl.topup.ui.databinding.FragmentTopupOperatorListBinding
import com.calnono.one.pl.topup.ui.feature.topup.tracker.TopupPhoneTracker.OperatorList
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.navigation.NavigationCommands
import component.ComponentProvider
import injection.config.OperatorListComponent
import com.calnono.one.pl.ui.view.dialog.showGenericDialog
import app.viewmodel2.ViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.logging3.DynatraceLogger
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import topup2.TopupOperatorAction as GsmOperatorsViewEvent
import app.stepper.Step
import topup.TopupOperatorModel
import topupresources.R
import com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.confirmation.SelveRiaConfirmationViewModel
import app.common.view.getColorCompat

class TopupOperatorListFragment : Fragment(R.layout.fragment_topup_operator_list), Step,
    BackPressHandler {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topBarManager: GenericToolbarManager

    @Inject
    lateinit var localizedStrings: LocalizedStrings

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var dynatraceLogger: DynatraceLogger

    @Inject
    lateinit var navigationCommands: NavigationCommands

    private val binding by FragmentViewBindingDelegate(this, FragmentTopupOperatorListBinding::class.java)

    /**
     * Replaced on each call to setupOperators, so a recreated view gets a new adapter and does not
     * reuse the one built for the old view.
     */
    private var operatorAdapter: OperatorAdapter? = null

    private val topupOperatorListViewModel by viewModels<TopupOperatorListViewModel> { viewModelFactory }

    /**
     * Keyed to the parent fragment, so the parent and this fragment share the selected account and
     * recipients. requireParentFragment throws if this fragment is not nested in another fragment.
     */
    private val selveRiaViewModel by viewModels<SelveRiaConfirmationViewModel>(
        ownerProducer = {
            requireParentFragment()
        },
    ) { viewModelFactory }

    // Scoped to the hosting activity
    private val operativeView: OperativeView by createViewModelLazy(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
    )

    private fun setupOperators(operators: List<TopupOperatorModel>) {
        // The click lambda captures the same list that the adapter shows, so the view model
        // resolves the clicked id against exactly what is on screen.
        operatorAdapter = OperatorAdapter(
            operators = operators,
            selectedAccount = selveRiaViewModel.selectedAccount,
            onOperatorClick = { id -> handleOperatorClick(operators, id) },
        )

        binding.operatorList.adapter = operatorAdapter
    }

    private fun handleOperatorClick(operators: List<TopupOperatorModel>, id: Long) {
        dynatraceLogger.logInfo("[TOP_UP] Select carrier button")
        topupOperatorListViewModel.onOperatorClick(id, operators)
    }

    private fun handleEvent(event: GsmOperatorsViewEvent) {
        when (event) {
            is GsmOperatorsViewEvent.ChooseOperator -> {
                // Stores the chosen operator on the shared view model first, then resets
                // OperativeView.
                selveRiaViewModel.setSelectedAccount(event.topupOperatorModel)
                operativeView.reset()
            }

            GsmOperatorsViewEvent.Back -> {
                navigationCommands.closeModule()
            }
        }
    }

    private fun setupToolbar() {
        // If the manager has no toolbar, the whole setup is skipped without any error.
        topBarManager.toolbar?.run {
            setBackgroundColor(getColorCompat(ColorIds.toolbarBackground))
            setBackVisible(true)
            topBarManager.setOnBackClick(this@TopupOperatorListFragment) { onBackButtonClick() }
            topBarManager.setOnCloseClick(this@TopupOperatorListFragment) { onCloseButtonClick() }
            setTitle(localizedStrings.getString(ResourceIds2.topUp_title))
        }
    }

    private fun onBackButtonClick() {
        dynatraceLogger.logInfo("[TOP_UP] Back button")

        analytics.trackEvent(
            eventName = OperatorList.Event.CLICK_BACK.eventName,
            screenName = OperatorList.TOPUP_PHONE_OPERATOR_LIST.screenName,
        )
        // Toolbar back only resets OperativeView. Unlike close, it neither leaves the module nor
        // asks for confirmation.
        operativeView.reset()
    }

    private fun onCloseButtonClick() {
        dynatraceLogger.logInfo("[TOP_UP] Close button")

        analytics.trackEvent(
            eventName = OperatorList.Event.CLICK_EXIT.eventName,
            screenName = OperatorList.TOPUP_PHONE_OPERATOR_LIST.screenName,
        )
        // The module is closed only from the dialog's confirm callback, so dismissing the dialog
        // keeps the user on this screen.
        showGenericDialog(localizedStrings, {
            onCloseConfirmed()
        })
    }

    private fun onCloseConfirmed() {
        navigationCommands.closeModule()
    }

    /**
     * Always returns true, so a system back press is consumed here. It ends in the same reset as
     * toolbar back but sends no analytics event.
     */
    override fun handlesBackPress(): Boolean {
        operativeView.reset()
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the feature component exposed by the application
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .filterIsInstance<OperatorListComponent>()
            .firstOrNull()
            ?: run {
                val simpleName = OperatorListComponent::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for " + simpleName +
                        " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                        simpleName + ">()`."
                )
            }
        // Must run before the viewModels delegates are first read, because their factory lambdas
        // return the injected viewModelFactory.
        component.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so coming back to this screen is reported again. The step number
        // is always "2".
        analytics.trackScreen(
            screenName = OperatorList.TOPUP_PHONE_OPERATOR_LIST.screenName,
            screenParams = mapOf("stepNumber" to "2")
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dynatraceLogger.logMessage("[TOP_UP] Loaded select carrier screen")
        setupToolbar()
        // The recipients are read once when the view is created. A later change to that list
        // reaches the adapter only if the view is created again.
        setupOperators(selveRiaViewModel.recipients)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is tied to the view lifecycle and pauses below STARTED, so handleEvent
            // never runs while the view is stopped or destroyed.
            topupOperatorListViewModel.eventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach(::handleEvent)
                .collect()
        }
    }
}
