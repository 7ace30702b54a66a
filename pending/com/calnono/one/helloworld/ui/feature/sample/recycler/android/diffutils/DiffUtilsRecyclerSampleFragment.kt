/*
 * Shows the view model's expandable items in a RecyclerView and sends button and item events back
 * to the view model. onAttach runs injection, which sets the view model factory before
 * onViewCreated first reads the lazily created view model. onViewCreated then wires the two
 * buttons, attaches the adapter and starts observing. Each emitted list goes to the adapter with
 * callbacks that toggle an item by position or show its position in a toast.
 */
package com.calnono.one.helloworld.ui.feature.sample.recycler.android.diffutils

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnono.one.helloworld.ui.R
import com.calnono.one.helloworld.ui.databinding.FragmentSimpleDiffutilsRecyclerSampleBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import componentprovider.ComponentLookup
import helloworld.di.HelloWorldFragmentInjector
import app.common.view.setDefaultThrottledClickListener
import app.common.view.showToast
import faq.list.FaqAdapter
import javax.inject.Inject
import app.helloworld.navigation.HelloWorldNavigator
import app.viewmodel2.ViewModelFactory

class DiffUtilsRecyclerSampleFragment : Fragment(R.layout.fragment_simple_diffutils_recycler_sample) {

    companion object {
        val TAG = "HelloWorldRecyclerSimpleSampleFragment"
    }

    @Inject
    lateinit var helloWorldNavigator: HelloWorldNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Created on first access through the injected factory, so it must not be read before inject
     * has run in onAttach.
     */
    private val viewModel: DiffUtilsRecyclerSampleViewModel by viewModels { viewModelFactory }

    private val binding by FragmentViewBindingDelegate(this, FragmentSimpleDiffutilsRecyclerSampleBinding::class.java)

    /**
     * Created once per fragment instance, so the same adapter is reattached whenever the view is
     * recreated.
     */
    private val adapter = FaqAdapter()

    private fun setupClickListeners() {
        with(binding) {
            secondButton.setDefaultThrottledClickListener { viewModel.expandAll() }
            firstButton.setDefaultThrottledClickListener { viewModel.collapseAll() }
        }
    }

    private fun observeItems() {
        viewModel.items.observe(viewLifecycleOwner) { items ->
            adapter.submit(items,
                onToggle = { pos -> viewModel.toggleItem(pos) },
                onLongClick = { pos -> showToast("Position clicked: ${pos + 1}") }
            )
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DiffUtilsRecyclerSampleFragment.adapter
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ComponentLookup.find<HelloWorldFragmentInjector>(this)
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        setupRecyclerView()
        observeItems()
    }
}
