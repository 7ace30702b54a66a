/*
 * Shows every transaction period option as a radio list in a bottom sheet and stores the tapped
 * one in the shared filters view model. onAttach injects the fields from the application
 * component. It must run before the view model or adapter is touched, because both read injected
 * fields. onViewCreated fills the list. A tap calls selectPeriod, which updates the view model and
 * then closes the enclosing bottom sheet.
 */
package com.calnono.one.pl.transfer.packages.ui.transactions.list.filters

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.filter3.FilterRadioAdapter
import component.ComponentProvider
import app.resources5.LocalizedStrings
import app.transaction.mapping.TransactionFilterLabels
import app.viewmodel2.ViewModelFactory
import com.calnono.one.components.extension.dismissParentBottomSheet
import com.calnono.one.pl.transfer.packages.domain.model.transactions.filters.TransactionsListFilterPeriodState
import com.calnono.one.pl.transfer.packages.ui.R
import com.calnono.one.pl.transfer.packages.ui.databinding.FragmentBottomSheetTransactionsListFilterPeriodTypeBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import javax.inject.Inject
import nJ.PackagesComponent
import packages.filter.PackageTransactionsFilterItem

class PackageTransactionsListFilterPeriodTypeBottomSheetFragment : Fragment(R.layout.fragment_bottom_sheet_transactions_list_filter_period_type) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var transactionsListFilterMapper: TransactionFilterLabels

    private val binding by FragmentViewBindingDelegate(
        this,
        FragmentBottomSheetTransactionsListFilterPeriodTypeBinding::class.java
    )

    /**
     * Scoped to the parent of the parent fragment, so sibling filter screens under it share one
     * instance and one selection. requireParentFragment throws if either level is missing.
     */
    private val viewModel by viewModels<PackageTransactionsListFiltersViewModel>(
        ownerProducer = { requireParentFragment().requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    /**
     * Created once per fragment instance on first use, so the preselected name is the period
     * chosen at that moment. A null periodType passes a null name.
     */
    private val adapter: FilterRadioAdapter by lazy {
        viewModel.getSelectedFilter().periodType.run { FilterRadioAdapter(::selectPeriod, this?.name) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context provides the component that injects this fragment
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component() as? PackagesComponent }
        // If the application context is not a ComponentProvider, or its component is not a
        // PackagesComponent, attaching fails with an IllegalStateException.
        if (component == null) {
            val simpleName = PackagesComponent::class.java.simpleName
            error(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // Each item's id is the enum constant's name, which selectPeriod turns back into the
        // constant. Its label comes from the mapper.
        adapter.setItems(TransactionsListFilterPeriodState.values().map {
            PackageTransactionsFilterItem(it.name, transactionsListFilterMapper.getPeriodLabel(it).toString())
        })
    }

    private fun selectPeriod(itemId: String) {
        // valueOf throws IllegalArgumentException for an id that matches no constant name.
        with(TransactionsListFilterPeriodState.valueOf(itemId)) {
            viewModel.selectPeriodType(this)
            // Runs after the view model update, so the selection is stored before the sheet goes
            // away.
            dismissParentBottomSheet()
        }
    }
}
