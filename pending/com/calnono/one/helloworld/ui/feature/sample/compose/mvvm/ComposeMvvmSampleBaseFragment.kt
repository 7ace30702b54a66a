/*
 * Resolves a HelloWorldFragmentInjector when the fragment attaches, searching the host fragment's
 * child fragments first and then the Context chain. It uses the injector to fill this base's
 * fields and, through injectBindings, the subclass's fields. The view model is built lazily from
 * the injected factory, so it can only be read after onAttach has finished.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose.mvvm

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import component.ComponentProvider
import component.findHostFragment
import helloworld.di.HelloWorldFragmentInjector
import logging.logDebug
import app.viewmodel2.ViewModelFactory
import javax.inject.Inject

abstract class ComposeMvvmSampleBaseFragment(layoutId: Int = 0) : Fragment(layoutId) {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Owned by the parent fragment, so sibling fragments under the same parent share one instance;
     * requireParentFragment throws when this fragment is not nested in another fragment.
     */
    val viewModel: ComposeMvvmSampleViewModel by viewModels(
        ownerProducer = {
            requireParentFragment()
        },
        factoryProducer = {
            viewModelFactory
        }
    )

    protected abstract fun injectBindings(bindings: HelloWorldFragmentInjector)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Takes the first child fragment of the host that is a ComponentProvider whose component
        // is a HelloWorldFragmentInjector; null components are skipped, and the run block only
        // executes when nothing matches.
        val bindings = findHostFragment(this).childFragmentManager.fragments.asSequence()
            .mapNotNull { it as? ComponentProvider }
            .mapNotNull { it.componentProvider() }
            .filterIsInstance<HelloWorldFragmentInjector>()
            .firstOrNull()?.also {
                logDebug(
                    "DaggerBindings",
                    "Binding ${HelloWorldFragmentInjector::class.java.simpleName} found in the " +
                        "Fragment hierarchy: ${it::class.java.simpleName}."
                )
            } ?: run {
            logDebug(
                "DaggerBindings",
                "Binding ${HelloWorldFragmentInjector::class.java.simpleName} not found in the " +
                    "Fragment hierarchy, trying in the Context hierarchy."
            )
            val ctx = requireContext()
            // Walks the ContextWrapper chain, then falls back to the application context
            val contextBindings = (generateSequence(ctx) { (it as? ContextWrapper)?.baseContext } + ctx.applicationContext)
                .mapNotNull { it as? ComponentProvider }
                .mapNotNull { it.componentProvider() }
                .filterIsInstance<HelloWorldFragmentInjector>()
                .firstOrNull()

            logDebug(
                "DaggerBindings",
                "Binding ${HelloWorldFragmentInjector::class.java.simpleName} " +
                    "${contextBindings?.let { "found" } ?: "not found"} " +
                    "in the Context hierarchy" +
                    (
                        contextBindings?.let { ": " + it.javaClass.simpleName }
                            ?: "."
                        )
            )

            // With no injector anywhere, attachment fails with an exception instead of leaving
            // viewModelFactory uninitialized for the first viewModel access.
            contextBindings
                ?: throw IllegalStateException("Unable to find bindings for ${HelloWorldFragmentInjector::class.java.simpleName} in the Context hierarchy.")
        }

        // Base fields are injected before the subclass hook, so viewModelFactory is set before any
        // subclass-specific injection runs.
        bindings.inject(this)
        injectBindings(bindings)
    }

}
