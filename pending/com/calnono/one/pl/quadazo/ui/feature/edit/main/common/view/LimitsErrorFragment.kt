/*
 * Shows a Compose error bottom sheet whose title comes from the fragment arguments. It offers two
 * actions: one opens the help center contact screen and the other goes back to the global position
 * screen. The fragment gets its NavigationCommands in onAttach from a LimitsInjector found in the
 * application's component, and UI depends on that field having been set.
 */
package com.calnono.one.pl.quadazo.ui.feature.edit.main.common.view

import limits.LimitsInjector
import androidx.compose.runtime.Composable
import android.content.Context
import app.limits.error.LimitsErrorBottomSheet
import com.calnono.flame.components.bridge.ComposeFragment
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.pl.helpcenter.common.HelpCenterNavigation
import com.calnono.one.presentation.navigation.NavigationCommands
import javax.inject.Inject
import component.ComponentProvider
import theme.FlameTheme

class LimitsErrorFragment : ComposeFragment() {

    @Inject lateinit var navigation: NavigationCommands

    /**
     * Injection runs here so navigation is set before UI reads it; reading the lateinit
     * field before injection throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context provides the component that injects this fragment
        val injector = sequenceOf(requireContext().applicationContext)
            .map { (it as? ComponentProvider)?.component() }
            .filterIsInstance<LimitsInjector>()
            .firstOrNull()
            ?: error(
                "Unable to find bindings for ${LimitsInjector::class.java.simpleName} in the ApplicationComponent. " +
                    "If you're using a dagger.Subcomponent, you probably need " +
                    "`scopedBindings<${LimitsInjector::class.java.simpleName}>()`."
            )
        // This line runs only when the lookup found a LimitsInjector. Otherwise error() has
        // already thrown IllegalStateException, for example when the application context is not a
        // ComponentProvider.
        injector.inject(this)
    }

    @Composable
    override fun UI(theme: FlameTheme) {
        // requireArguments throws if the fragment has no arguments bundle, and getInt returns 0
        // when the "title" key is missing.
        val title = requireArguments().getInt("title")
        // The first callback opens HelpCenterNavigation.CONTACT and the second goes back to
        // CoreNavigation.GLOBAL_POSITION. Swapping the two lambdas swaps whatever actions
        // LimitsErrorView attaches to them.
        LimitsErrorBottomSheet.LimitsErrorView(title, theme, {
            navigation.goTo(HelpCenterNavigation.CONTACT)
        }, {
            navigation.goBackTo(CoreNavigation.GLOBAL_POSITION)
        })
    }
}
