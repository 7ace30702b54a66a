/*
 * Binds a credit card row: setters write text, tags, colour and visibility to views found by id on
 * each call, and the holder keeps no fields of its own. Several setters share views, so call order
 * matters: setQuantityVisible and updateActivation both set the quantity and its title, and the
 * last call wins. updateProgress sizes the progress bar from the balance and the limit. The
 * Toggleable pair blurs both quantity views but reads the state back from the main quantity only.
 */
package app.renverex

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.common.view.setAccessibilityImportant
import app.common.view.setGone
import com.calnono.one.pl.app.R
import com.calnono.one.components.view.progress.OneProgressBar
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.presentation.view.text.MutableAutoSizeTextView
import com.calnono.one.presentation.view.text.MutableAutoSizeTextView as AdjustableTextView
import es.landatec.apps.mobile.android.views.BlurTextView
import ui.adapter2.BaseItemViewHolder
import views.binding.findViewOnHolder as findView

class CreditCardHolder(parent: ViewGroup, layoutId: Int): BaseItemViewHolder(parent, layoutId), Toggleable {

    fun setAccount(account: CharSequence?) {
        findView<TextView>(R.id.account).text = account
    }

    fun setAccountTag(tag: CharSequence?) {
        findView<TextView>(R.id.account).tag = tag
    }

    fun setQuantity(quantity: CharSequence?) {
        findView<BlurTextView>(R.id.quantity).text = quantity
    }

    fun setQuantityTag(tag: CharSequence?) {
        findView<BlurTextView>(R.id.quantity).tag = tag
    }

    fun setQuantityTitle(quantityTitle: CharSequence?) {
        findView<TextView>(R.id.quantity_title).text = quantityTitle
    }

    fun setQuantityTitleTag(tag: CharSequence?) {
        findView<TextView>(R.id.quantity_title).tag = tag
    }

    fun setIconAlpha(alpha: Float) {
        findView<ImageView>(R.id.icon).alpha = alpha
    }

    fun setName(name: String?) {
        findView<AdjustableTextView>(R.id.name).text = name
    }

    fun setNameTag(tag: CharSequence?) {
        findView<AdjustableTextView>(R.id.name).tag = tag
    }

    fun setRootTag(tag: CharSequence?) {
        findView<ConstraintLayout>(R.id.root).tag = tag
    }

    fun setTitle(text: CharSequence?) {
        findView<MutableAutoSizeTextView>(R.id.title).text = text
    }

    fun setTitleTag(tag: CharSequence?) {
        findView<MutableAutoSizeTextView>(R.id.title).tag = tag
    }

    fun setSubtitle(text: CharSequence?) {
        findView<MutableAutoSizeTextView>(R.id.sub_title).text = text
    }

    fun setSubtitleTag(tag: CharSequence?) {
        findView<MutableAutoSizeTextView>(R.id.sub_title).tag = tag
    }

    fun setTextColor(color: Int) {
        // Recolours the name, the account, both quantities and the sub-quantity title; the title,
        // the subtitle and quantity_title keep their own colours.
        findView<AdjustableTextView>(R.id.name).setTextColor(color)
        findView<TextView>(R.id.account).setTextColor(color)
        findView<BlurTextView>(R.id.quantity).setTextColor(color)
        findView<TextView>(R.id.sub_quantity_title).setTextColor(color)
        findView<TextView>(R.id.sub_quantity).setTextColor(color)
    }

    fun setIconTag(tag: CharSequence?) {
        findView<ImageView>(R.id.icon).tag = tag
    }

    fun setQuantityVisible(show: Boolean) {
        // Both views use GONE, so the title and the amount give up their space together.
        findView<TextView>(R.id.quantity_title).visibility = if (show) View.VISIBLE else View.GONE
        findView<BlurTextView>(R.id.quantity).visibility = if (show) View.VISIBLE else View.GONE
    }

    fun getIcon(): ImageView {
        return findView(R.id.icon)
    }

    fun setBannerVisibility(isVisible: Int) {
        // Takes a raw View visibility constant such as VISIBLE, INVISIBLE or GONE rather than a
        // boolean and applies it unchanged; setGroupVisibility works the same way for the quantity
        // group.
        findView<ConstraintLayout>(R.id.contLeftImage).visibility = isVisible
    }

