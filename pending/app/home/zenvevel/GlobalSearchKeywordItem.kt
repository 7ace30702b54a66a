/*
 * Displays one suggested search keyword as an option row. The row has an optional icon, the
 * keyword title with the searched text highlighted, and a click that calls the listener with no
 * arguments. The component injects imageManager in init, and bindViewHolder needs it for the icon.
 */
package app.home.zenvevel

import android.view.View
import android.view.ViewGroup
import app.adapter2.ListItem
import app.resids.LayoutIds
import com.calnono.one.domain.model.globalsearch.GlobalSearchKeywordModel
import com.calnono.one.presentation.manager.image.ImageManager
import es.landatec.apps.mobile.features.garvalix.global_search.container.GlobalSearchComponent
import viewholders.OptionViewHolder
import javax.inject.Inject

class GlobalSearchKeywordItem(
    component: GlobalSearchComponent,
    private val keywordModel: GlobalSearchKeywordModel,
    private val searchedText: String,
    private val listener: () -> Unit
) : ListItem<OptionViewHolder>() {

    @Inject
    lateinit var imageManager: ImageManager

    init {
        component.inject(this)
    }

    private fun invokeClickListener(view: View) {
        listener()
    }

    override fun getViewType(): Int {
        return LayoutIds.option_layout
    }

    override fun bindViewHolder(viewHolder: OptionViewHolder) {
        // A null icon skips loading, so optionIcon keeps whatever the view holder already shows.
        keywordModel.icon?.let {
            imageManager.loadImage(it, ImageManager.ResType.URL_RELATIVE, viewHolder.optionIcon)
        }
        viewHolder.setHighlightedText(keywordModel.title, searchedText)
        viewHolder.setClickListener {
            invokeClickListener(it)
        }
    }

    override fun createViewHolder(parent: ViewGroup): OptionViewHolder {
        return OptionViewHolder(parent, getViewType())
    }

}
