/*
 * Assigns dependencies to a OneLogoutGoodbyeFragment. Each companion method writes the passed
 * value into one field of the given instance, with no checks or return value. Because each method
 * sets a separate field, the three calls are independent and their order does not matter.
 */
package com.calnono.one.logout.ui

import annotations.MethodMarker
import app.images.IconIdProvider
import injection2.Marker2 as Injector
import app.resources5.LocalizedStrings
import screen.tracking.ScreenTracker

class OneLogoutGoodbyeFragmentMembersInjector : Injector<OneLogoutGoodbyeFragment> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: OneLogoutGoodbyeFragment, stringLoader: LocalizedStrings) {
            instance.stringProvider = stringLoader
        }

        @JvmStatic
        @MethodMarker
        fun injectLanlaVioTrackingApi(instance: OneLogoutGoodbyeFragment, lanlaVioTrackingApi: ScreenTracker) {
            // The ScreenTracker passed as lanlaVioTrackingApi fills the tracker field.
            instance.tracker = lanlaVioTrackingApi
        }

        @JvmStatic
        @MethodMarker
        fun injectResourceProvider(instance: OneLogoutGoodbyeFragment, resourceProvider: IconIdProvider) {
            instance.quoteSource = resourceProvider
        }
    }
}
