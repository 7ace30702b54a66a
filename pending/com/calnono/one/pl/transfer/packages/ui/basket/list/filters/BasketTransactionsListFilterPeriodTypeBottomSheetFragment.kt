/*
 * Shows a bottom-sheet list with one row per TransactionsListFilterPeriodState constant, each
 * labelled through amountFormatter. The tapped choice goes to the filters view model shared with
 * the fragment two levels up. A tap runs from the adapter callback through applySelection to the
 * view model, then closes the enclosing sheet. Row ids are the constant names, so applySelection
 * can turn an id back into a constant.
 */
package com.calnono.one.pl.transfer.packages.ui.basket.list.filters

import app.transfer.basket.BasketFilterAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnono.one.components.extension.dismissParentBottomSheet
import com.calnono.one.pl.transfer.packages.domain.model.transactions.filters.TransactionsListFilterPeriodState
import com.calnono.one.pl.transfer.packages.ui.LayoutIds
import com.calnono.one.pl.transfer.packages.ui.databinding.FragmentBottomSheetTransactionsListFilterPeriodTypeBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import nJ.PackagesComponent
import component.ComponentProvider
import javax.inject.Inject
import app.transaction.mapping.TransactionFilterLabels
import basket.filter.BasketFilterItem
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class BasketTransactionsListFilterPeriodTypeBottomSheetFragment :
    Fragment(LayoutIds.periodTypeLayout) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var selectionCallback: LocalizedStrings

    @Inject
    lateinit var amountFormatter: TransactionFilterLabels

    private val binding by FragmentViewBindingDelegate(
        this,
        FragmentBottomSheetTransactionsListFilterPeriodTypeBinding::class.java
    )

    /**
     * Scoped to the grandparent fragment, so fragments that resolve the same owner share one
     * instance and see this selection after the sheet closes; requireParentFragment throws if
     * either level is missing.
     */
    private val viewModel: BasketTransactionsListFiltersViewModel by viewModels(
        ownerProducer = {
            requireParentFragment().requireParentFragment()
        },
        factoryProducer = { viewModelFactory },
    )

    /**
     * Created on first use inside setupRecyclerView; the highlighted id is read once at that
     * moment and is null when no period type is set.
     */
    private val adapter: BasketFilterAdapter by lazy {
        BasketFilterAdapter(
            onFilterItemSelected = { itemId ->
                applySelection(itemId)
                dismissParentBottomSheet()
            },
            selectedItemId = viewModel.selectedFilter.periodType?.name
        )
    }

    private fun setupRecyclerView() {
        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
            adapter.setItems(
                TransactionsListFilterPeriodState.values()
                    .map {
                        BasketFilterItem(
                            id = it.name,
                            name = amountFormatter.getPeriodLabel(it).toString()
                        )
                    }
            )
        }
    }

    private fun applySelection(itemId: String) {
        // valueOf throws IllegalArgumentException for an unknown name; the ids only come from the
        // constant names set in setupRecyclerView.
        val periodState = TransactionsListFilterPeriodState.valueOf(itemId)
        viewModel.onPeriodSelected(periodState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the packages component exposed by the application and injects this fragment.
        val component = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component as? PackagesComponent }
            .firstOrNull()
        // Null when the application context is not a ComponentProvider or its component is not a
        // PackagesComponent; error then throws IllegalStateException, so below this check
        // component is non-null.
        if (component == null) {
            val simpleName = PackagesComponent::class.java.simpleName
            error(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onAttach has already injected the factory and labels, which the adapter and item labels
        // need here.
        setupRecyclerView()
    }
}
