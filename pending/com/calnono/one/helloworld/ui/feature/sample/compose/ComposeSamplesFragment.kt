/*
 * Shows a scrolling list of four buttons, and each one asks the injected navigator to open one
 * sample screen. The navigator is a lateinit field filled in onAttach by an injector. That
 * injector is looked up first among the root fragment's child fragments, then along the context
 * wrapper chain ending with the application context. If neither source yields a
 * HelloWorldFragmentInjector, attachment fails with an IllegalStateException.
 */
package com.calnono.one.helloworld.ui.feature.sample.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import component.ComponentProvider
import bindings.rootFragment
import com.calnono.one.ui.compose.bridge.ComposeFragment
import helloworld.di.HelloWorldFragmentInjector
import javax.inject.Inject
import kotlin.collections.CollectionsKt as w_2
import app.logging4.Logger2 as Logger
import app.helloworld.navigation.HelloWorldNavigator

class ComposeSamplesFragment : ComposeFragment() {

    /**
     * This field has to stay public and mutable because the members injector in this package
     * assigns it directly.
     */
    @Inject lateinit var helloWorldNavigator: HelloWorldNavigator

    @Composable
    override fun UI() {
        // contentPadding insets the list content as a whole by 10 dp on each side, not each item
        // separately.
        LazyColumn(
            contentPadding = PaddingValues(10.dp),
        ) {
            item {
                // The click lambdas read helloWorldNavigator only when tapped, by which time
                // onAttach has injected it.
                ComposeSampleButton("Basic sample", onClick = { helloWorldNavigator.openComposeSample() })
            }
            item {
                ComposeSampleButton("Dialog sample", onClick = { helloWorldNavigator.openComposeDialogSample() })
            }
            item {
                ComposeSampleButton("MVVM sample", onClick = { helloWorldNavigator.openComposeMvvmSampleContainer() })
            }
            item {
                ComposeSampleButton("View collision", onClick = { helloWorldNavigator.openComposeViewCollisionSample() })
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to finish here, before UI() runs, because reading the lateinit
        // helloWorldNavigator earlier would throw.
        findInjector().inject(this)
    }

    // Looks for the injector among the host fragment's children first, then along the context chain.
    private fun findInjector(): HelloWorldFragmentInjector {
        val tag = "DaggerBindings"
        val injectorClazz = HelloWorldFragmentInjector::class.java
        // The first child fragment whose provided component is a HelloWorldFragmentInjector wins.
        // Children that are not ComponentProviders, or that provide another type, are skipped.
        val parentInjector = w_2.i0(rootFragment(this).childFragmentManager.fragments)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.provideComponent() as? HelloWorldFragmentInjector }
        return when (parentInjector) {
            null -> {
                Logger.log(tag, "Binding ${injectorClazz.simpleName} not found in the Fragment hierarchy, trying in the Context hierarchy.")
                // mapNotNull and firstOrNull on a Sequence are lazy, so contexts after the first
                // match are never asked for a component.
                val subComponent = requireContext()
                    .getContextHierarchy()
                    .mapNotNull { (it as? ComponentProvider)?.provideComponent() as? HelloWorldFragmentInjector }
                    .firstOrNull()

                Logger.log(tag, "Binding ${injectorClazz.simpleName}${if (subComponent != null) "" else " not" } found in the Context hierarchy${if (subComponent != null) ": ${subComponent.javaClass.simpleName}" else "."}")
                // This throws an IllegalStateException when no context provided the injector;
                // otherwise it yields the non-null component.
                checkNotNull(subComponent) { "Unable to find bindings for ${injectorClazz.simpleName} in the Context hierarchy." }
            }
            else -> {
                Logger.log(tag, "Binding ${injectorClazz.simpleName} found in the Fragment hierarchy: ${parentInjector.javaClass.simpleName}.")
                parentInjector
            }
        }
    }

    /**
     * The chain starts at this context and follows baseContext while each step is a
     * ContextWrapper, then applicationContext is appended last. For example, an activity over a
     * plain base context yields activity, base, application.
     */
    private fun Context.getContextHierarchy(): Sequence<Context> {
        val contextPredicate: (Context) -> Context? = {
            (it as? ContextWrapper)?.baseContext
        }

        return generateSequence(seed = this, nextFunction = contextPredicate).plus(applicationContext)
    }
}
