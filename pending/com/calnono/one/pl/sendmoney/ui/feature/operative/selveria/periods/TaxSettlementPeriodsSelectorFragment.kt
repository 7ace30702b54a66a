/*
 * Shows the values in its Args as a selectable list, sends the tapped index back to the caller
 * through the fragment result API under args.requestKey, and then pops back to the settlement
 * periods form. Args travels in the arguments bundle: newInstance writes it and args reads it
 * lazily. The injected fields are filled in onAttach, before onViewCreated and onResume use them.
 * The requestKey also acts as a mode switch, picking the log messages here and the analytics
 * screens in the tracker. The toolbar close action ends the whole flow through the activity-scoped
 * operative view model.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.selveria.periods

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.fragment.app.setFragmentResult
import com.calnono.one.dalvonia.controller.OperativeView
import com.calnono.one.dalvonia.controller.createViewModelLazy
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.view.toolbar.GenericToolbar
import com.calnono.one.ui.compose.bridge.ComposeFragment
import component.ComponentProvider
import app.sendmoney.inject.SendMoneyInjector
import com.calnono.one.pl.ui.view.dialog.showGenericDialog
import app.logging3.DynatraceLogger
import jalronex.SelveRiaNavigator
import operative.flow.OperativeState
import app.resources5.LocalizedStrings
import java.io.Serializable
import javax.inject.Inject

class TaxSettlementPeriodsSelectorFragment : ComposeFragment() {

    @Inject
    lateinit var toolbarManager: GenericToolbarManager

    @Inject
    lateinit var internalNavigator: SelveRiaNavigator

    @Inject
    lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var tracker: TaxSettlementPeriodsTracker

    @Inject
    lateinit var dynatraceManager: DynatraceLogger

    // Shared with the hosting activity
    private val operativeViewModel: OperativeView by createViewModelLazy(
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
    )
    /**
     * Resolved on first access. requireNotNull throws IllegalArgumentException when arguments are
     * absent or hold something other than Args, so the fragment must be created through
     * newInstance.
     */
    private val args by lazy {
        requireNotNull(arguments?.getSerializable("selection_arguments_key") as? Args) {
            "This Fragment requires that an Args instance is passed"
        }
    }

    companion object {

        /**
         * Writes Args under the same bundle key that args reads, so the two key strings have to
         * stay identical.
         */
        fun newInstance(args: Args) = TaxSettlementPeriodsSelectorFragment()
            .apply {
                this.arguments = Bundle().apply {
                    putSerializable("selection_arguments_key", args)
                }
            }
    }

    /**
     * The init check rejects an out-of-range preselection at construction: with three values,
     * index 3 or -1 throws IllegalArgumentException, while null means no row starts selected.
     */
    data class Args(
        @StringRes val toolbarId: Int,
        @StringRes val headerTextId: Int,
        val valuesToDisplay: ArrayList<String>,
        val preselectedValueIndex: Int?,
        val requestKey: String,
    ) : Serializable {
        init {
            preselectedValueIndex?.let { selectedIndex ->
                require(selectedIndex in valuesToDisplay.indices) {
                    "preselectedValueIndex is out of range: $selectedIndex (illegal index for " +
                            "an array of ${valuesToDisplay.size} element(s): valuesToDisplay = $valuesToDisplay)"
                }
            }
        }
    }

    @Composable
    override fun UI() {
        // Seeded from the preselected index and remembered across recompositions; it changes only
        // when the user taps a row.
        var selectedIndex by remember { mutableStateOf(args.preselectedValueIndex) }

        // Each tap logs an event, then submitSelection publishes the result and pops back. Only
        // after that is the local selection updated, so an invalid index throws before the
        // highlight moves.
        TaxSettlementPeriodsSelectionScreen(
            titleId = args.headerTextId,
            onValuesSelected = { index ->
                val eventName = if (isPeriodTypeSelection()) {
                    "[TAX_TRANSFER] Select settlement period type button"
                } else {
                    "[TAX_TRANSFER] Select settlement period number button"
                }
                dynatraceManager.logInfo(eventName)

                submitSelection(index)
                selectedIndex = index
            },
            values = args.valuesToDisplay,
            selectedIndex = selectedIndex,
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Injection goes through the application context. If that context is not a
        // ComponentProvider or its component is not a SendMoneyInjector, the chain yields null and
        // error throws IllegalStateException, so the fragment cannot attach without those
        // bindings.
        sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.getComponent() as? SendMoneyInjector }
            .firstOrNull()
            ?.inject(this)
            ?: error("Unable to find bindings for ${SendMoneyInjector::class.java.simpleName} in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<${SendMoneyInjector::class.java.simpleName}>()`.")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen records another screen view.
        tracker.trackStep(args)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val screenLoadEvent = if (isPeriodTypeSelection()) {
            "[TAX_TRANSFER] Loaded settlement period types screen"
        } else {
            "[TAX_TRANSFER] Loaded settlement period number screen"
        }
        dynatraceManager.logMessage(screenLoadEvent)

        setupToolbar()
    }

    /**
     * A null toolbar skips the whole setup, but a non-null toolbar of another type makes the cast
     * throw ClassCastException.
     */
    private fun setupToolbar() =
        (toolbarManager.toolbar as GenericToolbar?)?.apply {
            title = stringLoader.getString(args.toolbarId)
            toolbarManager.apply {
                // Back pops without calling setFragmentResult, so the form receives no selection.
                setOnBackClick(this@TaxSettlementPeriodsSelectorFragment) {
                    dynatraceManager.logInfo("[TAX_TRANSFER] Back button")
                    tracker.trackBackClick(args)
                    internalNavigator.popToSettlementPeriodsForm(parentFragmentManager)
                }
                setOnCloseClick(this@TaxSettlementPeriodsSelectorFragment) {
                    dynatraceManager.logInfo("[TAX_TRANSFER] Close button")
                    tracker.trackExitClick(args)
                    showCloseDialog()
                }
            }
        }

    private fun showCloseDialog() {
        // The callback submits Abandon to the view model shared with the activity, so it ends the
        // hosting flow rather than just this screen.
        showGenericDialog(this, stringLoader, { operativeViewModel.submitState(OperativeState.Abandon()) })
    }

    /**
     * Tracks the choice, publishes the index, then pops. If require fails, the
     * IllegalArgumentException stops everything before any result is set or navigation happens.
     * Callers read the index as a Serializable Int under selected_value_index_key.
     */
    private fun submitSelection(selectedIndex: Int) {
        tracker.trackPeriodTypeSelection(args, selectedIndex)
        setFragmentResult(
            args.requestKey,
            Bundle().apply {
                // The returned index must point at one of the displayed values
                require(selectedIndex in args.valuesToDisplay.indices)
                putSerializable("selected_value_index_key", selectedIndex)
            }
        )
        internalNavigator.popToSettlementPeriodsForm(parentFragmentManager)
    }

    private fun isPeriodTypeSelection(): Boolean {
        // Only the exact period type key counts; every other key, including unexpected ones, gets
        // the period number log messages.
        return args.requestKey == "period_type_selection_request_key"
    }
}
