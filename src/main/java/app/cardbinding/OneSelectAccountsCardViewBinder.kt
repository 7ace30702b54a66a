/*
 * Gives an existing OneSelectAccountsCardView its LocalizedStrings; the single static method just
 * assigns that property, and the binder holds no state.
 */
package app.cardbinding

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import com.calnono.one.components.view.cardview.OneSelectAccountsCardView
import injection2.Marker2

class OneSelectAccountsCardViewBinder : Marker2<OneSelectAccountsCardView> {
    companion object {
        @MethodMarker
        @JvmStatic
        fun bindStringLoader(instance: OneSelectAccountsCardView, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }
    }
}
