/*
 * Shows a bottom sheet with a title and a list of selectable options, both taken from a view model
 * owned by the grandparent fragment. onAttach injects the view model factory and string loader
 * from the application's accounts component. onViewCreated then fills in the title and builds the
 * list adapter. The view model is created lazily on its first read in setupRecycler, which comes
 * after injection, so the factory is set by then.
 */
package com.calnono.one.accounts.ui.feature.beldatix

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.accounts.di.AccountsComponent
import component.ComponentProvider
import app.resources5.LocalizedStrings
import app.resources.ResourceIds
import app.selection2.ItemSelectionList
import app.viewmodel2.ViewModelFactory
import com.calnono.one.accounts.ui.R
import com.calnono.one.accounts.ui.databinding.FragmentAccountsHomeDomicileBottomSheetBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import javax.inject.Inject

class DomicileBottomSheetFragment :
    Fragment(R.layout.fragment_accounts_home_domicile_bottom_sheet) {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var stringLoader: LocalizedStrings

    // The view model is shared with the grandparent fragment.
    private val viewModel: BeldaTixViewModel by
        viewModels(
            ownerProducer = { requireParentFragment().requireParentFragment() },
            factoryProducer = { viewModelFactory },
        )

    private val binding by
        FragmentViewBindingDelegate(
            this,
            FragmentAccountsHomeDomicileBottomSheetBinding::class.java,
        )

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Looks up the accounts component exposed by the application and injects this fragment.
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? AccountsComponent }
            ?: run {
                val simpleName = AccountsComponent::class.java.simpleName
                // error throws IllegalStateException, so attaching fails when the application
                // context is not a ComponentProvider or its component is not an AccountsComponent.
                // The sequence holds only that one context, so no other context is tried.
                error(
                    "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                        "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
                )
            }
        // Must run before viewModel is first read, because factoryProducer returns the injected
        // viewModelFactory.
        component.inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupTitle()
        setupRecycler()
    }

    private fun setupTitle() {
        binding.title.text =
            stringLoader.getString(ResourceIds.accounts_beldaTix_domicile_title)
    }

    private fun setupRecycler() {
        binding.list.apply {
            layoutManager = LinearLayoutManager(context)
            // This is the first read of viewModel. Resolving its owner calls requireParentFragment
            // twice, which throws IllegalStateException unless this fragment sits two levels below
            // another fragment. The adapter gets the value onOptionSelected holds right now, so
            // the grandparent must assign it before this view is created.
            val optionsAdapter = ItemSelectionList(stringLoader, viewModel.onOptionSelected, viewModel.options)
            adapter = optionsAdapter
        }
    }
}
