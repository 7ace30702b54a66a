/*
 * Declares injection entry points for a group of presenters, views and list item types. Each
 * object is built elsewhere and then passed to the inject overload that matches its static
 * argument type, which fills its members. The navigator is exposed directly as a property instead
 * of being injected.
 */
package app.misc

import app.ui.sydafen.CategoryBannerItem
import app.ui.sydafen.PublicProductItem
import es.landatec.apps.mobile.features.shared.public_products.SydaFenCategoryBannersPresenter
import es.landatec.apps.mobile.features.shared.public_products.SydaFenCategoryBannersView
import es.landatec.apps.mobile.features.shared.public_products.SydaFenGenericTabView
import es.landatec.apps.mobile.features.shared.public_products.SydaFenProductTabPresenter
import es.landatec.apps.mobile.features.shared.public_products.SydaFenTabPresenter
import es.landatec.apps.mobile.features.shared.public_products.container.SydaFenContainerPresenterKt
import es.landatec.apps.mobile.features.shared.public_products.container.SydaFenNavigator

interface SydaFenComponent {
    /**
     * Navigator obtained straight from the component rather than through member injection.
     */
    val sydaFenNavigator: SydaFenNavigator
    /**
     * Expose methods to inject members
     */
    fun inject(sydaFenCategoryBannersPresenter: SydaFenCategoryBannersPresenter)
    fun inject(sydaFenCategoryBannersView: SydaFenCategoryBannersView)
    fun inject(sydaFenGenericTabView: SydaFenGenericTabView)
    fun inject(sydaFenItemViewModel: PublicProductItem)
    fun inject(sydaFenCategoryBannerItemViewModel: CategoryBannerItem)
    fun inject(sydaFenTabPresenter: SydaFenTabPresenter)
    fun inject(sydaFenProductTabPresenter: SydaFenProductTabPresenter)
    fun inject(sydaFenContainerPresenter: SydaFenContainerPresenterKt)
}
