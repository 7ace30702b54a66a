/*
 * Keeps every behaviour of AccountOfferItem2 and passes all six constructor arguments to it
 * unchanged; only the layout reported as the view type differs.
 */
package app.home.items

import app.di.usecase.ApplicationComponent2
import app.home.offers.ClassicPGItemViewModel
import es.landatec.apps.domain.domain_objects.products.account.Account
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator

class AccountOfferItem(component: ApplicationComponent2, privateNavigator: PrivateHomeNavigator,
                       account: Account, callbackAction: ClassicPGItemViewModel.ClassicPGItemListener, lastItem: Boolean, discreteMode : Boolean) : AccountOfferItem2(component, privateNavigator,account, callbackAction, lastItem, discreteMode) {
    /**
     * The layout resource id returned here is the item's view type.
     */
    override fun getViewType(): Int {
        return com.calnono.one.pl.app.R.layout.item_transfer_banner_offer
    }

}
