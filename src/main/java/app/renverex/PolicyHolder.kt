/*
 * Binds an insurance policy row: setters write the name, sub-name, icon, number and tags to views
 * looked up by id, and selection swaps the background of insuranceLayout and toggles its check
 * icon. Unlike the other Toggleable holders, it keeps the toggle state in a plain field and
 * applies no blur to any view.
 */
package app.renverex

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.common.view.setGone
import app.common.view.setVisible
import com.calnono.one.pl.app.R
import es.landatec.apps.domain.extensions.isBlank
import com.calnono.one.presentation.view.text.MutableAutoSizeTextView as AdjustableTextView
import ui.adapter2.BaseItemViewHolder
import views.binding.findViewOnHolder as findView

class PolicyHolder(parent: ViewGroup, layoutId: Int) : BaseItemViewHolder(parent, layoutId),
    Toggleable {

    fun setName(name: CharSequence?) {
        findView<AdjustableTextView>(R.id.nameInsurance).text = name
    }

    fun setSubName(subName: CharSequence?, desc: CharSequence?) {
        // A blank sub-name removes the line; otherwise it is made visible before the text and
        // content description are set, so a reused holder that hid it shows it again.
        if (subName.isBlank()) {
            findView<TextView>(R.id.nameSubInsurance).setGone()
        } else {
            findView<TextView>(R.id.nameSubInsurance).setVisible()
            findView<TextView>(R.id.nameSubInsurance).apply {
                text = subName
                contentDescription = desc
            }
        }
    }

    fun setIcon(drawable: Int) {
        findView<ImageView>(R.id.iconInsurance).setImageResource(drawable)
    }

    fun setNumber(insuranceNumber: CharSequence?, desc: CharSequence?) {
        // The content description is set apart from the text, so screen readers can announce desc
        // instead of the raw number.
        findView<TextView>(R.id.numberInsurance).apply {
            text = insuranceNumber
            contentDescription = desc
        }
    }

    fun setNameTag(tag: CharSequence?) {
        findView<AdjustableTextView>(R.id.nameInsurance).tag = tag
    }

    fun setNumberTag(tag: CharSequence?) {
        findView<TextView>(R.id.numberInsurance).tag = tag
    }

    fun setSubNameTag(tag: CharSequence?) {
        findView<TextView>(R.id.nameSubInsurance).tag = tag
    }

    fun setRootTag(tag: CharSequence?) {
        findView<View>(R.id.insuranceLayout).tag = tag
    }

    fun showSelected() {
        findView<View>(R.id.insuranceLayout)
            .setBackgroundResource(R.drawable.bg_account_card_selected)
        findView<ImageView>(R.id.insurance_selected_check)
            .visibility = View.VISIBLE
    }

    fun hideSelected() {
        findView<View>(R.id.insuranceLayout)
            .setBackgroundResource(R.drawable.bg_account_card)
        findView<ImageView>(R.id.insurance_selected_check)
            .visibility = View.GONE
    }

    override fun setClickListener(listener: View.OnClickListener?) {
        super.setClickListener(listener)
        findView<View>(R.id.insuranceLayout).setOnClickListener(this)
    }

    /**
     * Starts false and is written only by setEnabled2; isEnabled just returns it, and no view in
     * this holder reads it.
     */
    private var blurEnabled = false

    override fun isEnabled(): Boolean {
        return blurEnabled
    }

    override fun setEnabled2(value: Boolean) {
        blurEnabled = value
    }
}
