package holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.cardview.widget.CardView

import app.activity.result.Ids

import app.common.view.setImageTint

import ui.adapter2.BaseItemViewHolder

/**
 * Conact item view holder.
 *
 * @param parent View group to which the item will be added.
 * @param layoutId Layout for the shown view.
 */
class ContactHolder(parent: ViewGroup, @LayoutRes layoutId: Int) :
    BaseItemViewHolder(parent, layoutId) {
    /** Avatar image. */
    val avatar = itemView.findViewById<ImageView>(Ids.contactAvatar)

    /** Name text view. */
    private val name = itemView.findViewById<TextView>(Ids.contactName)

    /** Initials text view. */
    private val initials = itemView.findViewById<TextView>(Ids.contactInitials)

    /** Label text view. */
    private val label = itemView.findViewById<TextView>(Ids.contactLabel)

    /** Icon image. */
    private val icon = itemView.findViewById<ImageView>(Ids.contactIcon)

    /** Card view. */
    private val card = itemView.findViewById<CardView>(Ids.contactCard)

    /**
     * The card gets the holder itself as its listener, not onClickListener. Card clicks therefore
     * go through the holder's own onClick, which BaseItemViewHolder must implement. It is set even
     * when onClickListener is null.
     */
    override fun setClickListener(onClickListener: View.OnClickListener?) {
        super.setClickListener(onClickListener)
        card.setOnClickListener(this)
    }

    /**
     * Sets icon tint.
     */
    fun setIconTint(@ColorInt color: Int) = icon.setImageTint(color)

    /**
     * Sets sub text label.
     */
    fun setLabel(name: CharSequence) {
        // The parameter is named name but it sets the label text.
        label.text = name
    }

    /**
     * Sets initials text label.
     */
    fun setInitials(initials: String) {
        this.initials.text = initials
    }

    /**
     * Sets name text label.
     */
    fun setName(name: String) {
        this.name.text = name
    }
}
