/*
 * Shows a horizontal list of transactions from a TransactionsViewModel. onAttach injects
 * viewModelFactory, and onViewCreated then builds the view model with that factory, attaches the
 * adapter to the RecyclerView and starts observing. Each emitted list replaces the adapter's items
 * while the view is alive. Injection must run before onViewCreated, because the lateinit factory
 * is read there and an unset one would throw.
 */
package com.calnono.one.helloworld.ui.feature.sample.onecomponents.cardview

import app.quabevio.PastTransferSelectionAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import bindings.requireBindings
import com.calnono.one.helloworld.ui.R
import com.calnono.one.helloworld.ui.databinding.FragmentPastTransferCardViewSampleBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import helloworld.di.HelloWorldFragmentInjector
import javax.inject.Inject
import app.overview.TransactionsViewModel
import app.viewmodel2.ViewModelFactory

class PastTransferCardViewSampleFragment : Fragment(R.layout.fragment_past_transfer_card_view_sample) {

    private val binding by FragmentViewBindingDelegate(this, FragmentPastTransferCardViewSampleBinding::class.java)

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val adapter = PastTransferSelectionAdapter()
    private lateinit var viewModel: TransactionsViewModel

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so a
        // recreated view never keeps a stale observer.
        viewModel.transactions.observe(viewLifecycleOwner) { list ->
            // Item selection is not handled in this sample
            adapter.updateItems(list) { }
        }
    }

    private fun setupRecycler() {
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks the injector up in the fragment hierarchy first, then in the context chain
        requireBindings<HelloWorldFragmentInjector>().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping the provider to this fragment returns the same view model instance while the
        // fragment survives, even across view re-creation.
        viewModel = ViewModelProvider(this, viewModelFactory).get(TransactionsViewModel::class)
        setupRecycler()
        observeViewModel()
    }

    companion object {
        val tag: String get() = TAG

        private val TAG = "PastTransferCardViewSampleFragment"
    }
}
