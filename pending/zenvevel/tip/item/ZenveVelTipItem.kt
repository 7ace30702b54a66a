/*
 * Binds a ZenveVelTip to a search-result row in a list. Construction injects the image manager and
 * string loader. createViewHolder builds a holder for the subclass's view type. bindViewHolder
 * then fills the icon, title, description and tag, and makes the row run the callback on click.
 * Subclasses choose the layout through getViewType and may override the placeholder or any bind
 * step.
 */
package zenvevel.tip.item

import android.view.ViewGroup
import app.adapter2.ListItem
import app.di.usecase.ApplicationComponent2 as ApplicationComponent
import app.resids.DrawableIds
import app.resources5.LocalizedStrings
import com.calnono.one.presentation.manager.image.ImageManager
import es.landatec.apps.domain.domain_objects.pull_offers.ZenveVelTip
import javax.inject.Inject
import ui.searchresult.SearchResultViewHolder

internal abstract class ZenveVelTipItem(
    private val component: ApplicationComponent,
    private val tip: ZenveVelTip,
    private val callback: () -> Unit
) : ListItem<SearchResultViewHolder>() {

    init {
        // Runs at construction, so both lateinit fields must be filled before the first bind. An
        // unset field throws on access.
        component.inject(this)
    }

    @Inject
    lateinit var imageManager: ImageManager

    @Inject
    lateinit var stringLoader: LocalizedStrings

    protected open val layoutResId: Int get() = DrawableIds.tipIconPlaceholder

    override fun createViewHolder(parent: ViewGroup): SearchResultViewHolder =
        SearchResultViewHolder(parent, getViewType())

    override fun bindViewHolder(viewHolder: SearchResultViewHolder) {
        bindIcon(viewHolder)
        bindTitle(viewHolder, tip.title)
        bindDescription(viewHolder, tip.desc)
        bindTag(viewHolder, tip.tag)
        // Stops RecyclerView from recycling this holder for other items.
        viewHolder.setIsRecyclable(false)
        viewHolder.setClickListener {
            callback.invoke()
        }
    }

    protected open fun bindIcon(viewHolder: SearchResultViewHolder) {
        imageManager.loadImage(
            tip.icon,
            ImageManager.ResType.URL_RELATIVE,
            viewHolder.getIcon(),
            layoutResId
        )
    }

    protected open fun bindTitle(viewHolder: SearchResultViewHolder, text: CharSequence?) {
        // A null title leaves the holder's current text unchanged; non-null text is localized
        // before it is shown.
        text?.let {
            viewHolder.setTitleText(stringLoader.localizeText(text))
        }
    }

    protected open fun bindDescription(viewHolder: SearchResultViewHolder, text: CharSequence?) {
        text?.let {
            viewHolder.setDescription(stringLoader.localizeText(text))
        }
    }

    protected open fun bindTag(viewHolder: SearchResultViewHolder, text: CharSequence?) {
        text?.let {
            // Tag text is shown as given, without the localization applied to the title and
            // description.
            viewHolder.setColoredText(text)
        }
    }
}
