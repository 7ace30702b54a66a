/*
 * Compose-based fragment that renders the screen-info view from an item supplied by an injected
 * provider. In onAttach it looks up the personal area component on the application context and
 * injects itself. This must finish before UI() runs, because UI() reads the lateinit dataProvider.
 */
package com.calnono.one.personalarea.ui.feature.welmeno

import android.content.Context
import androidx.compose.runtime.Composable
import app.personalarea.di.PersonalAreaComponent
import app.welmeno.WelmeNoProvider
import com.calnono.one.personalarea.ui.feature.welmeno.compose.screenInfoComposeView
import com.calnono.one.ui.compose.bridge.ComposeFragment
import component.ComponentProvider
import javax.inject.Inject

class WelmeNoScreenInfoFragment : ComposeFragment() {
    @Composable
    override fun UI() {
        // If this ran before injection, reading the lateinit property would throw
        // UninitializedPropertyAccessException.
        screenInfoComposeView(dataProvider.provideItem())
    }

    @Inject
    lateinit var dataProvider: WelmeNoProvider

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Look up the personal area component exposed by the application's component provider
        val component = sequenceOf(requireContext().applicationContext)
            .firstNotNullOfOrNull { (it as? ComponentProvider)?.component() as? PersonalAreaComponent }
        // Fails at attach time with a descriptive message, rather than later with an
        // uninitialized-property error.
        if (component == null) {
            val simpleName = PersonalAreaComponent::class.java.simpleName
            throw IllegalStateException(
                "Unable to find bindings for $simpleName in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need `scopedBindings<$simpleName>()`."
            )
        }
        // Fills dataProvider, after super.onAttach has attached the fragment.
        component.inject(this)
    }
}
