/*
 * A list row for global search that shows the message as header and, as label, a localized
 * template with the search keyword filled in, and passes a click handler that invokes
 * onClickRightWord. stringLoader is lateinit, so bindViewHolder fails unless it has been set; init
 * hands this item to globalSearchComponent.inject before any binding can happen.
 */
package app.search

import android.view.ViewGroup
import app.adapter2.ListItem
import app.resids.LayoutIds
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.ui.ClickableViewHolder
import com.calnono.one.strings.StringReplacement
import es.landatec.apps.mobile.features.garvalix.global_search.container.GlobalSearchComponent

class GlobalSearchItem(private val message: CharSequence, private val searchKeyWord: CharSequence, globalSearchComponent: GlobalSearchComponent, private val onClickRightWord: Function0<Unit>) : ListItem<ClickableViewHolder>() {

    init {
        globalSearchComponent.inject(this)
    }

    lateinit var stringLoader: LocalizedStrings

    override fun getViewType(): Int = LayoutIds.globalSearchItem
    override fun createViewHolder(parent: ViewGroup): ClickableViewHolder = ClickableViewHolder(parent, getViewType())
    override fun bindViewHolder(viewHolder: ClickableViewHolder) {
        viewHolder.setHeader(message)
        // The keyword text replaces the VALUE placeholder in the searchKeywordText template.
        viewHolder.setLabelText(stringLoader.formatString(ResourceIds2.searchKeywordText, StringReplacement.of(StringReplacement.Placeholder.VALUE).withText(searchKeyWord)))
        viewHolder.bindClick { onClickRightWord.invoke() }
    }

}
