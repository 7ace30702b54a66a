/*
 * Holds a static inject helper that assigns the given NavigationCommands to the fragment's
 * navigator property, under a class declared as a Dagger MembersInjector for
 * TopUpGenericErrorFragment.
 */
package app.sheets

import com.calnono.one.pl.topup.ui.featurenew.shared.bottomsheet.TopUpGenericErrorFragment
import com.calnono.one.presentation.navigation.NavigationCommands
import dagger.MembersInjector

class TopUpGenericErrorMembersInjector :
    MembersInjector<TopUpGenericErrorFragment> {

    companion object {
        @JvmStatic
        fun inject(instance: TopUpGenericErrorFragment, globalNavigator: NavigationCommands) {
            instance.navigator = globalNavigator
        }
    }
}
