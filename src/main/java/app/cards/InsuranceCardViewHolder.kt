/*
 * Binds one insurance card by looking up child views through findViewOnHolder on each call and
 * setting image, text, tag, visibility and content description. The Toggleable state is the blur
 * flag of the insurance_value BlurTextView: isEnabled reads it, and setEnabled2 writes it and then
 * updates accessibility importance. setSummary derives a spoken description and the views'
 * visibility from its label and value. setSubName shows or hides the subname depending on its
 * text, while the other setters write their input directly.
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
import app.common.view.setAccessibilityImportant
import app.common.view.setGone
import app.common.view.setVisible
import app.renverex.Toggleable
import com.calnono.one.pl.app.R
import es.landatec.apps.domain.extensions.isBlank
import es.landatec.apps.mobile.android.views.BlurTextView
import ui.adapter2.BaseItemViewHolder
import ui.support.TextUtils2
import views.binding.findViewOnHolder

class InsuranceCardViewHolder(parent: ViewGroup, @LayoutRes layoutId: Int) : BaseItemViewHolder(parent, layoutId), Toggleable {

    /**
     * Passes the inverse of the blur flag, so the value is accessibility-important only while
     * unblurred.
     */
    private fun updateBlur(isBlurEnabled: Boolean) {
        findViewOnHolder<BlurTextView>(this, R.id.insurance_value).setAccessibilityImportant(!isBlurEnabled)
    }

    override fun isEnabled(): Boolean {
        return findViewOnHolder<BlurTextView>(this, R.id.insurance_value).isBlurEnabled
    }

    override fun setEnabled2(value: Boolean) {
        findViewOnHolder<BlurTextView>(this, R.id.insurance_value).isBlurEnabled = value
        updateBlur(value)
    }

    override fun setClickListener(onClickListener: View.OnClickListener?) {
        super.setClickListener(onClickListener)
        // Passes the holder itself as the card's throttled listener; the given listener goes only
        // to the superclass.
        findViewOnHolder<CardView>(this, R.id.insurance_item).setDefaultThrottledClickListener(this)
    }

    fun setIconResource(@DrawableRes imageId: Int) {
        findViewOnHolder<ImageView>(this, R.id.insurance_picture).setImageResource(imageId)
    }

    fun setIconTag(tag: CharSequence?) {
        findViewOnHolder<ImageView>(this, R.id.insurance_picture).tag = tag
    }

    fun setInsuranceNumber(text: CharSequence?, contentDescription: CharSequence?) {
        findViewOnHolder<TextView>(this, R.id.insurance_number).text = text
        findViewOnHolder<TextView>(this, R.id.insurance_number).contentDescription = contentDescription
    }

    fun setInsuranceNumberTag(tag: CharSequence?) {
        findViewOnHolder<TextView>(this, R.id.insurance_number).tag = tag
    }

    fun setCardDescription(contentDescription: String?) {
        findViewOnHolder<CardView>(this, R.id.insurance_item).contentDescription = contentDescription
    }

    fun setSummary(label: CharSequence?, value: CharSequence?, contentDescription: CharSequence? = null) {
        findViewOnHolder<TextView>(this, R.id.insurance_label).text = label
        findViewOnHolder<BlurTextView>(this, R.id.insurance_value).text = value

        // Without a description, label and value are joined by a space, with null parts treated as
        // empty strings. For example, label "Premium" with a null value gives "Premium ", and null
        // with null gives a single space.
        val description = if (contentDescription.isNullOrEmpty()) {
            "${label ?: ""} ${value ?: ""}"
        } else {
            contentDescription
        }

        // The whole description is set on the label view, so it is spoken there even when the
        // value holds text.
        findViewOnHolder<TextView>(this, R.id.insurance_label).contentDescription = description

        findViewOnHolder<BlurTextView>(this, R.id.insurance_value).visibility =
                if (value.isNullOrBlank()) View.GONE else View.VISIBLE

        // The label is hidden only when both label and value are null or blank, so a lone value
        // still leaves the label view visible, carrying the description.
        findViewOnHolder<TextView>(this, R.id.insurance_label).visibility =
                if (label.isNullOrBlank() && value.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    fun setNameText(text: String) {
        findViewOnHolder<TextView>(this, R.id.insurance_name).text = TextUtils2.collapseSpaces(text)
    }

    fun setNameTag(tag: CharSequence?) {
        findViewOnHolder<TextView>(this, R.id.insurance_name).tag = tag
    }

    fun setSubName(text: CharSequence?, contentDescription: CharSequence?) {
        // Blankness is judged by the imported isBlank extension on the nullable text. When the
        // view is hidden, its earlier text and description stay in place.
        if (text.isBlank()) {
            findViewOnHolder<TextView>(this, R.id.insurance_subname).setGone()
        } else {
            findViewOnHolder<TextView>(this, R.id.insurance_subname).setVisible()
            findViewOnHolder<TextView>(this, R.id.insurance_subname).text = text
            findViewOnHolder<TextView>(this, R.id.insurance_subname).contentDescription = contentDescription
        }
    }

    fun setSubNameTag(tag: CharSequence?) {
        findViewOnHolder<TextView>(this, R.id.insurance_subname).tag = tag
    }
}
