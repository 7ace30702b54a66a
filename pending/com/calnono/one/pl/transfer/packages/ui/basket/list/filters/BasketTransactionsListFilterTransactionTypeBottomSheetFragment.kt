/*
 * Shows the transaction types offered by the shared filters view model as a single-choice list in
 * a bottom sheet, and writes the picked one back into the filter. onAttach injects the view model
 * factory and the label provider. That must happen before the lazy view model and adapter are
 * first used in onViewCreated. Each row id is an enum constant name, so a tap turns it back into
 * that constant, copies the current filter with it, hands the copy to the view model and closes
 * the enclosing sheet.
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
import com.calnono.one.pl.transfer.packages.domain.model.transactions.filters.TransactionsListFilterTransactionTypeState
import com.calnono.one.pl.transfer.packages.ui.LayoutIds
import com.calnono.one.pl.transfer.packages.ui.databinding.FragmentBottomSheetTransactionsListFilterTransactionTypeBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import nJ.PackagesComponent
import basket.filter.BasketFilterItem
import javax.inject.Inject
import app.transaction.mapping.TransactionFilterLabels
import component.ComponentProvider
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class BasketTransactionsListFilterTransactionTypeBottomSheetFragment :
    Fragment(LayoutIds.transactionTypeFilterLayout) {

    private val binding: FragmentBottomSheetTransactionsListFilterTransactionTypeBinding by FragmentViewBindingDelegate(
        this,
        FragmentBottomSheetTransactionsListFilterTransactionTypeBinding::class.java
    )

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var navigator: LocalizedStrings

    @Inject
    lateinit var amountFormatter: TransactionFilterLabels

    // The view model is shared with the fragment two levels up the parent chain
    private val viewModel: BasketTransactionsListFiltersViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    /**
     * Built on first access from setupList, so the highlighted id is the transaction type selected
     * at that moment; later filter changes do not reach this adapter instance.
     */
    private val adapter: BasketFilterAdapter by lazy { createAdapter() }

    private fun createAdapter(): BasketFilterAdapter {
        // A null transaction type gives a null selected id, so no row starts highlighted.
        return BasketFilterAdapter(
            onFilterItemSelected = { onItemSelected(it) },
            selectedItemId = viewModel.selectedFilter.transactionType?.name
        )
    }

    /**
     * The filter is updated first, then the sheet closes; the view model belongs to the
     * grandparent fragment, so the new value outlives this sheet.
     */
    private fun onItemSelected(s: String) {
        selectItem(s)
        dismissParentBottomSheet()
    }

    private fun setupList() {
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
        // When the view model has no list of types (null), the sheet shows zero rows instead of
        // failing.
        val items: List<BasketFilterItem> =
            (viewModel.selectedTransactionTypes?.map {
                BasketFilterItem(
                    id = it.name, name = amountFormatter.getTransactionTypeLabel(it).toString()
                )
            }
                ?: emptyList())
        adapter.setItems(items)
    }

    /**
     * valueOf throws for a name that is not a constant; ids from setupList are always constant
     * names, so they map back. copy keeps the other filter fields unchanged.
     */
    private fun selectItem(itemId: String) {
        viewModel.updateSelectedFilter(
            viewModel.selectedFilter.copy(
                transactionType = TransactionsListFilterTransactionTypeState.valueOf(itemId)
            )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the packages component exposed by the application and injects this fragment
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.provideComponent() }
            .firstOrNull { it is PackagesComponent } as? PackagesComponent
            ?: error(
                "Unable to find bindings for ${PackagesComponent::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need " +
                    "`scopedBindings<${PackagesComponent::class.java.simpleName}>()`."
            )
        // This fills viewModelFactory, which factoryProducer reads, so viewModel must not be
        // touched before this line runs.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
    }
}
