package com.calnono.one.helloworld.ui.feature.sample.recycler.android.simple

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import bindings.BindingsHolder
import bindings.hostFragment
import com.calnono.one.helloworld.ui.R
import com.calnono.one.helloworld.ui.databinding.FragmentSimpleRecyclerSampleBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import app.common.view.showToast
import helloworld.di.HelloWorldFragmentInjector
import javax.inject.Inject
import app.logging4.Logger2 as Logger
import app.helloworld.navigation.HelloWorldNavigator
import app.simplelist.SimpleRecyclerAdapter
import app.simplelist.SimpleRecyclerItem
import app.viewmodel2.ViewModelFactory

/**
 * A fragment that displays a list of options using a RecyclerView.
 *
 * This fragment serves as an example of how to integrate a ViewModel with a RecyclerView
 * to display and handle user interactions with a list of items.
 */
class SimpleRecyclerSampleFragment : Fragment(R.layout.fragment_simple_recycler_sample) {

    @Inject
    lateinit var helloWorldNavigator: HelloWorldNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val binding by FragmentViewBindingDelegate(this, FragmentSimpleRecyclerSampleBinding::class.java)

    /**
     * The ViewModel, created through the injected factory.
     */
    private val viewModel: SampleViewModel by viewModels { viewModelFactory }

    /** Creates an adapter which will show a list of simple items. */
    private val adapter = SimpleRecyclerAdapter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        /**
         * Inject into the fragment by searching for the injector first among the host's child
         * fragments and then in the Context hierarchy.
         */
        var injector: HelloWorldFragmentInjector? = hostFragment().childFragmentManager.fragments.reversed()
            .firstNotNullOfOrNull { (it as? BindingsHolder)?.bindings as? HelloWorldFragmentInjector }
        // Child fragments are searched newest first, so the last-added holder exposing the
        // injector wins; the Context chain is only tried when none does.
        if (injector == null) {
            Logger.log(
                "DaggerBindings",
                "Binding " + HelloWorldFragmentInjector::class.java.simpleName +
                    " not found in the Fragment hierarchy, trying in the Context hierarchy."
            )
            val currentContext = requireContext()
            // Walks each ContextWrapper down to its base context, then tries the application
            // context last.
            injector = (generateSequence(currentContext) { (it as? ContextWrapper)?.baseContext } + currentContext.applicationContext)
                .firstNotNullOfOrNull { (it as? BindingsHolder)?.bindings as? HelloWorldFragmentInjector }
            Logger.log(
                "DaggerBindings",
                "Binding " + HelloWorldFragmentInjector::class.java.simpleName +
                    (if (injector == null) " not" else "") + " found in the Context hierarchy" +
                    (if (injector != null) ": " + injector.javaClass.simpleName else ".")
            )
            // Fails the attach with an IllegalStateException when no injector exists; past this
            // point the compiler treats injector as non-null.
            checkNotNull(injector) {
                "Unable to find bindings for " + HelloWorldFragmentInjector::class.java.simpleName +
                    " in the Context hierarchy."
            }
        } else {
            Logger.log(
                "DaggerBindings",
                "Binding " + HelloWorldFragmentInjector::class.java.simpleName +
                    " found in the Fragment hierarchy: " + injector.javaClass.simpleName + "."
            )
        }
        // Must run before viewModel is first read, because the viewModels factory lambda reads
        // viewModelFactory, which throws while uninitialized.
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before observing, so any list pushed by the observer lands in a
        // RecyclerView that already shows it.
        setupRecycler()
        observeOptions()
    }

    /**
     * Sets up the observer to receive LiveData from the ViewModel.
     */
    private fun observeOptions() {
        // viewLifecycleOwner drops the observer when the view is destroyed, so a recreated view
        // does not add a second one.
        viewModel.options.observe(viewLifecycleOwner, ::submitOptions)
    }

    /**
     * Submits the list of options to the adapter.
     *
     * @param options The list of `SimpleRecyclerItem` objects to be displayed in the RecyclerView.
     */
    private fun submitOptions(options: List<SimpleRecyclerItem>) {
        adapter.updateItems(options, ::onOptionClicked)
    }

    /**
     * Handles the click event for each option in the list.
     *
     * @param position The position of the clicked item in the list.
     */
    private fun onOptionClicked(position: Int) {
        // Positions are zero-based; position 0 shows "Position clicked: 1".
        showToast("Position clicked: ${position + 1}")
    }

    /**
     * Sets up the RecyclerView with a LinearLayoutManager and the adapter.
     *
     * This method is called to initialize the RecyclerView in the fragment's view.
     */
    private fun setupRecycler() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // Qualified because inside apply, plain adapter means the RecyclerView's own property.
            adapter = this@SimpleRecyclerSampleFragment.adapter
        }
    }

    companion object {
        val TAG = "HelloWorldRecyclerSimpleSampleFragment"
    }
}
