/*
 * Sets the localized string source on a collapsed funds orders header view; the static bind method
 * takes an already built view and only assigns its field.
 */
package funds.orders.header

import annotations.MethodMarker
import app.resources5.LocalizedStrings
import injection2.Marker2
import com.calnono.one.funds.ui.feature.orderstransaction.view.FundsOrdersTransactionsCollapsedHeaderView

internal class FundsCollapsedHeaderViewBinder : Marker2<FundsOrdersTransactionsCollapsedHeaderView> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun bind(
            instance: FundsOrdersTransactionsCollapsedHeaderView,
            stringLoader: LocalizedStrings
        ) {
            instance.stringLoader = stringLoader
        }
    }
}
