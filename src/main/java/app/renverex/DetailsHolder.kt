/*
 * Binds a detail row with a name, a number, an optional sub-name, an icon and a label/value pair,
 * writing straight to views found by id and keeping no state in the holder. bindLabelValue derives
 * the accessibility text and decides which parts of the pair are visible. Selection swaps the root
 * background and the check icon, and the Toggleable pair keeps the blur state in the value
 * BlurTextView.
 */
package app.renverex

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.common.view.setAccessibilityImportant
import com.calnono.one.pl.app.R
import com.calnono.one.components.extension.hide
import com.calnono.one.components.extension.show
import es.landatec.apps.domain.extensions.isBlank
import com.calnono.one.presentation.view.text.MutableAutoSizeTextView as AdjustableTextView
import es.landatec.apps.mobile.android.views.BlurTextView
import ui.adapter2.BaseItemViewHolder
import views.binding.findViewOnHolder as findView

internal class DetailsHolder(parent: ViewGroup, layoutId: Int) : BaseItemViewHolder(parent, layoutId), Toggleable {

    fun setName(name: CharSequence?) {
        findView<AdjustableTextView>(R.id.nameDetail).text = name
    }

    fun setNumber(insuranceNumber: CharSequence?, desc: CharSequence?) {
        findView<TextView>(R.id.numberDetail).apply {
            text = insuranceNumber
            contentDescription = desc
        }
    }

    fun bindLabelValue(label: CharSequence?,
        value: CharSequence?,
        contentDescription: CharSequence? = null,
    ) {
        findView<TextView>(R.id.labelDetailGroup).text = label
        findView<BlurTextView>(R.id.valueDetailGroup).text = value
        // A null or empty description falls back to the label and the value joined by a space,
        // with nulls becoming empty: label "Balance" and value "100" give "Balance 100", and a
        // null label gives " 100". A blank but non-empty description is used as given.
        val contentDesc =
            if (contentDescription.isNullOrEmpty()) {
                "${label ?: ""} ${value ?: ""}"
            } else {
                contentDescription
            }

        findView<TextView>(R.id.labelDetailGroup).contentDescription = contentDesc
        // The value shows only when it has non-blank text, while the label stays visible if either
        // the label or the value has text.
        findView<BlurTextView>(R.id.valueDetailGroup).isVisible =
            !value.isNullOrBlank()
        findView<TextView>(R.id.labelDetailGroup).isVisible =
            !label.isNullOrBlank() || !value.isNullOrBlank()
    }

    fun showSelected() {
        findView<View>(R.id.root_detaill_holder)
            .setBackgroundResource(R.drawable.bg_account_card_selected)
        findView<ImageView>(R.id.detail_selected_check)
            .visibility = View.VISIBLE
    }

    fun hideSelected() {
        findView<View>(R.id.root_detaill_holder)
            .setBackgroundResource(R.drawable.bg_account_card)
        findView<ImageView>(R.id.detail_selected_check)
            .visibility = View.GONE
    }

    fun setNameTag(tag: CharSequence?) {
        findView<AdjustableTextView>(R.id.nameDetail).tag = tag
    }

    fun setNumberTag(tag: CharSequence?) {
        findView<TextView>(R.id.numberDetail).tag = tag
    }

    fun setRootTag(tag: CharSequence?) {
        findView<View>(R.id.root_detaill_holder).tag = tag
    }

    fun setSubNameTag(tag: CharSequence?) {
        findView<TextView>(R.id.nameSubDetail).tag = tag
    }

    fun setIcon(drawable: Int) {
        findView<ImageView>(R.id.iconDetail).setImageResource(drawable)
    }

    fun setSubName(subName: CharSequence?, desc: CharSequence?) {
        // Blank sub-names are hidden with hide(); otherwise show() runs before the text and
        // description are set, undoing an earlier hide on a reused holder.
        if (subName.isBlank()) {
            findView<TextView>(R.id.nameSubDetail).hide()
        } else {
            findView<TextView>(R.id.nameSubDetail).show()
            findView<TextView>(R.id.nameSubDetail).apply {
                this.text = subName
                this.contentDescription = desc
            }
        }
    }

    private fun applyBlur(isBlurEnabled: Boolean){
        findView<BlurTextView>(R.id.valueDetailGroup).setAccessibilityImportant(!isBlurEnabled)
    }

    override fun setClickListener(listener: View.OnClickListener?) {
        super.setClickListener(listener)
        // The root gets the holder itself as its click handler after super.setClickListener has
        // received the listener.
        findView<View>(R.id.root_detaill_holder).setOnClickListener(this)
    }

    override fun isEnabled(): Boolean {
        return findView<BlurTextView>(R.id.valueDetailGroup).isBlurEnabled
    }

    override fun setEnabled2(value: Boolean) {
        findView<BlurTextView>(R.id.valueDetailGroup).isBlurEnabled = value
        // Blurring the value also takes it out of accessibility importance, and clearing the blur
        // puts it back.
        applyBlur(value)
    }

}
