package holder

import app.resids.ResourceIds
import app.resources5.LocalizedStrings

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView

import ui.adapter2.BaseItemViewHolder
import views.binding.ViewFinder

/**
 * Recycler view holder for a localized string.
 *
 * @param stringLoader   Resource loader.
 * @param parent         Group into which the item will be added.
 * @param layoutId       Resource ID for the layout.
 */
class LocalizedHolder(private val stringLoader: LocalizedStrings, parent: ViewGroup, @LayoutRes layoutId: Int) : BaseItemViewHolder(parent, layoutId) {
    /**
     * Resolve string from loader.
     *
     * @param id Resource ID.
     * @return Resolved string.
     */
    private fun resolveText(@StringRes id: Int): CharSequence {
        // Titles and subtitles come from stringLoader, not from the item view's own resources.
        return stringLoader.getString(id)
    }

    /**
     * Card clicks are routed to the holder itself. The layout must contain localizedCard as a
     * CardView, localizedTitle and localizedSubtitle as TextViews, and localizedIcon as an
     * ImageView. Otherwise the casts throw.
     */
    override fun setClickListener(onClickListener: View.OnClickListener?) {
        super.setClickListener(onClickListener)
        (ViewFinder.find(this, ResourceIds.localizedCard) as CardView).setOnClickListener(this)
    }

    /**
     * Sets a title in the holder item.
     *
     * @param id Resource ID for the title.
     */
    fun setTitle(@StringRes id: Int) {
        (ViewFinder.find(this, ResourceIds.localizedTitle) as TextView).text = resolveText(id)
    }

    /**
     * Sets an icon in the holder item.
     *
     * @param image Resource ID for the icon.
     */
    fun setIcon(@DrawableRes image: Int) {
        (ViewFinder.find(this, ResourceIds.localizedIcon) as ImageView).setImageResource(image)
    }

    /**
     * Sets a subtitle in the holder item.
     *
     * @param id Resource ID for the subtitle.
     */
    fun setSubtitle(@StringRes id: Int) {
        (ViewFinder.find(this, ResourceIds.localizedSubtitle) as TextView).text = resolveText(id)
    }
}
