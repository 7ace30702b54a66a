/*
 * A sample screen that drives a shared step progress bar and a summary list from user input.
 * onAttach finds an injector in the fragment tree or the Context chain and fills the injected
 * fields, which must happen before onViewCreated touches the view model or the managers.
 * onViewCreated sets up the top bar and progress bar, wires four buttons and fills in default
 * values. Button taps ask the view model for observable results, and handleState and showStep turn
 * those results into progress updates or an error dialog. The three switches are read at each
 * update to decide animation and which bounds are shown.
 */
package com.calnono.one.helloworld.ui.feature.sample.toolbar

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import bindings.BindingsHolder
import bindings.rootFragment
import com.calnono.one.helloworld.ui.R
import com.calnono.one.helloworld.ui.databinding.FragmentToolbarOperativeSampleBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.manager.toolbar.OneTopBarManager
import com.calnono.one.presentation.view.dialog.generic.CustomGenericDialogFragment
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment
import com.calnono.one.presentation.view.list.OperativeSummaryButtonsAdapter
import helloworld.di.HelloWorldFragmentInjector
import app.common.view.popBackStackIfAdded
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setVisible
import app.common.view.showToast
import javax.inject.Inject
import logging.logDebug
import app.helloworld.navigation.HelloWorldNavigator
import progressbar.holder.CustomProgressBarHolder
import app.resourceids.ResourceIds
import app.resources5.LocalizedStrings as StringLoader
import app.viewmodel2.ViewModelFactory

class ToolbarOperativeSampleFragment : Fragment(R.layout.fragment_toolbar_operative_sample) {
    
    companion object {
        val tagName = "HelloWorldToolbarSampleFragment"
    }
    
    /**
     * Filled by injector.inject in onAttach. Because the field is lateinit, reading it or the
     * other injected fields before then throws.
     */
    @Inject
    lateinit var navigator: HelloWorldNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var resourceProvider: StringLoader

    @Inject
    lateinit var topBarManager: OneTopBarManager

    @Inject
    lateinit var stepBarProvider: CustomProgressBarHolder

