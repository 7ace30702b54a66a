/*
 * Shows one pull offer as a list row whose icon view holds the offer's banner image, and hands row
 * clicks to the presenter. The SydaFenComponent fills in the dependencies during construction, so
 * they are set before any bind.
 */
package app.ui.sydafen

import android.view.ViewGroup
import app.adapter2.ListItem
import app.misc.SydaFenComponent
import app.zenvevel.flow.GartaZaPresenter
import app.resids.LayoutIds
import app.resources5.LocalizedStrings
import com.calnono.one.presentation.manager.image.ImageManager
import es.landatec.apps.domain.domain_objects.pull_offers.Offer
import es.landatec.apps.mobile.features.shared.public_products.container.SydaFenNavigator
import javax.inject.Inject
import ui.holder.IconViewHolder

internal class BannerItem(
    sydaFenComponent: SydaFenComponent,
    private val offer: Offer,
    private val idCategorySelected: String,
) : ListItem<IconViewHolder>() {
    override fun getViewType(): Int = LayoutIds.secondary_panorama_item

    override fun createViewHolder(parent: ViewGroup): IconViewHolder =
        IconViewHolder(parent, getViewType())

    @Inject
    lateinit var navigator: SydaFenNavigator

    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var zenveVelActionManager: GartaZaPresenter

    @Inject
    lateinit var stringLoader: LocalizedStrings

    init {
        // This has to run in init because the lateinit fields are read in bindViewHolder, and an
        // unset one would throw on first access.
        sydaFenComponent.inject(this)
    }

    override fun bindViewHolder(viewHolder: IconViewHolder) {
        // The banner URL is loaded as an absolute URL, while PublicProductItem loads its icon as a
        // relative one.
        imageManager.loadImage(
            offer.bannerContract.url,
            ImageManager.ResType.URL_ABSOLUTE,
            viewHolder.iconView
        )

        viewHolder.setOnItemClickListener {
            zenveVelActionManager.performOfferAction(navigator, offer)
        }
    }
}
