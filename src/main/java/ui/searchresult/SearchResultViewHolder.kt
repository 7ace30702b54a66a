/*
 * Gives a search result row typed access to its views by id. It routes card clicks to the holder,
 * exposes the icon, and sets plain or highlighted title and description text. Each lookup runs
 * findViewById on every call, and every member except getIcon does nothing when its view is
 * absent.
 */
package ui.searchresult

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.activity.result.ColorIds
import app.common.view.setTextOrHide
import app.resids.ResourceIds
import com.calnono.one.presentation.view.text.MarkedTextView
import ui.adapter2.BaseItemViewHolder

class SearchResultViewHolder(parent: ViewGroup, viewType: Int) :
    BaseItemViewHolder(parent, viewType) {

    /**
     * After the base class sets its listener, the card also gets this holder as its click
     * listener, so taps on the card are delivered to this holder's onClick too.
     */
    override fun setClickListener(onClickListener: View.OnClickListener?) {
        super.setClickListener(onClickListener)
        itemView.findViewById<CardView>(ResourceIds.searchResultCard)?.setOnClickListener(this)
    }

    /**
     * Unlike the other lookups, this one has no null check, so the layout must contain the icon
     * view.
     */
    fun getIcon(): ImageView = itemView.findViewById(ResourceIds.searchResultIcon)

    fun setTitleText(text: CharSequence) {
        itemView.findViewById<TextView>(ResourceIds.searchResultTitle)?.text = text
    }

    /**
     * Here the title view must be a MarkedTextView, although setTitleText treats the same id as a
     * plain TextView.
     */
    fun bindMarkedTitle(
        textToHighlight: CharSequence,
        textToMatch: String
    ) {
        itemView.findViewById<MarkedTextView>(ResourceIds.searchResultTitle)?.highlightText(textToHighlight, textToMatch)
    }

    fun bindMarkedDescription(
        textToHighlight: CharSequence,
        textToMatch: String
    ) {
        itemView.findViewById<MarkedTextView>(ResourceIds.searchResultDescription)?.highlightText(textToHighlight, textToMatch)
    }

    fun setColoredText(
        title: CharSequence,
        @ColorInt textColor: Int = ContextCompat.getColor(itemView.context, ColorIds.defaultTextColor)
    ) {
        itemView.findViewById<TextView>(ResourceIds.searchResultColoredText)?.apply { setTextOrHide(title) }
    }

    fun setDescription(title: CharSequence) {
        itemView.findViewById<TextView>(ResourceIds.searchResultDescription)?.text = title
    }

}
