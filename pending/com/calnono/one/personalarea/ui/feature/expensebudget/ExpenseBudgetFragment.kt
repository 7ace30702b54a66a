/*
 * Shows a Compose screen for editing an expense budget. After injection in onAttach, onViewCreated
 * hides the toolbar and waits for the product store to become idle. It then feeds each value of
 * the activity-scoped store view model's budget flow into the screen's own view model, whose state
 * drives the UI. Confirming an amount records an analytics event, saves it through the same
 * activity-scoped view model and leaves the screen once the save flow emits.
 */
package com.calnono.one.personalarea.ui.feature.expensebudget

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.common.view.popBackStackIfAdded
import app.common.view.setGone
import component.ComponentProvider
import app.personalarea.di.PersonalAreaComponent
import app.personalarea.navigation.PersonalAreaFragmentNavigator
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory
import analytics2.AnalyticsTracker
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.components.manager.loader.LoadingFragmentManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.expenses.ui.feature.budget.StoreBudgetViewModel
import com.calnono.one.personalarea.domain.tracker.PersonalAreaTrackerTag.PersonalAreaGpConfigurationBudget
import com.calnono.one.presentation.navigation.GlobalNavigator
import personalarea.expensebudget.ExpenseBudgetView
import personaldata.toolbar.DataManagementToolbarHelper
import pfm.signal.PfmProductStore
import theme.FlameTheme
import java.util.Observer
import javax.inject.Inject
import kotlinx.coroutines.launch

class ExpenseBudgetFragment : ComposeFragment() {

    @Inject
    lateinit var loadingFragmentManager: LoadingFragmentManager

    @Inject
    lateinit var topBarController: DataManagementToolbarHelper

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var budgetObservable: PfmProductStore

    @Inject
    lateinit var resourceProvider: PersonalAreaFragmentNavigator

    @Inject
    lateinit var navigator: GlobalNavigator

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var stringProvider: LocalizedStrings

    /**
     * Activity-scoped, so other fragments in the same activity share this instance, while
     * budgetViewModel lives only as long as this fragment; both come from the injected factory, so
     * neither may be touched before onAttach has injected it.
     */
    private val storeBudgetViewModel: StoreBudgetViewModel by activityViewModels { viewModelFactory }
    private val budgetViewModel: ExpenseBudgetViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the feature's Dagger component exposed by the application
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? PersonalAreaComponent }
        // error throws IllegalStateException, so injection never runs with a missing component,
        // and the smart cast lets inject be called on the non-null value below.
        if (component == null) {
            val simpleName = PersonalAreaComponent::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        component.inject(this)
    }

    override fun onViewCreated(
        view: View,
        stateSave: Bundle?
    ) {
        super.onViewCreated(view, stateSave)

        // Must run here rather than in onAttach, because storeBudget reads viewLifecycleOwner,
        // which exists only once the view is created.
        setupTopBar()
        observeBudgetChanges()
    }

    @Composable
    override fun UI(
        theme: FlameTheme
    ) {
        // Collection pauses while the lifecycle is below STARTED, so the view keeps the last state
        // until it resumes.
        val uiState by budgetViewModel.state.collectAsStateWithLifecycle()

        ExpenseBudgetView(
            theme = theme,
            uiState = uiState,
            onValueChanged = budgetViewModel::updateValue,
            onUpdateValidity = budgetViewModel::validateValue,
            onUpdatedBudget = ::onConfirmClick,
            onCloseRequest = { popBackStackIfAdded() }
        )
    }

    private fun setupTopBar() {
        // When topBar() returns null, nothing is hidden.
        topBarController.toolbarManager.topBar()?.let {
            it.setGone()
        }
    }

    private fun observeBudgetChanges() {
        // A busy store delays loading until the observer sees it idle; an idle store loads at
        // once.
        if (budgetObservable.isIdle.not()) {
            budgetObservable.addObserver(budgetObserver)
        } else {
            storeBudget()
        }
    }

    /**
     * Notifications from any other observable, or while the store is still busy, are ignored.
     */
    private val budgetObserver = Observer { observable, _ ->
        if (observable == budgetObservable && budgetObservable.isIdle) storeBudget()
    }

    private fun storeBudget() {
        val budgetFlow = storeBudgetViewModel.budgetFlow
        val lifecycleOwner = viewLifecycleOwner

        // Collection is tied to the view lifecycle, so it is cancelled when the view is destroyed
        // and paused below STARTED.
        lifecycleOwner.lifecycleScope.launch {
            budgetFlow.flowWithLifecycle(lifecycleOwner.lifecycle)
                .collect {
                    // Removing the observer on each emission keeps later store notifications from
                    // starting another collection of the same flow.
                    budgetObservable.deleteObserver(budgetObserver)
                    budgetViewModel.loadMonthlyBalance(it)
                }
        }
    }

    private fun onConfirmClick(newBudget: AmountModel) {
        tracker.trackEvent(
            screenName = PersonalAreaGpConfigurationBudget.PERSONAL_AREA_GP_CONFIGURATION_BUDGET.screenName,
            eventName = PersonalAreaGpConfigurationBudget.Event.SAVE_CHANGES.eventName
        )
        // Any emission closes the screen whatever its value; if the flow never emits, the screen
        // stays open.
        val updateFlow = storeBudgetViewModel.storeBudget(newBudget)
        val lifecycleOwner = viewLifecycleOwner

        lifecycleOwner.lifecycleScope.launch {
            updateFlow.flowWithLifecycle(lifecycleOwner.lifecycle)
                .collect {
                    popBackStackIfAdded()
                }
        }
    }
}
