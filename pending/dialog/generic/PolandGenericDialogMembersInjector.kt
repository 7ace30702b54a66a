/*
 * Sets a string loader on a PolandGenericDialogFragment through static helpers: injectMembers
 * delegates to injectStringLoader, which assigns the loader to the fragment's listener property.
 */
package dialog.generic

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import com.calnono.one.pl.ui.view.dialog.PolandGenericDialogFragment
import injection2.Marker2

class PolandGenericDialogMembersInjector : Marker2<PolandGenericDialogFragment> {
    companion object {

        @MethodMarker
        fun injectMembers(instance: PolandGenericDialogFragment, stringLoader: LocalizedStrings) {
          injectStringLoader(instance, stringLoader)
        }

        @MethodMarker
        fun injectStringLoader(instance: PolandGenericDialogFragment, stringLoader: LocalizedStrings) {
          instance.listener = stringLoader
        }
    }
}