    private val binding by FragmentViewBindingDelegate(this, FragmentToolbarOperativeSampleBinding::class.java)
    /**
     * Created lazily through the injected factory, so the first access must come after injection
     * in onAttach.
     */
    private val viewModel by viewModels<ToolbarOperativeSampleViewModel> { viewModelFactory }
    
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Look for the injector among the root fragment's children first, then along the Context chain
        val fragmentBindings = rootFragment().childFragmentManager.fragments.asReversed()
            .firstNotNullOfOrNull { (it as? BindingsHolder)?.bindings as? HelloWorldFragmentInjector }
        // Children of the root fragment are scanned in reverse, so the most recently added holder
        // of a matching injector wins. The Context chain is tried only when no child matches, and
        // the value of this if-expression is the injector used.
        val injector = if (fragmentBindings == null) {
            logDebug(
                "DaggerBindings",
                "Binding ${HelloWorldFragmentInjector::class.java.simpleName}" +
                        " not found in the Fragment hierarchy, trying in the Context hierarchy."
            )
            val hostContext = requireContext()
            // Starts at the host context and follows baseContext while each link is a
            // ContextWrapper, then tries the application context last. The first BindingsHolder
            // exposing the injector is taken.
            val contextBindings = generateSequence(hostContext) { (it as? ContextWrapper)?.baseContext }
                .plus(hostContext.applicationContext)
                .firstNotNullOfOrNull { (it as? BindingsHolder)?.bindings as? HelloWorldFragmentInjector }
            logDebug(
                "DaggerBindings",
                "Binding ${HelloWorldFragmentInjector::class.java.simpleName}" +
                        (if (contextBindings == null) " not" else "") +
                        " found in the Context hierarchy" +
                        (if (contextBindings != null) ": ${contextBindings.javaClass.simpleName}" else ".")
            )
            // Throws IllegalStateException when neither hierarchy has the injector, which fails
            // the attach. Otherwise it returns the non-null value as this branch's result.
            checkNotNull(contextBindings) {
                "Unable to find bindings for ${HelloWorldFragmentInjector::class.java.simpleName}" +
                        " in the Context hierarchy."
            }
        } else {
            logDebug(
                "DaggerBindings",
                "Binding ${HelloWorldFragmentInjector::class.java.simpleName} found in the Fragment hierarchy: " +
                        "${fragmentBindings.javaClass.simpleName}."
            )
            fragmentBindings
        }
        // Runs right after super.onAttach, so the fields are set before any lifecycle callback or
        // view model access.
        injector.inject(this)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Defaults are populated last. The switch states it sets are what later progress updates
        // read.
        setupTopBar()
        setupProgressBar()
        bindClickListeners()
        populateInitialValues()
    }
    
    private fun setupTopBar() {
        topBarManager.setClosableMode()
        topBarManager.configureBack(this) { navigateBack() }
    }
    
    private fun setupProgressBar() {
        // When the holder has no progress bar, this block is skipped and nothing is shown.
        stepBarProvider.progressBar?.apply {
            setVisible()
            setStepCount(viewModel.getStepCount())
            // The view model's step is one-based and the bar's is zero-based, so step 3 becomes
            // index 2.
            setCurrentStep(viewModel.currentStep - 1, animate = true)
            setBackgroundColor(Color.TRANSPARENT)
        }
    }
    
    private fun bindClickListeners() = with(binding) {
        // Sends both inputs as raw text to the view model, which answers with ConfigOk or Error.
        // Each tap observes a new result.
        firstButton.setDefaultThrottledClickListener {
            viewModel.configureSteps(
                binding.firstInput.text.toString(), binding.secondInput.text.toString()
            ).observe(viewLifecycleOwner) { result ->
                handleState(result)
            }
        }
        
        secondButton.setDefaultThrottledClickListener {
            viewModel.previousStep().observe(viewLifecycleOwner) { newCount ->
                showStep(newCount)
            }
        }
        
        thirdButton.setDefaultThrottledClickListener {
            viewModel.nextStep().observe(viewLifecycleOwner) { newCount ->
                showStep(newCount)
            }
        }
        
        // toIntOrNull turns empty or non-numeric text into null, and that null is passed on to
        // getSummaryItems.
        fourthButton.setDefaultThrottledClickListener {
            showSummary(
                serviceInput.text,
                operationsInput.text.toString().toIntOrNull()
            )
        }
    }
    
    private fun populateInitialValues() = with(binding) {
        // Prefills the inputs with the view model's current step count and current step.
        secondInput.text = viewModel.getStepCount().toString()
        firstInput.text = viewModel.getCurrentStep().toString()
        
        // Defaults are animation on, left bound shown and right bound hidden.
        firstSwitch.isChecked = true
        secondSwitch.isChecked = true
        thirdSwitch.isChecked = false
        
        // The first summary uses the localized service name with two operations.
        showSummary(resourceProvider.getString(ResourceIds.ep_operative_service), operations = 2)
    }
    
    private fun navigateBack() {
        popBackStackIfAdded()
    }
    
    private fun handleState(result: ToolbarOperativeSampleViewModel.ToolbarResult) {
        when (result) {
            is ToolbarOperativeSampleViewModel.ToolbarResult.ConfigOk -> {
                // ConfigOk sets the step count and the current step together, so the bar gets the
                // new range before it moves.
                updateProgressWithBounds(result.currentStep, result.maxStep)
            }
            
            is ToolbarOperativeSampleViewModel.ToolbarResult.Error -> {
                showErrorDialog(result.message)
            }
        }
    }
    
    private fun updateProgress(currentStep: Int) {
        // The progress bar counts steps from zero
        stepBarProvider.progressBar?.apply {
            // The second argument turns animation on or off based on firstSwitch. For example,
            // step 1 with the switch on animates to index 0.
            setCurrentStep(currentStep - 1, binding.firstSwitch.isChecked)
        }
    }
    
    private fun updateProgressWithBounds(currentStep: Int, maxStep: Int) {
        stepBarProvider.progressBar?.apply {
            setStepCount(maxStep)
            setCurrentStep(currentStep - 1, binding.firstSwitch.isChecked)
            // The left bound follows secondSwitch and the right bound follows thirdSwitch, both as
            // they stand at the moment of this update.
            setShowLeftBound(binding.secondSwitch.isChecked)
            setShowRightBound(binding.thirdSwitch.isChecked)
        }
    }
    
    private fun showSummary(serviceName: CharSequence?, operations: Int?) {
        binding.dalvoniaListButtons.apply {
            setListTitle(serviceName)
            setItems(
                viewModel.getSummaryItems(operations),
                object : OperativeSummaryButtonsAdapter.OperativeSummaryClickListener {
                    // The position comes from the adapter and is only echoed in a toast.
                    override fun onItemClick(position: Int) {
                        showToast("Operative Summary Button clicked!" +
                                " / Position: $position")
                    }
                }
            )
        }
    }
    
    private fun showStep(currentStep: Int?) {
        // A null from previousStep or nextStep is treated as having no step left in that
        // direction.
        if (currentStep != null) {
            updateProgress(currentStep)
        } else {
            showErrorDialog("No more steps available!")
        }
    }
    
    private fun showErrorDialog(error: String){
        // The dialog is shown on the parent fragment manager under a fixed tag, with a single OK
        // button in a vertical layout.
        GenericDialogFragment().apply {
            titleText = "Error!"
            footerText = error
            positiveText = "OK"
            buttonsLayout = CustomGenericDialogFragment.ButtonsLayout.VERTICAL
        }.show(parentFragmentManager, "ErrorStepperDialog")
    }
}
