/*
 * Sets the stringLoader of a TransactionListHeaderView to a given LocalizedStrings. JvmStatic
 * exposes the companion function as a static method, so no injector instance is needed.
 */
package listitems2

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import com.calnono.one.presentation.view.list.TransactionListHeaderView
import injection2.Marker2

class TransactionListHeaderViewMembersInjector : Marker2<TransactionListHeaderView> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun injectStringLoader(instance: TransactionListHeaderView, stringLoader: LocalizedStrings) {
            instance.stringLoader = stringLoader
        }
    }
}
