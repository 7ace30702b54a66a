/*
 * Binds an insurance detail row with the same per-call view lookups as the insurance card, writing
 * images, texts, tags, content descriptions and subname visibility. Unlike the other holders, its
 * Toggleable state is a plain field: setEnabled2 stores the flag and isEnabled returns it, without
 * touching any view. The flag starts false for each new holder.
 */
package app.cards

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.cardview.widget.CardView
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setGone
import app.common.view.setVisible
import app.renverex.Toggleable
import com.calnono.one.pl.app.R
import es.landatec.apps.domain.extensions.isBlank
import ui.adapter2.BaseItemViewHolder
import ui.support.TextUtils2
import views.binding.findViewOnHolder

class InsuranceDetailViewHolder constructor(
    parent: ViewGroup,
    @LayoutRes layoutId: Int
) : BaseItemViewHolder(parent, layoutId), Toggleable  {

    /**
     * Only setEnabled2 writes this field and only isEnabled reads it; no view in this holder is
     * blurred or changed by it.
     */
    private var blurEnabled: Boolean = false

    override fun isEnabled(): Boolean {
        return blurEnabled
    }

    override fun setEnabled2(value: Boolean) {
        blurEnabled = value
    }

    override fun setClickListener(onClickListener: View.OnClickListener?) {
        super.setClickListener(onClickListener)
        // The card gets the holder itself as its throttled listener; onClickListener is handed
        // only to the superclass.
        findViewOnHolder<CardView>(this, R.id.insurance_detail_item).setDefaultThrottledClickListener(this)
    }

    fun setIconResource(@DrawableRes imageId: Int) {
        findViewOnHolder<ImageView>(this, R.id.insurance_detail_picture).setImageResource(imageId)
    }

    fun setIconTag(tag: CharSequence?) {
        findViewOnHolder<ImageView>(this, R.id.insurance_detail_picture).tag = tag
    }

    /**
     * Text and spoken description are set independently; neither is derived from the other.
     */
    fun setInsuranceNumber(text: CharSequence?, contentDescription: CharSequence?) {
        findViewOnHolder<TextView>(this, R.id.insurance_detail_number).text = text
        findViewOnHolder<TextView>(this, R.id.insurance_detail_number).contentDescription = contentDescription
    }

    fun setInsuranceNumberTag(tag: CharSequence?) {
        findViewOnHolder<TextView>(this, R.id.insurance_detail_number).tag = tag
    }

    fun setCardDescription(contentDescription: String?) {
        findViewOnHolder<CardView>(this, R.id.insurance_detail_item).contentDescription = contentDescription
    }

    /**
     * The name passes through TextUtils2.collapseSpaces before display; its tag is set separately
     * by setNameTag.
     */
    fun setNameText(text: String) {
        findViewOnHolder<TextView>(this, R.id.insurance_detail_name).text = TextUtils2.collapseSpaces(text)
    }

    fun setNameTag(tag: CharSequence?) {
        findViewOnHolder<TextView>(this, R.id.insurance_detail_name).tag = tag
    }

    fun setSubName(text: CharSequence?, contentDescription: CharSequence?) {
        // Follows the same rule as the card's subname: blank text only hides the view, keeping any
        // earlier text and description.
        if (text.isBlank()) {
            findViewOnHolder<TextView>(this, R.id.insurance_detail_subname).setGone()
        } else {
            findViewOnHolder<TextView>(this, R.id.insurance_detail_subname).setVisible()
            findViewOnHolder<TextView>(this, R.id.insurance_detail_subname).text = text

            findViewOnHolder<TextView>(this, R.id.insurance_detail_subname).contentDescription = contentDescription
        }
    }

    fun setSubNameTag(tag: CharSequence?) {
        findViewOnHolder<TextView>(this, R.id.insurance_detail_subname).tag = tag
    }
}
