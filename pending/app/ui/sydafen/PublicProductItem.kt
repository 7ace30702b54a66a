/*
 * Renders one public product as a list row with a localized title and an icon. On click it first
 * notifies the ActionListener and then opens the product's absolute URL. Its four dependencies
 * come from SydaFenComponent in init, so they are set before any bind.
 */
package app.ui.sydafen

import android.view.ViewGroup
import app.adapter2.ListItem
import app.intent.IntentNavigator
import app.misc.SydaFenComponent
import app.resids.DrawableIds
import app.resids.LayoutIds
import app.resources5.LocalizedStrings
import com.calnono.one.presentation.manager.image.ImageManager
import es.landatec.apps.domain.domain_objects.public_products.PublicProduct
import es.landatec.apps.mobile.features.shared.public_products.container.SydaFenNavigator
import javax.inject.Inject
import ui.holder.DetailedViewHolder

class PublicProductItem(
    sydaFenComponent: SydaFenComponent,
    private val publicProduct: PublicProduct,
    private val action: ActionListener
) : ListItem<DetailedViewHolder>() {

    override fun getViewType(): Int = LayoutIds.public_product_item_layout

    override fun createViewHolder(parent: ViewGroup): DetailedViewHolder =
        DetailedViewHolder(parent, getViewType())

    @Inject
    lateinit var navigator: SydaFenNavigator

    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var intentManager: IntentNavigator

    @Inject
    lateinit var stringLoader: LocalizedStrings

    init {
        sydaFenComponent.inject(this)
    }

    override fun bindViewHolder(viewHolder: DetailedViewHolder) {
        viewHolder.setOnItemClickListener {
            // The listener runs before openUrl, so it has already been told of the selection even
            // if opening the URL throws.
            action.onProductSelected(publicProduct)
            intentManager.openUrl(publicProduct.absoluteUrl)
        }

        viewHolder.setTitle(stringLoader.localizeText(publicProduct.text))
        // Unlike the banner, the icon is loaded as a relative URL, and DrawableIds.sydafen is
        // passed as a fourth argument.
        imageManager.loadImage(
            publicProduct.icon,
            ImageManager.ResType.URL_RELATIVE,
            viewHolder.iconView,
            DrawableIds.sydafen
        )
    }

    /**
     * The owner supplies this callback to learn which product was tapped.
     */
    interface ActionListener {
        fun onProductSelected(publicProduct: PublicProduct)
    }
}
