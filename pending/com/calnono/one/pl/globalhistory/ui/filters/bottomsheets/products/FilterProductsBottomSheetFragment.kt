/*
 * Shows a Compose bottom sheet for choosing which products filter the global history. onAttach
 * injects the dependencies before either view model is read. The products view model holds the
 * working checklist. The filters view model, owned by the fragment two levels up, holds the
 * applied selection and reseeds the checklist whenever that selection changes. Confirming, either
 * through the view's last callback or through a SelectFilters event, writes the checked items back
 * to the filters view model and dismisses the sheet.
 */
package com.calnono.one.pl.globalhistory.ui.filters.bottomsheets.products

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
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.calnono.flame.components.view.bottomsheet.BottomSheet
import com.calnono.flame.components.view.bottomsheet.BottomSheetContent as BottomSheetContentConfig
import com.calnono.one.pl.globalhistory.ui.filters.GlobalHistoryFiltersViewModel
import component.ComponentProvider
import app.bottomsheet2.BottomSheetConfig
import app.globalhistory.di.GlobalHistoryInjector
import app.viewmodel2.ViewModelFactory
import filter.items.FilterItem
import globalhistory.filters.GlobalHistoryFilterManager
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.logging3.Logger2 as Logger

class FilterProductsBottomSheetFragment : BottomSheet() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var dependencyProvider: GlobalHistoryFilterManager

    /**
     * Resolved lazily on first access, which comes after onAttach has injected viewModelFactory.
     */
    private val productsViewModel by viewModels<FilterProductsBottomSheetViewModel> { viewModelFactory }

    // Shared with the filters screen that hosts this sheet two fragments up.
    private val filtersViewModel: GlobalHistoryFiltersViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    ) { viewModelFactory }

    /**
     * The sheet opens collapsed; this same instance is exposed through the config override below.
     */
    private val bottomSheetConfig = BottomSheetConfig(isExpanded = false)

    private val contentState = BottomSheetContentConfig.Compose {
        val uiState by filtersViewModel.uiState.collectAsStateWithLifecycle()

        // Keyed on selectedProducts, so initItems reruns only when that list changes, not on every
        // recomposition.
        LaunchedEffect(uiState.selectedProducts) {
            productsViewModel.initItems(uiState.selectedProducts)
        }

        renderContent(
            config = bottomSheetViewModel.config,
            model = productsViewModel,
            itemCount = uiState.selectedProducts.size
        )
    }

    @Composable
    private fun renderContent(
        config: BottomSheetConfig,
        model: FilterProductsBottomSheetViewModel,
        itemCount: Int
    ) {
        val state by model.state.collectAsStateWithLifecycle()

        // Search is only offered for longer product lists.
        val showSearch = itemCount >= 10
        // Each lambda forwards straight to the products view model. The last one copies its
        // current items into the filters view model and then closes the sheet, the same steps
        // observeEvents takes for SelectFilters.
        FilterProductsBottomSheetView(
            config,
            state,
            showSearch,
            { productQuery -> model.onSearchChanged(productQuery) },
            { model.checkAllItems() },
            { model.uncheckAllItems() },
            { query -> model.onProductClicked(query) },
            {
                setFilterItems(model.items)
                dismiss()
            }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application object must be a ComponentProvider whose component is a
        // GlobalHistoryInjector. Otherwise firstOrNull yields null and the run block throws.
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component }
            .filterIsInstance<GlobalHistoryInjector>()
            .firstOrNull()
            ?: run {
                val simpleName = GlobalHistoryInjector::class.java.simpleName
                throw IllegalStateException(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Must run before anything reads productsViewModel or filtersViewModel, since both need
        // the injected factory.
        injector.inject(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        Logger.sendMessage("[Global history] Products bottom sheet closed")
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.logMessage("[Global history] Products bottom sheet opened")
        // Called here because it needs viewLifecycleOwner, which exists only once the view is
        // created.
        observeEvents()
    }

    override var config: BottomSheetConfig? = bottomSheetConfig

    override val ui: BottomSheetContentConfig get() = contentState

    private fun observeEvents() {
        val events = productsViewModel.events
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle pauses collection while the view lifecycle is below STARTED and
            // cancels it when the view is destroyed.
            events
                .flowWithLifecycle(lifecycleOwner.lifecycle)
                .onEach {
                    // Any other event type passes through without effect.
                    if (it is FilterProductsBottomSheetViewModel.Event.SelectFilters) {
                        setFilterItems(productsViewModel.items)
                        dismiss()
                    }
                }
                .collect()
        }
    }

    private fun setFilterItems(filterItems: List<FilterItem>) {
        filtersViewModel.selectProducts(filterItems)
    }

    companion object {
        /**
         * Lets callers write FilterProductsBottomSheetFragment(fragmentManager). The manager must
         * belong to a fragment that has its own parent, or requireParentFragment throws when
         * filtersViewModel is first read.
         */
        operator fun invoke(fragmentManager: FragmentManager) {
            FilterProductsBottomSheetFragment().apply {
                show(fragmentManager, FilterProductsBottomSheetFragment::class.simpleName)
            }
        }
    }
}
