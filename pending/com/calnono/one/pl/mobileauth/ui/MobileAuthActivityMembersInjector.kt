/*
 * Static setter that an injection component can call to fill a given activity's localeManager
 * field from outside the class.
 */
package com.calnono.one.pl.mobileauth.ui

import com.calnono.one.locale.ui.LocaleManager
import injection2.Marker2

internal class MobileAuthActivityMembersInjector : Marker2<MobileAuthActivity> {
    companion object {
        @JvmStatic
        fun injectLocaleManager(instance: MobileAuthActivity, localeManager: LocaleManager) {
            instance.localeManager = localeManager
        }
    }
}
