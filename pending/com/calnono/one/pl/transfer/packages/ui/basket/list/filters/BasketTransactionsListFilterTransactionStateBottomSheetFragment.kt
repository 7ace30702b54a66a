/*
 * Lists every TransactionsListFilterTransactionState constant in a bottom sheet, labelled through
 * amountFormatter, with the current state highlighted. A tap replaces only the transactionState
 * field of the shared filter and then dismisses the parent sheet. The filter lives in a view model
 * owned by the fragment two levels up. Injection in onAttach has to happen before onViewCreated
 * builds the list, because both the view model factory and the labels come from it.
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
import com.calnono.one.pl.transfer.packages.domain.model.transactions.filters.TransactionsListFilterTransactionState
import com.calnono.one.pl.transfer.packages.ui.LayoutIds
import com.calnono.one.pl.transfer.packages.ui.databinding.FragmentBottomSheetTransactionsListFilterTransactionStateBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import nJ.PackagesComponent
import component.ComponentProvider
import javax.inject.Inject
import app.transaction.mapping.TransactionFilterLabels
import basket.filter.BasketFilterItem
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class BasketTransactionsListFilterTransactionStateBottomSheetFragment :
    Fragment(LayoutIds.transactionStateLayout) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var selectionCallback: LocalizedStrings

    @Inject
    lateinit var amountFormatter: TransactionFilterLabels

    private val binding by FragmentViewBindingDelegate(
        this,
        FragmentBottomSheetTransactionsListFilterTransactionStateBinding::class.java
    )

    /**
     * The owner is the grandparent fragment, so this sheet writes into the same filter instance
     * that the rest of the filters screen reads; the injected factory is only used on first
     * access.
     */
    private val viewModel: BasketTransactionsListFiltersViewModel by viewModels(
        ownerProducer = {
            requireParentFragment().requireParentFragment()
        },
        factoryProducer = { viewModelFactory },
    )

    /**
     * The lazy adapter keeps the selectedItemId it read when first built, the current transaction
     * state's name or null if none is chosen.
     */
    private val adapter: BasketFilterAdapter by lazy {
        BasketFilterAdapter(
            onFilterItemSelected = { itemId ->
                applySelection(itemId)
                dismissParentBottomSheet()
            },
            selectedItemId = viewModel.selectedFilter.transactionState?.name
        )
    }

    private fun setupRecyclerView() {
        with(binding) {
            list.layoutManager = LinearLayoutManager(context)
            list.adapter = adapter
            // Each item's id is the constant's name, which is the only kind of string
            // applySelection can parse back.
            adapter.setItems(
                TransactionsListFilterTransactionState.values()
                    .map {
                        BasketFilterItem(
                            id = it.name,
                            name = amountFormatter.getTransactionStateLabel(it).toString()
                        )
                    }
            )
        }
    }

    private fun applySelection(itemId: String) {
        val newState = TransactionsListFilterTransactionState.valueOf(itemId)
        // copy keeps every other field of the current filter, such as the period type, and changes
        // only transactionState before the whole filter is passed to updateSelectedFilter.
        viewModel.updateSelectedFilter(viewModel.selectedFilter.copy(transactionState = newState))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Finds the packages component exposed by the application and injects this fragment.
        val component = sequenceOf(requireContext().applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.component as? PackagesComponent }
            .firstOrNull()
        // The lookup yields null unless the application context is a ComponentProvider whose
        // component is a PackagesComponent; error throws IllegalStateException with a message that
        // names the missing component.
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
        setupRecyclerView()
    }
}
