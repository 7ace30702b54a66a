/*
 * Shows a vertical list from RandomItemsViewModel through a delegate adapter made of three item
 * adapters, and shows a toast when an item is clicked. In onAttach it finds a
 * HelloWorldFragmentInjector and lets it fill the three lateinit fields. onViewCreated must create
 * the adapter before it starts observing, because the observer writes into listDelegateAdapter.
 * Items arrive only while the view lifecycle is active.
 */
package com.calnono.one.helloworld.ui.feature.sample.recycler.delegates.simple

import app.list.delegates.ListDelegateAdapter
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnono.one.helloworld.ui.databinding.FragmentDelegatesRecyclerSampleBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import component.ComponentProvider
import components.findHostFragment
import adapters.BannerDelegateAdapter
import adapters.ImageTextDelegateAdapter
import adapters.SummaryDelegateAdapter
import app.common.view.showToast
import helloworld.HelloWorldLayouts
import helloworld.di.HelloWorldFragmentInjector
import app.resources5.LocalizedStrings as StringLoader
import com.calnono.one.pl.blik.contactless.ui.extensions.logMessage
import app.helloworld.navigation.HelloWorldNavigator
import app.viewmodel2.ViewModelFactory

class DelegatesRecyclerSampleFragment : Fragment(HelloWorldLayouts.fragmentDelegatesRecyclerSample) {

    /**
     * The three lateinit fields are set by injector.inject in onAttach; reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var navigator: HelloWorldNavigator
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var stringLoader: StringLoader

    /**
     * Lazy: the factory lambda is first read when viewModel is accessed in onViewCreated, after
     * injection has happened.
     */
    private val viewModel by viewModels<RandomItemsViewModel> { viewModelFactory }
    private val binding by FragmentViewBindingDelegate(this, FragmentDelegatesRecyclerSampleBinding::class.java)

    private lateinit var listDelegateAdapter: ListDelegateAdapter

    override fun onAttach(context: Context) {
        // super.onAttach runs first so that requireContext and the fragment managers are available
        // to the search below.
        super.onAttach(context)
        // The injector is searched among the host fragment's children first, then along the context chain.
        var injector = findHostFragment(this).childFragmentManager.fragments.reversed()
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? HelloWorldFragmentInjector }
        // No child fragment of the host offered the injector, so the search falls back to
        // contexts.
        if (injector == null) {
            logMessage(
                "DaggerBindings",
                "Binding ${HelloWorldFragmentInjector::class.java.simpleName} not found in the Fragment hierarchy, trying in the Context hierarchy."
            )
            val hostContext = requireContext()
            // The sequence walks baseContext while each context is a ContextWrapper and stops at
            // the first one that is not, then tries the application context last. For example: the
            // Activity, then its base context, then the application.
            injector = generateSequence(hostContext) { (it as? ContextWrapper)?.baseContext }
                .plus(hostContext.applicationContext)
                .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? HelloWorldFragmentInjector }
            logMessage(
                "DaggerBindings",
                "Binding ${HelloWorldFragmentInjector::class.java.simpleName}${if (injector == null) " not" else ""} found in the Context hierarchy${if (injector != null) ": " + injector.javaClass.simpleName else "."}"
            )
            // Throws IllegalStateException when no injector was found, and otherwise lets the
            // compiler treat injector as non-null for the inject call.
            checkNotNull(injector) {
                "Unable to find bindings for ${HelloWorldFragmentInjector::class.java.simpleName} in the Context hierarchy."
            }
        } else {
            logMessage(
                "DaggerBindings",
                "Binding ${HelloWorldFragmentInjector::class.java.simpleName} found in the Fragment hierarchy: ${injector.javaClass.simpleName}."
            )
        }
        // Fills navigator, viewModelFactory and stringLoader, which setRecycler and the viewModel
        // delegate depend on.
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setRecycler must run before observeItems, or the first emission would hit an
        // uninitialized listDelegateAdapter.
        setRecycler()
        observeItems()
    }

    /**
     * All three item adapters share the same stringLoader and the same click callback.
     */
    private fun setRecycler() {
        listDelegateAdapter = ListDelegateAdapter(
            arrayOf(
                BannerDelegateAdapter(stringLoader, ::onItemClickListener),
                ImageTextDelegateAdapter(stringLoader, ::onItemClickListener),
                SummaryDelegateAdapter(stringLoader, ::onItemClickListener)
            )
        )
        with(binding.recyclerView) {
            // LinearLayoutManager defaults to a vertical list.
            layoutManager = LinearLayoutManager(context)
            adapter = listDelegateAdapter
        }
    }

    private fun observeItems() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so no
        // list is sent to a stale binding.
        viewModel.itemsLiveData.observe(viewLifecycleOwner) { items ->
            listDelegateAdapter.k(items)
        }
    }

    private fun onItemClickListener(position: Int) {
        // The position is shifted to one-based for display, so position 0 shows "Item 1 clicked!".
        showToast("Item ${position + 1} clicked!")
    }

    companion object {
        private const val TAG = "HelloWorldRecyclerDelegatesSampleFragment"

        /**
         * Exposes the private TAG constant.
         */
        fun getTag() = TAG
    }
}
