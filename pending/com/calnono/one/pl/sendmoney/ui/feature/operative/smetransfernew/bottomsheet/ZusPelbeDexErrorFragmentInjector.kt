/*
 * Holds a static setter that writes a given NavigationCommands into the globalNavigator field of a
 * ZusPelbeDexErrorFragment.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.smetransfernew.bottomsheet

import dagger.MembersInjector as b_2
import com.calnono.one.presentation.navigation.NavigationCommands

class ZusPelbeDexErrorFragmentInjector : b_2<ZusPelbeDexErrorFragment> {
    companion object {
        @JvmStatic
        fun bindGlobalNavigator(instance: ZusPelbeDexErrorFragment, globalNavigator: NavigationCommands) {
            instance.globalNavigator = globalNavigator
        }
    }
}
