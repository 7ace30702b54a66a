/*
 * Shows account cards from AccountsViewModel in a RecyclerView. In onAttach it looks for a
 * HelloWorldFragmentInjector, first among the root fragment's child fragments that are
 * ComponentProviders, then along the context chain. If neither has one, it throws. Injection must
 * finish before the view model is first read, because the viewModels factory lambda uses the
 * injected factory. onViewCreated then attaches the adapter and feeds it the accounts LiveData,
 * scoped to the view lifecycle.
 */
package com.calnono.one.helloworld.ui.feature.sample.onecomponents.cardview

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.quabevio.AccountCardSelectionAdapter
import component.ComponentProvider
import app.bindings.findRootFragment
import app.logging4.logDebug
import app.overview.AccountsViewModel
import app.viewmodel2.ViewModelFactory
import com.calnono.one.helloworld.ui.R
import com.calnono.one.helloworld.ui.databinding.FragmentAccountCardViewSampleBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import helloworld.di.HelloWorldFragmentInjector
import javax.inject.Inject

class AccountCardViewSampleFragment : Fragment(R.layout.fragment_account_card_view_sample) {

    /**
     * This is set only by bindings.inject(this) in onAttach, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val binding by FragmentViewBindingDelegate(this, FragmentAccountCardViewSampleBinding::class.java)

    private val adapter = AccountCardSelectionAdapter()

    /**
     * The delegate is lazy, so the factory lambda runs at the first access in observeState, which
     * comes after onAttach has injected viewModelFactory.
     */
    private val viewModel: AccountsViewModel by viewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Bindings are searched among the fragments first, then along the context chain.
        var bindings: HelloWorldFragmentInjector? = findRootFragment(this).childFragmentManager.fragments
            .asSequence()
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? HelloWorldFragmentInjector }
        // A null here means no child of the root fragment provides a component of this type, so
        // the search falls back to the contexts.
        if (bindings == null) {
            logDebug(
                "DaggerBindings",
                "Binding " + HelloWorldFragmentInjector::class.java.simpleName +
                    " not found in the Fragment hierarchy, trying in the Context hierarchy."
            )
            val baseContext = requireContext()
            // The sequence starts at the fragment's context and unwraps each ContextWrapper's
            // baseContext until it reaches a non-wrapper, then appends the application context
            // last. firstNotNullOfOrNull stops at the first context whose component has the right
            // type.
            bindings = (generateSequence(baseContext) { (it as? ContextWrapper)?.baseContext } + baseContext.applicationContext)
                .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? HelloWorldFragmentInjector }
            logDebug(
                "DaggerBindings",
                "Binding " + HelloWorldFragmentInjector::class.java.simpleName + (if (bindings == null) " not" else "") +
                    " found in the Context hierarchy" +
                    (if (bindings != null) ": " + bindings.javaClass.simpleName else ".")
            )
            // After this throw, the compiler treats bindings as non-null, which lets the inject
            // call below compile.
            if (bindings == null) {
                throw IllegalStateException(
                    "Unable to find bindings for " + HelloWorldFragmentInjector::class.java.simpleName +
                        " in the Context hierarchy."
                )
            }
        } else {
            logDebug(
                "DaggerBindings",
                "Binding " + HelloWorldFragmentInjector::class.java.simpleName + " found in the Fragment hierarchy: " +
                    bindings.javaClass.simpleName + "."
            )
        }
        bindings.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeState()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The qualified this is needed because inside apply, a plain adapter refers to the
            // RecyclerView's own adapter property.
            adapter = this@AccountCardViewSampleFragment.adapter
        }
    }

    private fun observeState() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not stack a second observer.
        viewModel.getAccounts().observe(viewLifecycleOwner) {
            // Item clicks are ignored in this sample.
            adapter.updateItems(it) { }
        }
    }

    companion object {
        val TAG: String = AccountCardViewSampleFragment::class.java.simpleName
    }
}
