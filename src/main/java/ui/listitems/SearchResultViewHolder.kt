/*
 * Binds a search result row: concept, alias, info, amount, date and an optional image, with each
 * view looked up by id on every call. Highlighting of the concept and the amount reads back the
 * text already in the view. For that reason the text has to be set before it is highlighted, or
 * the highlight applies to stale text.
 */
package ui.listitems

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.activity.result.DrawableIds
import app.resids.ResourceIds
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.view.text.MarkedTextView
import ui.adapter2.BaseItemViewHolder
import views.binding.findViewOnHolder

internal class SearchResultViewHolder(parent: ViewGroup, viewType: Int) : BaseItemViewHolder(parent, viewType) {

    fun setConcept(concept: CharSequence) {
        findViewOnHolder<MarkedTextView>(ResourceIds.searchResultConcept).setText(concept)
    }

    /**
     * Call this after setConcept, because it highlights whatever the concept view currently shows.
     */
    fun highlightConcept(searchedText: String) {
        val view = findViewOnHolder<MarkedTextView>(ResourceIds.searchResultConcept)
        view.highlightText(view.text.toString(), searchedText)
    }

    fun setAlias(alias: CharSequence) {
        findViewOnHolder<TextView>(ResourceIds.searchResultAlias).setText(alias)
    }

    fun setInfo(info: CharSequence) {
        findViewOnHolder<TextView>(ResourceIds.searchResultInfo).setText(info)
    }

    /**
     * Sets the amount and then highlights the search term within it, so this method fixes the
     * required order itself.
     */
    fun setAmount(searchedText: String, amount: CharSequence) {
        val view = findViewOnHolder<MarkedTextView>(ResourceIds.searchResultAmount)
        view.setText(amount)
        view.highlightText(view.text.toString(), searchedText)
    }

    fun setDate(date: CharSequence) {
        findViewOnHolder<TextView>(ResourceIds.searchResultDate).setText(date)
    }

    fun loadImage(imageManager: ImageManager, searchResultImageUrl: String?) {
        // A non-null URL makes the image view visible and loads the URL as a relative address,
        // passing a placeholder drawable. A null URL only sets the no-image drawable and leaves
        // the view's visibility as it was.
        if (searchResultImageUrl != null) {
            findViewOnHolder<ImageView>(ResourceIds.searchResultImage).setVisibility(View.VISIBLE)
            imageManager.loadImage(searchResultImageUrl, ImageManager.ResType.URL_RELATIVE, findViewOnHolder<ImageView>(ResourceIds.searchResultImage), DrawableIds.searchResultPlaceholder)
        } else {
            findViewOnHolder<ImageView>(ResourceIds.searchResultImage).setImageResource(DrawableIds.searchResultNoImage)
        }
    }
}
