/*
 * Drives a sample screen that starts flows on a view model from form input and marks each flow's
 * outcome on labels. onAttach finds a HelloWorldFragmentInjector, first among the root fragment's
 * child fragments and then along the context chain, and injects the view model factory. The lazily
 * created viewModel needs that factory before its first use. onViewCreated clears the labels,
 * starts collecting the view model's state and wires the button. Each submit clears the labels
 * again and passes switch states and parsed times to the view model, whose emitted states then
 * restyle the labels.
 */
package com.calnono.one.helloworld.ui.feature.sample.flows

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setInvisible
import app.common.view.setVisible
import app.logging4.Logger2
import app.viewmodel2.ViewModelFactory
import bindings.ComponentLookup
import component.ComponentProvider
import com.calnono.one.helloworld.ui.R
import com.calnono.one.helloworld.ui.databinding.FragmentFlowsSectionBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import designsystem.ColorsR
import helloworld.di.HelloWorldFragmentInjector
import javax.inject.Inject
import kotlinx.coroutines.launch

class FlowsSectionFragment : Fragment(R.layout.fragment_flows_section) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created lazily on first access, so the factory must already be injected; onAttach runs
     * before onViewCreated, where the first access happens.
     */
    private val viewModel: FlowsSectionViewModel by viewModels { viewModelFactory }
    private val binding: FragmentFlowsSectionBinding by FragmentViewBindingDelegate(this, FragmentFlowsSectionBinding::class.java)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Look for the injector first among the fragments, then along the context chain
        var injector = ComponentLookup.rootFragment(this).childFragmentManager.fragments.reversed()
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component() as? HelloWorldFragmentInjector }
        // Child fragments are scanned newest first because of reversed(), and the first whose
        // component is a HelloWorldFragmentInjector wins; null here means none matched.
        if (injector == null) {
            Logger2.log(
                "DaggerBindings",
                "Binding " + HelloWorldFragmentInjector::class.java.simpleName +
                    " not found in the Fragment hierarchy, trying in the Context hierarchy.",
            )
            val hostContext = requireContext()
            // The sequence follows baseContext while each context is a ContextWrapper, stops at
            // the first non-wrapper, and then appends the application context as a last candidate.
            injector = (generateSequence(hostContext) { (it as? ContextWrapper)?.baseContext } + hostContext.applicationContext)
                .firstNotNullOfOrNull { (it as? ComponentProvider)?.component() as? HelloWorldFragmentInjector }
            Logger2.log(
                "DaggerBindings",
                "Binding " + HelloWorldFragmentInjector::class.java.simpleName + (if (injector == null) " not" else "") +
                    " found in the Context hierarchy" +
                    (if (injector != null) ": " + injector.javaClass.simpleName else "."),
            )
            // Throws IllegalStateException when neither search found an injector, so the fragment
            // cannot finish attaching without bindings.
            checkNotNull(injector) {
                "Unable to find bindings for " + HelloWorldFragmentInjector::class.java.simpleName +
                    " in the Context hierarchy."
            }
        } else {
            Logger2.log(
                "DaggerBindings",
                "Binding " + HelloWorldFragmentInjector::class.java.simpleName + " found in the Fragment hierarchy: " +
                    injector.javaClass.simpleName + ".",
            )
        }
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Labels start invisible so that only outcomes reported by the state collector appear.
        hideResults()
        listenToFlowState()

        binding.actionButton.setDefaultThrottledClickListener {
            submitForm()
        }
    }

    private fun listenToFlowState() {
        // Reads the delegate's binding once, so the collector keeps using the views that existed
        // when collection started.
        val binding = binding
        lifecycleScope.launch {
            // flowWithLifecycle collects only while the lifecycle is at least STARTED, cancelling
            // on stop and restarting on the next start.
            viewModel.state.flowWithLifecycle(lifecycle).collect { state ->
                when (state) {
                    FlowsSectionViewModel.UiState.Idle -> hideResults()
                    FlowsSectionViewModel.UiState.Loading -> {
                        binding.fourthLabel.setVisible()
                        binding.fourthLabel.styleAsKo()
                    }
                    is FlowsSectionViewModel.UiState.Success -> when (state.flow) {
                        1 -> binding.firstLabel.styleAsOk()
                        2 -> binding.sixthLabel.styleAsOk()
                        3 -> binding.eighthLabel.styleAsOk()
                    }
                    is FlowsSectionViewModel.UiState.FlowError -> when (state.flow) {
                        1 -> binding.firstLabel.styleAsKo()
                        2 -> binding.sixthLabel.styleAsKo()
                        3 -> binding.eighthLabel.styleAsKo()
                    }
                }
            }
        }
    }

    private fun submitForm() {
        // Clearing first hides the outcomes of the previous run before the new one reports.
        hideResults()
        // Any text that toLong cannot parse, including an empty field, becomes 0; for example "12"
        // gives 12 and "abc" gives 0.
        viewModel.launch(
            wantsNumber = binding.firstSwitch.isChecked,
            wantsNumbers = binding.secondSwitch.isChecked,
            firstTime = try { binding.firstInput.text.toString().toLong() } catch (e: Throwable) { 0L },
            secondTime = try { binding.secondInput.text.toString().toLong() } catch (e: Throwable) { 0L },
            thirdTime = try { binding.thirdInput.text.toString().toLong() } catch (e: Throwable) { 0L },
        )
    }

    private fun hideResults() {
        binding.firstLabel.setInvisible()
        binding.sixthLabel.setInvisible()
        binding.eighthLabel.setInvisible()
        binding.fourthLabel.setInvisible()
    }

    /**
     * Also makes the label visible, so a styled result shows even after hideResults has hidden it.
     */
    private fun TextView.styleAsKo() {
        setVisible()
        text = "KO"
        setBackgroundResource(ColorsR.koBackground)
    }

    private fun TextView.styleAsOk() {
        setVisible()
        text = "OK"
        setBackgroundResource(ColorsR.okBackground)
    }

    companion object {
        private const val TAG = "FlowsSectionFragment"
    }
}
