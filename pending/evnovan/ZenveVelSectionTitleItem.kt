/*
 * A header row in the list that shows one section title, passed through stringLoader.localizeText
 * at bind time. Its LocalizedStrings comes from component.inject during construction.
 */
package evnovan

import android.view.ViewGroup
import app.adapter2.ListItem
import app.home.carousel.HeaderViewHolder
import javax.inject.Inject
import app.resids.LayoutIds
import app.resources5.LocalizedStrings
import teldavo.TeldaVoComponent

@Suppress("MemberVisibilityCanBePrivate")
class ZenveVelSectionTitleItem(
    component: TeldaVoComponent,
    private val sectionTitle: String
) :
    ListItem<HeaderViewHolder>() {

    @Inject
    lateinit var stringLoader: LocalizedStrings

    init {
        component.inject(this)
    }

    override fun getViewType(): Int {
        return LayoutIds.zenveVelSectionTitle
    }

    override fun bindViewHolder(viewHolder: HeaderViewHolder) {
        viewHolder.setText(stringLoader.localizeText(sectionTitle))
    }

    /**
     * The holder is built with the same layout id that getViewType returns, so the view type and
     * the layout stay matched.
     */
    override fun createViewHolder(parent: ViewGroup): HeaderViewHolder {
        return HeaderViewHolder(parent, getViewType())
    }
}
