/*
 * Static binding hook that hands a LocalizedStrings instance to a transactions header view,
 * exposed through @JvmStatic as a static method.
 */
package products.view

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import com.calnono.one.components.view.producthome.OneProductTransactionsHeaderView
import injection2.Marker2 as Injector

class OneProductTransactionsHeaderViewBinder : Injector<OneProductTransactionsHeaderView> {
    companion object {
        @JvmStatic
        @MethodMarker
        fun bindStringLoader(view: OneProductTransactionsHeaderView, stringLoader: LocalizedStrings) {
            view.stringLoader = stringLoader
        }
    }
}
