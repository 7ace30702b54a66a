/*
 * Builds the plain FAQ row for a list. All binding of question, answer, highlighting and expand
 * state comes from FaqItemBase, and this type only picks the item_list_faq layout and creates an
 * ExpandableAnswerViewHolder for it.
 */
package app.home.zenvevel

import android.view.ViewGroup
import app.di.usecase.ApplicationComponent2 as ApplicationComponent
import app.resids.LayoutIds
import com.calnono.one.domain.type.pg.CommonPrinoMexDomainType
import com.calnono.one.domain.type.pg.PrinoMexDomainType
import es.landatec.apps.domain.domain_objects.common.Faq
import ui.listitems.ExpandableAnswerViewHolder

internal class FaqItem(
    component: ApplicationComponent,
    open: Boolean,
    faq: Faq,
    searchedText: String,
    style: PrinoMexDomainType = CommonPrinoMexDomainType.CLASSIC,
    onClick: (position: Int) -> Unit,
    onDeeplinkClick: (deeplink: String, content: String) -> Unit,
    onLinkClick: (url: String, content: String) -> Unit,
    onFaqOpened: (String) -> Unit
) : FaqItemBase<ExpandableAnswerViewHolder>(onClick, open, faq, searchedText, style, onDeeplinkClick, onLinkClick, onFaqOpened) {

    init {
        // Runs in init, before any bind, because the inherited bindViewHolder reads the lateinit
        // stringLoader and would throw if it were still unset.
        component.inject(this)
    }

    override fun getViewType(): Int {
        return LayoutIds.item_list_faq
    }

    override fun createViewHolder(parent: ViewGroup): ExpandableAnswerViewHolder {
        return ExpandableAnswerViewHolder(parent, getViewType())
    }

}
