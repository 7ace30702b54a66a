/*
 * A bottom sheet where the user picks one category filter for global history. In onAttach,
 * dependencies are injected from the application component. The Compose content then watches the
 * filters view model of the grandparent fragment. Each time that view model's selected category
 * changes, the sheet reloads its own category view model from the filter manager's category map.
 * Typed search text goes to the local view model. Picking a category writes the pair back to the
 * shared filters view model and dismisses the sheet. Injection has to finish before either view
 * model is first read, because both lazy delegates need viewModelFactory.
 */
package com.calnono.one.pl.globalhistory.ui.filters.bottomsheets.category

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bottomsheet2.BottomSheetConfig
import app.globalhistory.di.GlobalHistoryInjector
import app.logging3.Logger2
import app.viewmodel2.ViewModelFactory
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetContentState
import com.calnono.one.pl.globalhistory.ui.filters.GlobalHistoryFiltersViewModel
import globalhistory.filters.GlobalHistoryFilterManager
import component.ComponentProvider
import javax.inject.Inject

class FilterCategoryBottomSheetFragment : BottomSheet() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val categoryViewModel: FilterCategoryViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var filtersDataHolder: GlobalHistoryFilterManager

    /**
     * Scoping the view model to the grandparent fragment means anything else using that owner sees
     * the same state. requireParentFragment throws if the sheet is not nested two fragments deep.
     */
    private val filtersViewModel: GlobalHistoryFiltersViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    override var config: BottomSheetConfig? = BottomSheetConfig(isDraggable = false)

    override val ui: BottomSheetContentState =
        BottomSheetContentState.Compose {
            val uiState by filtersViewModel.state.collectAsStateWithLifecycle()
            // The effect runs on first composition and again on each change of the selected
            // category. Every run rebuilds the list and reapplies whatever search query the
            // category view model still holds.
            LaunchedEffect(uiState.selectedCategory) {
                categoryViewModel.loadCategories(uiState.selectedCategory, filtersDataHolder.categories)
            }
            renderContent(bottomSheetViewModel.config, categoryViewModel)
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the injector exposed by the application's component
        val injector = sequenceOf<Context>(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? GlobalHistoryInjector }
        // If no application component implements GlobalHistoryInjector, this throws
        // IllegalStateException with the message below, and the lateinit fields stay unset.
        checkNotNull(injector) {
            val simpleName = GlobalHistoryInjector::class.java.simpleName
            "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
        }
        injector.inject(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The message is logged before super, so it is sent whether the sheet is closed by a
        // selection or by the user.
        Logger2.sendMessage("[Global history] Categories bottom sheet closed")
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.logMessage("[Global history] Categories bottom sheet opened")
    }

    @Composable
    private fun renderContent(
        config: BottomSheetConfig,
        categoryViewModel: FilterCategoryViewModel
    ) {
        val viewState by categoryViewModel.state.collectAsStateWithLifecycle()
        // On a selection, the shared filters are updated first and the sheet is dismissed
        // afterwards, so onDismiss runs after the new category has been stored.
        FilterCategoryBottomSheet(
            config = config,
            viewState = viewState,
            false,
            onSearchQueryChanged = { categoryViewModel.updateSearch(it) },
            onCategorySelected = {
                selectCategory(it)
                dismiss()
            }
        )
    }

    /**
     * The pair is forwarded unchanged.
     */
    private fun selectCategory(selectedCategory: Pair<String, String>) {
        filtersViewModel.selectCategory(selectedCategory)
    }

    companion object {
        /**
         * Each call creates a new instance under the class's simple name as tag. Nothing checks
         * whether a sheet with that tag is already showing.
         */
        fun show(fragmentManager: FragmentManager) {
            FilterCategoryBottomSheetFragment()
                .show(
                    fragmentManager,
                    FilterCategoryBottomSheetFragment::class.simpleName
                )
        }
    }
}