    fun setGroupVisibility(isVisible: Int) {
        findView<Group>(R.id.group_quantity).visibility = isVisible
    }

    private fun applyBlur(isBlurEnabled: Boolean) {
        findView<BlurTextView>(R.id.quantity).setAccessibilityImportant(!isBlurEnabled)
        findView<BlurTextView>(R.id.sub_quantity).setAccessibilityImportant(!isBlurEnabled)
    }

    fun setSecondaryQuantity(quantity: CharSequence?) {
        findView<BlurTextView>(R.id.sub_quantity).text = quantity
    }


    fun showSelected() {
        findView<ConstraintLayout>(R.id.root)
            .setBackgroundResource(R.drawable.bg_account_card_selected)
        findView<ImageView>(R.id.selected_check)
            .visibility = View.VISIBLE
    }

    fun hideSelected() {
        findView<ConstraintLayout>(R.id.root)
            .setBackgroundResource(R.drawable.bg_account_card)
        findView<ImageView>(R.id.selected_check)
            .visibility = View.GONE
    }

    fun setDetailsVisible(visible: Boolean) {
        // The details layout and the spacer are always put in opposite states, so exactly one of
        // them takes the space.
        findView<LinearLayout>(R.id.details_layout)
            .visibility = if (visible) View.VISIBLE else View.GONE
        findView<Space>(R.id.details_space)
            .visibility = if (!visible) View.VISIBLE else View.GONE
    }

    fun updateProgress(creditBalance: AmountModel?, limit: AmountModel?, showAvailableBalance: Boolean) {
        // If either amount is missing, the bar is removed with setGone instead of being drawn from
        // partial data.
        if (creditBalance != null && limit != null){
            // Both amounts are taken as absolute values and converted to Int, so their signs are
            // ignored; the limit becomes the bar maximum.
            val max = limit.value.abs().toInt()
            var progress = creditBalance.value.abs().toInt()
            findView<OneProgressBar>(R.id.progressBar).apply {
                this.max = max
                // show the remaining credit instead of the used amount
                if (showAvailableBalance) {
                    // Example: a limit of 1000 and a balance of 250 give progress 250 normally, or
                    // 1000 - 250 = 750 with showAvailableBalance; a balance of 1200 is at or above
                    // the limit and gives 0 instead of a negative value.
                    progress = if (progress >= max) 0 else (max - progress)
                }
                this.progress = progress
            }
        } else {
            findView<OneProgressBar>(R.id.progressBar).setGone()
        }
    }

    override fun setClickListener(listener: View.OnClickListener?) {
        super.setClickListener(listener)
        findView<TextView>(R.id.activate_button).setOnClickListener(this)
        // The given listener goes to super.setClickListener, while the activate button and the
        // root both get the holder itself, so taps on either are routed through the holder.
        findView<ConstraintLayout>(R.id.root).setOnClickListener(this)
    }

    override fun isEnabled(): Boolean {
        // Only the main quantity's flag is read; it stays in step with sub_quantity because
        // setEnabled2 writes both.
        return findView<BlurTextView>(R.id.quantity).isBlurEnabled
    }

    override fun setEnabled2(value: Boolean) {
        findView<BlurTextView>(R.id.quantity).isBlurEnabled = value
        findView<BlurTextView>(R.id.sub_quantity).isBlurEnabled = value
        // With blur on, both amounts are marked not important for accessibility, which keeps
        // screen readers from reading what is blurred.
        applyBlur(value)
    }

    fun updateActivation(inactive: Boolean, enablePGCardActivation: Boolean) {
        // An inactive card hides its amount and title and shows the activate button only when
        // enablePGCardActivation is true; an active card shows the amount again and always hides
        // the button.
        if(inactive){
            findView<BlurTextView>(R.id.quantity).visibility = View.GONE
            findView<TextView>(R.id.quantity_title).visibility = View.GONE
            findView<TextView>(R.id.activate_button).visibility =
                if (enablePGCardActivation) View.VISIBLE else View.GONE
        } else {
            findView<BlurTextView>(R.id.quantity).visibility = View.VISIBLE
            findView<TextView>(R.id.quantity_title).visibility = View.VISIBLE
            findView<TextView>(R.id.activate_button).visibility = View.GONE
        }
    }

}
