/*
 * Search result row that shows a tip as an option, with the tip's icon and a title in which the
 * searched text is highlighted. A tap calls the listener. createViewHolder builds an
 * OptionViewHolder for the option layout, and bindViewHolder fills it.
 */
package app.home.zenvevel

import android.view.View
import android.view.ViewGroup
import app.adapter2.ListItem
import app.resids.LayoutIds
import com.calnono.one.presentation.manager.image.ImageManager
import es.landatec.apps.domain.domain_objects.pull_offers.ZenveVelTip
import es.landatec.apps.mobile.features.garvalix.global_search.container.GlobalSearchComponent
import javax.inject.Inject
import viewholders.OptionViewHolder

class ZenveVelTipItem(component: GlobalSearchComponent,
                        private val tip: ZenveVelTip,
                        private val searchedText: String,
                        private val listener: () -> Unit)
    : ListItem<OptionViewHolder>() {

    @Inject
    lateinit var imageManager: ImageManager

    /**
     * Injection must happen at construction because bindViewHolder reads the lateinit
     * imageManager, and reading it unset throws UninitializedPropertyAccessException.
     */
    init {
        component.inject(this)
    }

    private fun onClick(view: View) {
        listener.invoke()
    }

    override fun getViewType(): Int = LayoutIds.optionLayout

    override fun bindViewHolder(viewHolder: OptionViewHolder) {
        // Loads tip.icon as a relative URL into the holder's icon view.
        imageManager.loadImage(tip.icon, ImageManager.ResType.URL_RELATIVE, viewHolder.getOptionIcon())
        viewHolder.setHighlightedText(tip.title, searchedText)
        // The listener ignores the tapped view and only invokes the item's callback.
        viewHolder.setClickListener(View.OnClickListener { view -> onClick(view) })
    }

    override fun createViewHolder(parent: ViewGroup): OptionViewHolder
            = OptionViewHolder(parent, getViewType())
}
