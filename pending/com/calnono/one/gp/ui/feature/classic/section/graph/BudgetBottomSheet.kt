/*
 * Shows a modal sheet where the user adjusts a budget and then saves it. The companion show()
 * builds the fragment with its starting Data and sheet config. onAttach injects the view model
 * factory. onCreate seeds the fragment-scoped slider view model from that Data. The Compose UI
 * renders the slider state and sends edits back to that view model. Saving hands the new budget to
 * the activity-scoped store view model and dismisses the sheet when the returned flow emits.
 */
package com.calnono.one.gp.ui.feature.classic.section.graph

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.theme.config.FlameConfigState
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.expenses.ui.feature.budget.StoreBudgetViewModel
import component.ComponentProvider
import app.gp.inject.GpBottomSheetInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import dortenor.MonthlyExpenses
import app.bottomsheet2.BottomSheetConfig
import app.viewmodel2.ViewModelFactory

class BudgetBottomSheet : BottomSheet() {

    /**
     * Set by injector.inject in onAttach; both view model delegates read it lazily, so touching
     * either view model before onAttach throws for an uninitialized lateinit.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel: BudgetSliderViewModel by viewModels { viewModelFactory }
    /**
     * Activity-scoped, so this view model instance is shared with other fragments of the same
     * activity and outlives the sheet.
     */
    private val storeViewModel: StoreBudgetViewModel by activityViewModels { viewModelFactory }

    /**
     * Assigned only by show() before the fragment is added; when it is null, onCreate skips
     * seeding the slider view model.
     */
    private var initialData: Data? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector exposed by the application's component provider
        val injector = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component as? GpBottomSheetInjector }
            .firstOrNull()
            ?: run {
                // error() throws IllegalStateException, so attaching fails if the application
                // component does not provide this injector.
                val simpleName = GpBottomSheetInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        injector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeds slider state before the Compose content first collects it.
        initialData?.let { viewModel.updateFromData(it) }
    }

    override val ui: BottomSheetContent get() = BottomSheetContent.Compose {
        // Renders nothing while the state is still null.
        viewModel.state.collectAsStateWithLifecycle().value?.also {
            BudgetBottomSheetContent(
                budget = it.initialBudget,
                minimumBudget = it.minValue,
                maximumBudget = it.maxValue,
                stepButtonBudget = it.buttonsStep,
                stepSlideBudget = it.sliderStepsCount,
                isBudgetCorrect = it.isValid,
                flameTheme = config?.theme ?: FlameConfigState.config,
                onBudgetChange = viewModel::updateValue,
                onBudgetCorrect = viewModel::validateValue,
                onSaveAndResetBudget = {
                    storeViewModel.storeBudget(it.newBudget)
                        .run {
                            // storeBudget returns a Flow, since flowWithLifecycle is a Flow
                            // extension; collection runs only while the view lifecycle is at least
                            // STARTED and stops when the view is destroyed.
                            val lifecycleOwner = viewLifecycleOwner
                            lifecycleOwner.lifecycleScope.launch {
                                flowWithLifecycle(lifecycleOwner.lifecycle).onEach {
                                    // Each emission from the store flow closes the sheet.
                                    dismiss()
                                }.collect()
                            }
                        }
                },
            )
        }
    }

    companion object {

        fun show(
            fragmentManager: FragmentManager,
            initialBudget: AmountModel,
            monthlyExpenses: List<MonthlyExpenses>,
            closeContentDescription: String,
        ) {
            val bottomSheetFragment = BudgetBottomSheet().apply {
                initialData = Data(initialBudget, monthlyExpenses)
                config = BottomSheetConfig(
                    type = SheetStateType.CollapsedState,
                    contentDescription = BottomSheetConfig.BottomSheetContentDescription(
                        closeContentDescription = closeContentDescription,
                    ),
                    isFullScreen = false,
                )
            }
            // The "modal_budget" tag lets the fragment manager look this sheet up later.
            bottomSheetFragment.show(fragmentManager, "modal_budget")
        }
    }

    /**
     * Holds the starting amount and the monthly expenses the slider range is computed from.
     */
    data class Data(val budget: AmountModel, val monthlyExpenses: List<MonthlyExpenses>)
}
