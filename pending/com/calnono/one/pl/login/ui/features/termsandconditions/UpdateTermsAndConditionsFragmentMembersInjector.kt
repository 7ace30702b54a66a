/*
 * Sets the single field that UpdateTermsAndConditionsFragment adds; the base fields come from
 * TermsAndConditionsFragmentMembersInjector.
 */
package com.calnono.one.pl.login.ui.features.termsandconditions

import dagger.MembersInjector as b_2
import launcher.shortcuts.ShortcutsRefresher

class UpdateTermsAndConditionsFragmentMembersInjector :
    b_2<UpdateTermsAndConditionsFragment> {

    companion object {
        @JvmStatic
        fun injectLauncherShortcutsManager(instance: UpdateTermsAndConditionsFragment, launcherShortcutsManager: ShortcutsRefresher) {
            instance.launcherShortcutsManager = launcherShortcutsManager
        }
    }
}
