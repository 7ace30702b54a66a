/*
 * Provides a static hook that sets the stringLoader property of a OneIbanDestinationCountryView to
 * the given LocalizedStrings.
 */
package app.iban.destination

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import com.calnono.one.components.view.destinationcountry.OneIbanDestinationCountryView
import injection2.Marker2

class OneIbanDestinationCountryInjector : Marker2<OneIbanDestinationCountryView> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: OneIbanDestinationCountryView, stringLoader: LocalizedStrings) {
            // Overwrites any loader already set on the view.
            instance.stringLoader = stringLoader
        }
    }
}
