/*
 * Shows a tooltip's text and a row of option buttons inside a tooltip dialog. onAttach finds a
 * HelloWorldFragmentInjector and injects this fragment, which must happen before onViewCreated
 * uses viewModelFactory. onViewCreated then gets TooltipSampleViewModel, copies the "MY_ARG_KEY"
 * argument into its text, and binds that text and the options from createOptions(3) to the layout.
 * Clicking an option shows a toast with that option's position.
 */
package com.calnono.one.helloworld.ui.feature.sample.dialog.tooltip

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.calnono.one.helloworld.ui.databinding.FragmentTooltipContentBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.view.list.OperativeSummaryButtons
import com.calnono.one.presentation.view.list.OperativeSummaryButtonsAdapter
import app.common.view.showToast
import components.ComponentLookup
import component.ComponentProvider
import helloworld.di.HelloWorldFragmentInjector
import javax.inject.Inject
import kotlin.collections.CollectionsKt as w_2
import app.logging4.Logger2.log
import app.resourceids.ResourceIds
import app.tooltip.TooltipSampleViewModel
import app.viewmodel2.ViewModelFactory

class TooltipContentFragment : Fragment(ResourceIds.fragment_tooltip_content) {

    companion object {
        private const val TAG = "TooltipDialogSampleFragment"
    }

    private val binding by FragmentViewBindingDelegate(this, FragmentTooltipContentBinding::class.java)

    /**
     * This is lateinit and set only in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: TooltipSampleViewModel

    /**
     * This is filled by component.inject(this) in onAttach, which runs before onViewCreated reads
     * it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Dagger bindings are looked up in the fragment hierarchy first, then in the context hierarchy.
        var component: HelloWorldFragmentInjector? =
            w_2.i0(ComponentLookup.findRootFragment(this).childFragmentManager.fragments)
                .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? HelloWorldFragmentInjector }
        // firstNotNullOfOrNull returns the first fragment whose provideComponent() result is a
        // HelloWorldFragmentInjector, so null means no fragment matched.
        if (component == null) {
            log(
                "DaggerBindings",
                "Binding ${HelloWorldFragmentInjector::class.java.simpleName}" +
                    " not found in the Fragment hierarchy, trying in the Context hierarchy."
            )
            val hostContext = cb()
            // The chain starts at hostContext and unwraps ContextWrapper.baseContext at each step.
            // It stops when a context is not a wrapper, and applicationContext is added last. For
            // example, with an Activity wrapping a base context, the Activity is checked first,
            // then its base, then the application.
            component = (generateSequence(hostContext) { (it as? ContextWrapper)?.baseContext } +
                hostContext.applicationContext)
                .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? HelloWorldFragmentInjector }
            log(
                "DaggerBindings",
                "Binding ${HelloWorldFragmentInjector::class.java.simpleName}" +
                    (if (component == null) " not" else "") +
                    " found in the Context hierarchy" +
                    (if (component != null) ": ${component.javaClass.simpleName}" else ".")
            )
            // checkNotNull throws IllegalStateException when no component was found, and it
            // smart-casts component to non-null for the inject call below.
            checkNotNull(component) {
                "Unable to find bindings for ${HelloWorldFragmentInjector::class.java.simpleName} in the Context hierarchy."
            }
        } else {
            log(
                "DaggerBindings",
                "Binding ${HelloWorldFragmentInjector::class.java.simpleName} found in the Fragment hierarchy: " +
                    "${component.javaClass.simpleName}."
            )
        }
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The provider is scoped to this fragment, so the ViewModel outlives view recreation.
        viewModel = ViewModelProvider(this, viewModelFactory).get(TooltipSampleViewModel::class)
        // With no arguments the text keeps its earlier value. With arguments but no "MY_ARG_KEY"
        // string, it becomes "DefaultValue".
        arguments?.let {
            viewModel.text = it.getString("MY_ARG_KEY", "DefaultValue")
        }
        binding.apply {
            tooltipText.text = viewModel.text
            summaryButtons.setItems(
                viewModel.createOptions(3),
                object : OperativeSummaryButtonsAdapter.OperativeSummaryClickListener {
                    // position is the index of the clicked option, and it is passed straight into
                    // the toast text.
                    override fun onItemClick(position: Int) {
                        showToast(
                            this@TooltipContentFragment,
                            "Option clicked! / Position: $position"
                        )
                    }
                },
                OperativeSummaryButtons.Theme.LIGHT
            )
        }
    }
}
