/*
 * Shows a sample screen of custom input widgets and wires their actions. onAttach finds a
 * HelloWorldFragmentInjector and injects the fields, and must finish before onViewCreated: the
 * view model's factory comes from that injection. onViewCreated sets up each widget. The country
 * selector then reads a random country from InputSampleViewModel through updateCountry, once at
 * start and again on each click.
 */
package com.calnono.one.helloworld.ui.feature.sample.input

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.calnono.one.helloworld.ui.R
import com.calnono.one.helloworld.ui.databinding.InputSampleFragmentBinding
import com.calnono.one.presentation.delegate.FragmentViewBindingDelegate
import com.calnono.one.presentation.view.input.numeric.AmountEditText
import component.ComponentProvider
import component.hostFragment
import helloworld.di.HelloWorldFragmentInjector
import app.common.view.setDefaultThrottledClickListener
import app.common.view.showToast
import inputstate.InputErrorState.Companion.showError
import javax.inject.Inject
import logging.logDebug
import app.helloworld.navigation.HelloWorldNavigator
import app.activity.result.DrawableIds
import app.resources5.LocalizedStrings
import app.viewmodel2.ViewModelFactory

class InputSampleFragment : Fragment(R.layout.input_sample_fragment) {

    @Inject lateinit var helloWorldNavigator: HelloWorldNavigator
    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var stringLoader: LocalizedStrings

    private val binding by FragmentViewBindingDelegate(this, InputSampleFragmentBinding::class.java)
    /**
     * viewModels is lazy and reads viewModelFactory only on first access, which happens in
     * onViewCreated, after onAttach has injected it.
     */
    private val viewModel by viewModels<InputSampleViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the injector in the fragment hierarchy first, then along the context chain.
        val injectorName = HelloWorldFragmentInjector::class.java.simpleName
        // Takes the first child fragment whose component is a HelloWorldFragmentInjector.
        // Fragments that are not ComponentProvider, or that expose another component type, are
        // skipped.
        var injector = hostFragment().childFragmentManager.fragments.asSequence()
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? HelloWorldFragmentInjector }
        if (injector == null) {
            logDebug(
                "DaggerBindings",
                "Binding $injectorName not found in the Fragment hierarchy, trying in the Context hierarchy."
            )
            val baseContext = requireContext()
            // Walks each ContextWrapper to its baseContext until a non-wrapper makes the lambda
            // return null, which ends the sequence. The applicationContext is appended last, so
            // the application is checked only after every wrapper. For example, activity, then its
            // base context, then application.
            injector = generateSequence(baseContext) { (it as? ContextWrapper)?.baseContext }
                .plus(baseContext.applicationContext)
                .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? HelloWorldFragmentInjector }
            logDebug(
                "DaggerBindings",
                "Binding $injectorName" + (if (injector == null) " not" else "") +
                    " found in the Context hierarchy" +
                    (if (injector != null) ": " + injector.javaClass.simpleName else ".")
            )
            // error throws IllegalStateException here, so attaching fails at once instead of
            // leaving the lateinit fields unset.
            if (injector == null) {
                error("Unable to find bindings for $injectorName in the Context hierarchy.")
            }
        } else {
            logDebug(
                "DaggerBindings",
                "Binding $injectorName found in the Fragment hierarchy: " + injector.javaClass.simpleName + "."
            )
        }
        // Both branches guarantee a non-null injector at this point, so the smart cast allows the
        // call.
        injector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The second input starts in its error state, and the button below re-applies it on each
        // click.
        binding.secondInput.showError()

        binding.thirdInput.setRightIconAction(DrawableIds.rightIcon) {
            showToast("Right Icon clicked!")
        }

        binding.button.setDefaultThrottledClickListener {
            binding.secondInput.showError()
        }

        // Fills the selector before any click. Each later click draws a new random country, which
        // may repeat the current one.
        updateCountry()

        binding.countrySelector.setDefaultThrottledClickListener {
            showToast("CountryEditText clicked")
            updateCountry()
        }

        binding.firstAmount.setRightPlaceholder("EUR")
        binding.secondAmount.setRightPlaceholder("PLN", AmountEditText.RightPlaceholderBackground.TRANSPARENT)

        binding.thirdAmount.showRightIcon(DrawableIds.amountIcon)
        binding.fourthAmount.showRightIcon(DrawableIds.amountIcon)

        binding.firstVelriNia.setup("ES")
        binding.secondVelriNia.setup("PT")

        // The hint uses the same pattern string as the mask, so the field displays the format it
        // accepts.
        binding.maskInput.hintMessage = "(##)-###/###+### #,##"
        binding.maskInput.setMask("(##)-###/###+### #,##")
        binding.maskInput.setActionButton(
            "Contacts",
            DrawableIds.contactsIcon
        ) {
            showToast("Right Icon clicked!")
        }
    }

    /**
     * randomizeCountry must run before the getters. Otherwise the first call would pass the view
     * model's initial empty strings to setCountry.
     */
    private fun updateCountry() {
        viewModel.randomizeCountry()
        binding.countrySelector.setCountry(viewModel.getCountryName(), viewModel.getCountryCode())
    }
}
