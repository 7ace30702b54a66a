/*
 * Gets its dependencies injected when it attaches, then creates its view model lazily through the
 * injected factory. `onAttach` looks for a `HelloWorldFragmentInjector` first among the host
 * fragment's child fragments and then along the Context chain. It logs the result of each search
 * and throws `IllegalStateException` if neither search finds one. Any access to `viewModel` before
 * injection fails, because the factory field is still uninitialized.
 */
package com.calnono.one.helloworld.ui.feature.examplesection

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import component.ComponentProvider
import bindings.findHostFragment
import helloworld.di.HelloWorldFragmentInjector
import helloworld.R
import app.logging4.Logger2 as Logger
import app.helloworld.navigation.HelloWorldNavigator
import app.viewmodel2.ViewModelFactory
import javax.inject.Inject

class ExampleSectionFragment : Fragment(R.layout.fragment_example_section) {
    @Inject
    lateinit var helloWorldNavigator: HelloWorldNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The factory lambda runs only on first access, so reading `viewModel` before `onAttach` has
     * injected throws `UninitializedPropertyAccessException`.
     */
    private val viewModel by viewModels<ExampleSectionViewModel> { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Look for the injector among the host's child fragments first, then walk up the Context chain.
        val injectorName = HelloWorldFragmentInjector::class.java.simpleName
        // The child fragments are reversed so the most recently added ones are checked first, and
        // the first one whose component is a `HelloWorldFragmentInjector` wins.
        val injector = findHostFragment(this).childFragmentManager.fragments.reversed()
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? HelloWorldFragmentInjector }
            ?.also {
                Logger.log(
                    "DaggerBindings",
                    "Binding $injectorName found in the Fragment hierarchy: ${it.javaClass.simpleName}."
                )
            }
            ?: run {
                Logger.log(
                    "DaggerBindings",
                    "Binding $injectorName not found in the Fragment hierarchy, trying in the Context hierarchy."
                )
                val hostContext = requireContext()
                // Follows `baseContext` through each `ContextWrapper` until it reaches a context
                // that is not a wrapper, then adds the application context as the last candidate.
                val found = (generateSequence(hostContext) { (it as? ContextWrapper)?.baseContext } +
                    hostContext.applicationContext)
                    .firstNotNullOfOrNull { (it as? ComponentProvider)?.component as? HelloWorldFragmentInjector }
                Logger.log(
                    "DaggerBindings",
                    "Binding $injectorName" + (if (found == null) " not" else "") +
                        " found in the Context hierarchy" +
                        (if (found != null) ": " + found.javaClass.simpleName else ".")
                )
                // The throw stops `onAttach` from returning with the lateinit fields unset.
                checkNotNull(found) { "Unable to find bindings for $injectorName in the Context hierarchy." }
            }
        // This must finish before anything reads `viewModel` or `helloWorldNavigator`.
        injector.inject(this)
    }

    companion object {
        val TAG = "HelloWorldExampleSectionFragment"
    }
}
