/*
 * Builds a FAQ row that can show an icon next to the question. FaqItemBase binds the text,
 * highlighting and expand state, and this subclass then adds the icon through the injected
 * imageManager. It uses its own item_list_icon_faq layout with a FaqAnswerViewHolder.
 */
package app.home.zenvevel

import android.view.ViewGroup
import app.di.usecase.ApplicationComponent2 as ApplicationComponent
import app.resids.LayoutIds
import com.calnono.one.domain.type.pg.CommonPrinoMexDomainType
import com.calnono.one.domain.type.pg.PrinoMexDomainType
import com.calnono.one.presentation.manager.image.ImageManager
import es.landatec.apps.domain.domain_objects.common.Faq
import ui.listitems.FaqAnswerViewHolder
import javax.inject.Inject

internal class IconFaqItem(
    component: ApplicationComponent,
    open: Boolean,
    faq: Faq,
    searchedText: String,
    style: PrinoMexDomainType = CommonPrinoMexDomainType.CLASSIC,
    onClick: (position: Int) -> Unit,
    onDeeplinkClick: (deeplink: String, content: String) -> Unit,
    onLinkClick: (url: String, content: String) -> Unit,
    onFaqOpened: (String) -> Unit
) : FaqItemBase<FaqAnswerViewHolder>(onClick, open, faq, searchedText, style, onDeeplinkClick, onLinkClick, onFaqOpened) {

    @Inject
    lateinit var imageManager: ImageManager

    init {
        component.inject(this)
    }

    override fun bindViewHolder(viewHolder: FaqAnswerViewHolder) {
        super.bindViewHolder(viewHolder)
        // Hiding first and showing only for a non-empty icon means a holder reused from an earlier
        // item with an icon does not keep it; a null or empty icon leaves it hidden.
        viewHolder.setIconVisible(false)
        if (!faq.icon.isNullOrEmpty()) {
            viewHolder.setIconVisible(true)
            imageManager.loadImage(faq.icon, ImageManager.ResType.URL_RELATIVE, viewHolder.icon)
        }
    }

    override fun getViewType(): Int {
        return LayoutIds.item_list_icon_faq
    }

    override fun createViewHolder(parent: ViewGroup): FaqAnswerViewHolder {
        return FaqAnswerViewHolder(parent, getViewType())
    }

}
