/*
 * Secondary tip item for search results that marks the searched text inside the tip's title and
 * description. Both binders skip null text. Otherwise they format the text with the inherited
 * stringLoader and pass it, with searchedText, to the view holder's marked-text binding.
 */
package app.home.zenvevel

import app.di.usecase.ApplicationComponent2
import es.landatec.apps.domain.domain_objects.pull_offers.ZenveVelTip
import zenvevel.tip.item.ZenveVelSecondaryTipItem
import ui.searchresult.SearchResultViewHolder

class HighlightedDefaultImageTipItem(component: ApplicationComponent2,
                                     tip: ZenveVelTip,
                                     private val searchedText: String,
                                     private val defaultImage: Int,
                                     callback: () -> Unit) : ZenveVelSecondaryTipItem(component, tip, callback) {

    /**
     * Returns the constructor's defaultImage as the layout resource, so the caller chooses which
     * layout this item uses.
     */
    override fun getLayoutResId(): Int {
        return defaultImage
    }

    override fun bindTitle(viewHolder: SearchResultViewHolder, text: CharSequence?) {
        text?.let {
            viewHolder.bindMarkedTitle(stringLoader.format(it), searchedText)
        }
    }


    override fun bindDescription(viewHolder: SearchResultViewHolder, text: CharSequence?) {
        text?.let {
            viewHolder.bindMarkedDescription(stringLoader.format(it), searchedText)
        }
    }
}
