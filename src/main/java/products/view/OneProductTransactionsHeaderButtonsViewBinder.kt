/*
 * Static binding hook that hands a LocalizedStrings instance to a header-buttons view. @JvmStatic
 * makes it callable as a static method of the binder class.
 */
package products.view

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import com.calnono.one.components.view.producthome.OneProductTransactionsHeaderButtonsView
import injection2.Marker2 as Injector

class OneProductTransactionsHeaderButtonsViewBinder : Injector<OneProductTransactionsHeaderButtonsView> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun bindStringLoader(view: OneProductTransactionsHeaderButtonsView, stringLoader: LocalizedStrings) {
            view.stringLoader = stringLoader
        }
    }
}
