/*
 * Lists the transaction types offered by the filters view model as a radio list in a bottom sheet
 * and stores the chosen type back into that view model. onAttach injects the factory and label
 * formatter from the application's PackagesComponent, which must come before the view model or
 * adapter is first used. onViewCreated fills the list, and a tap turns the item id back into an
 * enum value, saves it and closes the enclosing sheet.
 */
package com.calnono.one.pl.transfer.packages.ui.transactions.list.filters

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
import component.ComponentProvider
import app.filter3.FilterRadioAdapter
import packages.filter.PackageTransactionsFilterItem
import app.transaction.mapping.TransactionFilterLabels
import nJ.PackagesComponent
import javax.inject.Inject
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class PackageTransactionsListFilterTransactionTypeBottomSheetFragment : Fragment(LayoutIds.transactionTypeLayout) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var navigator: LocalizedStrings

    @Inject
    lateinit var formatter: TransactionFilterLabels

    private val binding by FragmentViewBindingDelegate(
        this,
        FragmentBottomSheetTransactionsListFilterTransactionTypeBinding::class.java
    )

    // The filters view model is shared with the grandparent fragment.
    private val viewModel: PackageTransactionsListFiltersViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() },
        factoryProducer = { viewModelFactory }
    )

    /**
     * Created once, on first access in setupList, so the preselected type is read from the current
     * filter at that point and reused if the view is rebuilt; a null type leaves nothing selected.
     */
    private val adapter: FilterRadioAdapter by lazy {
        FilterRadioAdapter(
            ::handleItemSelected,
            viewModel.getSelectedFilter().transactionType?.name
        )
    }

    private fun setupList() {
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter

        // The choices come from the view model rather than from every enum value, and orEmpty
        // turns a null list into an empty radio list; the enum name is the item id so that
        // selectItem can parse it back.
        adapter.setItems(
            viewModel.getTransactionTypes().orEmpty().map {
                PackageTransactionsFilterItem(
                    it.name,
                    formatter.getTransactionTypeLabel(it).toString()
                )
            }
        )
    }

    /**
     * The filter is updated first, so the shared view model already holds the new type when the
     * parent sheet is dismissed.
     */
    private fun handleItemSelected(itemId: String) {
        selectItem(itemId)
        dismissParentBottomSheet()
    }

    private fun selectItem(itemId: String) {
        // Only the type changes, because copy leaves the other fields of the current filter
        // untouched.
        viewModel.updateSelectedFilter(
            viewModel.getSelectedFilter().copy(
                transactionType = TransactionsListFilterTransactionTypeState.valueOf(itemId)
            )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This yields null when the application is not a ComponentProvider or its component is not
        // a PackagesComponent, and in that case the exception below is thrown.
        val component = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.getComponent() }
            .filterIsInstance<PackagesComponent>()
            .firstOrNull()
        if (component == null) {
            val simpleName = PackagesComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for " + simpleName +
                    " in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<" +
                    simpleName + ">()`."
            )
        }
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
    }
}
