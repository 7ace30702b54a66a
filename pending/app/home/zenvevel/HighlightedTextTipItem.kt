/*
 * Tertiary tip item for search results that highlights searchedText in the tip's title and
 * description. Each binder ignores null text. Otherwise it formats the text with the inherited
 * stringLoader and passes it, with searchedText, to the holder's marked title or description
 * binding.
 */
package app.home.zenvevel

import app.di.usecase.ApplicationComponent2
import es.landatec.apps.domain.domain_objects.pull_offers.ZenveVelTip
import zenvevel.tip.item.ZenveVelTertiaryTipItem
import ui.searchresult.SearchResultViewHolder

class HighlightedTextTipItem(component: ApplicationComponent2,
                             tip: ZenveVelTip,
                             private val searchedText: String,
                             callback: () -> Unit)
    : ZenveVelTertiaryTipItem(component, tip, callback) {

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
