/*
 * Shows every TransactionsListFilterTypeState value as a radio option inside a bottom sheet, with
 * the currently selected filter type passed in as the preselected id. Choosing an option stores
 * the type in the view model owned by the grandparent fragment and then dismisses the parent
 * bottom sheet. Injection in onAttach must come before the lazy adapter and view model are first
 * touched in onViewCreated. Item ids are enum constant names, turned back into enum values with
 * valueOf.
 */
package com.calnono.one.pl.transfer.packages.ui.transactions.list.filters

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
import component.ComponentProvider
import app.filter3.FilterRadioAdapter
import packages.filter.PackageTransactionsFilterItem
import nJ.PackagesComponent
import javax.inject.Inject
import app.transaction.mapping.TransactionFilterLabels
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class PackageTransactionsListFilterTypeBottomSheetFragment : Fragment(LayoutIds.transactionsListFilterTypeLayout) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var navigator: LocalizedStrings

    @Inject
    lateinit var amountFormatter: TransactionFilterLabels

    private val binding by FragmentViewBindingDelegate(this, FragmentBottomSheetTransactionsListFilterTypeBinding::class.java)

    // The view model is shared with the grandparent fragment
    private val viewModel by viewModels<PackageTransactionsListFiltersViewModel>(
        ownerProducer = { requireParentFragment().requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    /**
     * Lazy, so the view model is first read after injection; the preselected filter is read only
     * once, when the adapter is built.
     */
    private val filterAdapter by lazy { createFilterAdapter() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the application context is checked; it gives null if that context is not a
        // ComponentProvider or its component is not a PackagesComponent.
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.getComponent() as? PackagesComponent }
        if (component == null) {
            val simpleName = PackagesComponent::class.java.simpleName
            error(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        // Fills the lateinit fields; reading viewModelFactory or amountFormatter before this
        // throws.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
    }

    private fun setupList() {
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = filterAdapter
        // Options follow enum declaration order, and each id is the constant's name.
        filterAdapter.setItems(
            TransactionsListFilterTypeState.entries.map {
                PackageTransactionsFilterItem(
                    it.name,
                    amountFormatter.getTypeLabel(it).toString()
                )
            }
        )
    }

    private fun createFilterAdapter(): FilterRadioAdapter = FilterRadioAdapter(
        { itemId ->
            selectFilterType(itemId)
            // Runs after the selection is stored, so the shared view model already holds the
            // choice when the sheet closes.
            dismissParentBottomSheet()
        },
        viewModel.getSelectedFilter().filterType?.name,
    )

    private fun selectFilterType(
        itemId: String
    ) {
        // valueOf throws on an unknown name, but ids only come from the enum names set in
        // setupList.
        viewModel.selectFilterType(
            TransactionsListFilterTypeState.valueOf(
                itemId
            )
        )
    }
}
