/*
 * Offers every constant of TransactionsListFilterTypeState as a single-choice list in a bottom
 * sheet and reports the pick to the shared filters view model. After injection in onAttach,
 * onViewCreated builds rows whose ids are constant names and whose text comes from getTypeLabel. A
 * tap maps the id back to its constant, passes it to onFilterTypeSelected and then closes the
 * enclosing sheet.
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
import com.calnono.one.pl.transfer.packages.domain.model.transactions.filters.TransactionsListFilterTypeState
import com.calnono.one.pl.transfer.packages.ui.LayoutIds
import com.calnono.one.pl.transfer.packages.ui.databinding.FragmentBottomSheetTransactionsListFilterTypeBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import nJ.PackagesComponent
import basket.filter.BasketFilterItem
import javax.inject.Inject
import app.transaction.mapping.TransactionFilterLabels
import component.ComponentProvider
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class BasketTransactionsListFilterTypeBottomSheetFragment :
    Fragment(LayoutIds.typeFilterLayout) {

    private val binding: FragmentBottomSheetTransactionsListFilterTypeBinding by FragmentViewBindingDelegate(
        this,
        FragmentBottomSheetTransactionsListFilterTypeBinding::class.java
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
     * Built on first access from setupList, so the highlighted row is the filter type selected at
     * that moment; a null filter type highlights nothing.
     */
    private val adapter: BasketFilterAdapter by lazy { createAdapter() }

    private fun createAdapter(): BasketFilterAdapter {
        return BasketFilterAdapter(onFilterItemSelected = {
            onItemSelected(it)
        }, selectedItemId = viewModel.selectedFilter.filterType?.name)
    }

    /**
     * The selection reaches the view model before the parent sheet is dismissed, and that view
     * model outlives this fragment.
     */
    private fun onItemSelected(s: String) {
        selectItem(s)
        dismissParentBottomSheet()
    }

    private fun setupList() {
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
        // One row per enum constant in declaration order, independent of the view model; an enum
        // with three constants gives three rows.
        val items = TransactionsListFilterTypeState.values().map {
            BasketFilterItem(
                id = it.name,
                name = amountFormatter.getTypeLabel(it).toString(),
            )
        }
        adapter.setItems(items)
    }

    private fun selectItem(itemId: String) {
        // The view model receives only the constant and decides how the filter changes. valueOf
        // succeeds because every id was produced from a constant name.
        viewModel.onFilterTypeSelected(TransactionsListFilterTypeState.valueOf(itemId))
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
        // Injection must finish here because factoryProducer reads viewModelFactory when viewModel
        // is first accessed.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
    }
}
