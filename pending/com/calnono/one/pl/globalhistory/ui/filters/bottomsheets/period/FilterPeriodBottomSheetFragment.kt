/*
 * Shows a half-expanded, dismissible bottom sheet in which the user picks a history period filter,
 * rendered in Compose from the state of the shared filters view model. Dependencies are injected
 * in onAttach from the application component, so they are set before the view model or the content
 * is first used. A tap flows from the Compose callback into periodSelected, which builds a
 * GlobalHistoryFilterPeriod, passes it to the view model and closes the sheet. Opening and closing
 * the sheet are both logged.
 */
package com.calnono.one.pl.globalhistory.ui.filters.bottomsheets.period

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.compose.runtime.getValue
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.bottomsheet2.BottomSheetConfig
import component.ComponentProvider
import app.globalhistory.GlobalHistoryFilterPeriod
import app.globalhistory.di.GlobalHistoryInjector
import app.logging3.Logger2
import app.viewmodel2.ViewModelFactory

import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.pl.globalhistory.domain.model.GlobalHistoryFilterPeriodType
import com.calnono.one.pl.globalhistory.ui.filters.GlobalHistoryFiltersViewModel

import globalhistory.filters.GlobalHistoryFilterManager

import java.util.Calendar

import javax.inject.Inject

class FilterPeriodBottomSheetFragment : BottomSheet() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    internal lateinit var timeManager: TimeManager

    @Inject
    internal lateinit var filtersDataHolder: GlobalHistoryFilterManager

    /**
     * The getter builds the config on first read and caches it here, so later reads return that
     * same instance; a value set from outside replaces the cached one.
     */
    private var sheetConfig: BottomSheetConfig? = null

    override var config: BottomSheetConfig?
        get() = sheetConfig ?: createSheetConfig().also { sheetConfig = it }
        set(value) { sheetConfig = value }

    // Shared with the filters screen two fragment levels up
    private val viewModel: GlobalHistoryFiltersViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    /**
     * Recomposes whenever the view model's uiState emits, collecting only while the lifecycle is
     * at least started, and sends every period tap back to periodSelected.
     */
    private val content = BottomSheetContent.Compose {
        val selectedPeriod by viewModel.uiState.collectAsStateWithLifecycle()
        PeriodBottomSheetView(
            selectedPeriod = selectedPeriod.selectedPeriod,
            onIntent = ::periodSelected
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the injector exposed by the application's component
        sequenceOf(
            requireContext().applicationContext
        ).firstNotNullOfOrNull { (it as? ComponentProvider)?.component() as? GlobalHistoryInjector }
            ?.inject(this)
            ?: run {
                // Fails fast with an IllegalStateException when the application context is not a
                // ComponentProvider or its component is not a GlobalHistoryInjector, because the
                // lateinit fields would otherwise throw later, on first access.
                val simpleName = GlobalHistoryInjector::class.java.simpleName
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
    }

    companion object {
        /**
         * Shows a new sheet in the given manager, tagged with the class's simple name.
         */
        fun show(fragmentManager: FragmentManager) {
            FilterPeriodBottomSheetFragment().show(
                fragmentManager,
                FilterPeriodBottomSheetFragment::class.simpleName
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.logMessage("[Global history] Date bottom sheet opened")
    }

    override fun onDismiss(dialog: DialogInterface) {
        Logger2.sendMessage("[Global history] Date bottom sheet closed")
        super.onDismiss(dialog)
    }

    private fun periodSelected(period: GlobalHistoryFilterPeriodType) {
        // A custom period starts with a range covering the last 30 days; for example, if today is
        // 31 March, the start is moved back 30 days of year to 1 March and the end is today.
        if (period == GlobalHistoryFilterPeriodType.CUSTOM_PERIOD) {
            viewModel.selectPeriod(
                GlobalHistoryFilterPeriod(
                    type = GlobalHistoryFilterPeriodType.CUSTOM_PERIOD,
                    dates = Pair(
                        timeManager.today.apply {
                            add(Calendar.DAY_OF_YEAR, -30)
                        },
                        timeManager.today
                    )
                )
            )
        } else {
            viewModel.selectPeriod(GlobalHistoryFilterPeriod(type = period))
        }
        // The sheet is dismissed after every selection, whether custom or preset.
        dismiss()
    }

    override val ui: BottomSheetContent get() = content

    private fun createSheetConfig(): BottomSheetConfig {
        return BottomSheetConfig(
            type = SheetStateType.HalfExpandedState,
            header = BottomSheetConfig.Header(title = null),
            isDismissible = true,
            isFullScreen = false
        )
    }

}
