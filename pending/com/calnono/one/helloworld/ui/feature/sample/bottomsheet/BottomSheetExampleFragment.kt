/*
 * Shows a bottom sheet's content: two texts and two buttons, all read from a view model owned by
 * the grandparent fragment. In onAttach it finds an injector that fills viewModelFactory and
 * stringLoader. This must happen first, because the lazy viewModel is first read in onViewCreated
 * and needs the factory to create it. A button click dismisses the parent
 * BottomSheetDialogFragment and then runs the stored action.
 */
package com.calnono.one.helloworld.ui.feature.sample.bottomsheet

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.calnono.one.components.databinding.FragmentBottomSheetExampleBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import helloworld.di.HelloWorldFragmentInjector
import component.ComponentProvider
import hierarchy.rootFragment
import app.logging4.Logger2.log
import ui.resources2.LayoutIds
import app.resources5.LocalizedStrings
import app.common.view.setDefaultThrottledClickListener
import app.viewmodel2.ViewModelFactory

class BottomSheetExampleFragment : Fragment(LayoutIds.bottom_sheet_content) {

    /**
     * Set from outside through the injector in onAttach; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var stringLoader: LocalizedStrings

    private val binding by FragmentViewBindingDelegate(this, FragmentBottomSheetExampleBinding::class.java)

    /**
     * The owner is two levels up, so this view model outlives this fragment and is shared with
     * anything using the same owner and class. Each requireParentFragment throws
     * IllegalStateException when that level has no parent fragment.
     */
    private val viewModel by viewModels<BottomSheetExampleViewModel>(
        ownerProducer = {
            requireParentFragment().requireParentFragment()
        },
        factoryProducer = { viewModelFactory },
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Look for the injector among the root fragment's children first, then along the Context chain.
        var injector = rootFragment(this).childFragmentManager.fragments.asSequence()
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? HelloWorldFragmentInjector }

        // Fallback search: walk the ContextWrapper chain from this fragment's context through
        // baseContext until a context is not a wrapper, then try the application context last. For
        // example: activity, then its base context, then the application.
        if (injector == null) {
            log("DaggerBindings", "Binding ${HelloWorldFragmentInjector::class.java.simpleName} not found in the Fragment hierarchy, trying in the Context hierarchy.")
            val fragmentContext = requireContext()
            injector = (generateSequence(fragmentContext) { (it as? ContextWrapper)?.baseContext } + fragmentContext.applicationContext)
                .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? HelloWorldFragmentInjector }
            log("DaggerBindings", "Binding ${HelloWorldFragmentInjector::class.java.simpleName}${if (injector == null) " not" else ""} found in the Context hierarchy${if (injector != null) ": ${injector.javaClass.simpleName}" else "."}")

            // Throws IllegalStateException when no provider is found, so attaching fails at once.
            // It also smart-casts injector to non-null for the inject call.
            checkNotNull(injector) { "Unable to find bindings for ${HelloWorldFragmentInjector::class.java.simpleName} in the Context hierarchy." }
        } else {
            log("DaggerBindings", "Binding ${HelloWorldFragmentInjector::class.java.simpleName} found in the Fragment hierarchy: ${injector.javaClass.simpleName}.")
        }
        // Reached on both search paths, before onViewCreated touches viewModel.
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindTexts()
        bindButtons()
    }

    private fun bindTexts() {
        // A blank value ("" or only whitespace) hides the view and leaves its text untouched; only
        // a non-blank value is assigned.
        binding.descriptionView.isVisible = viewModel.title.isNotBlank()
        if (viewModel.title.isNotBlank()) {
            binding.descriptionView.text = viewModel.title
        }

        binding.titleView.isVisible = viewModel.subtitle.isNotBlank()
        if (viewModel.subtitle.isNotBlank()) {
            binding.titleView.text = viewModel.subtitle
        }
    }

    private fun bindButtons() {
        // Both labels must be non-blank. If either is blank, neither button gets text or a click
        // listener, and their visibility is left as the layout sets it.
        if (viewModel.primaryButtonText.isNotBlank() && viewModel.secondaryButtonText.isNotBlank()) {
            binding.primaryButton.text = viewModel.primaryButtonText
            binding.primaryButton.setDefaultThrottledClickListener {
                // The sheet is dismissed before the action runs. A null action makes the click
                // only dismiss.
                dismissParentSheet()
                viewModel.primaryAction?.invoke()
            }

            binding.secondaryButton.text = viewModel.secondaryButtonText
            binding.secondaryButton.setDefaultThrottledClickListener {
                dismissParentSheet()
                viewModel.secondaryAction?.invoke()
            }
        }
    }

    /**
     * Throws ClassCastException if the direct parent is not a BottomSheetDialogFragment.
     * dismissAllowingStateLoss lets the dismissal go ahead even after the state was saved.
     */
    private fun dismissParentSheet() {
        (requireParentFragment() as BottomSheetDialogFragment).dismissAllowingStateLoss()
    }
}
