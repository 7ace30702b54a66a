/*
 * Provides a static helper that assigns a `NavigationCommands` instance to a
 * `LimitsErrorFragment`'s `globalNavigator` field, for member injection typed against Dagger's
 * `MembersInjector`.
 */
package app.limits.error

import dagger.MembersInjector as b_2
import com.calnono.one.pl.quadazo.ui.feature.edit.main.common.view.LimitsErrorFragment
import com.calnono.one.presentation.navigation.NavigationCommands

internal class LimitsErrorNavigation : b_2<LimitsErrorFragment> {
    companion object {
        @JvmStatic
        fun injectNavigator(
            instance: LimitsErrorFragment,
            globalNavigator: NavigationCommands,
        ) {
            instance.globalNavigator = globalNavigator
        }
    }
}
