/*
 * Binds one offer row in a list: callers push name, titles, price, tags and visibility through the
 * setters, each of which looks its view up by id through findView on every call, so the holder
 * keeps no fields of its own. Selection is drawn by swapping the root background and the check
 * icon, and bindOffer shows the embedded RealTimeOfferView and hands binding to it. The Toggleable
 * pair keeps the blur state in the price BlurTextView itself. setIsLast, showSelected and
 * hideSelected all write the check icon's visibility, so whichever runs last decides it.
 */
package app.renverex

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.common.view.setAccessibilityImportant
import app.common.view.setGone
import app.common.view.setVisible
import app.lanvodex.Render
import app.lanvodex.RealTimeOffer
import com.calnono.one.pl.app.R
import com.calnono.one.presentation.view.text.MutableAutoSizeTextView
import com.calnono.one.lanvodex.domain.model.types.IconBannerTemplateType
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import es.landatec.apps.domain.extensions.isBlank
import com.calnono.one.presentation.view.text.MutableAutoSizeTextView as AdjustableTextView
import es.landatec.apps.mobile.android.views.BlurTextView
import ui.adapter2.BaseItemViewHolder
import views.binding.findViewOnHolder as findView
import ui.support.TextUtils2.collapseSpaces

class RealTimeOfferHolder2(parent: ViewGroup, layoutId: Int): BaseItemViewHolder(parent, layoutId), Toggleable {


    fun setName(name: String?) {
        // The name goes through collapseSpaces before it is shown, while the tag setters below
        // only set view tags and leave the text alone.
        findView<AdjustableTextView>(R.id.offer_name).text = collapseSpaces(name)
    }

    fun setNameTag(tag: CharSequence?) {
        findView<AdjustableTextView>(R.id.offer_name).tag = tag
    }

    fun setSubName(subName: CharSequence?) {
        // A sub-name that isBlank reports as blank removes the line with setGone; otherwise the
        // view is made visible again before the text is set, so a reused holder that hid it
        // earlier shows it again.
        if (subName.isBlank()) {
            findView<TextView>(R.id.sub_name).setGone()
        } else {
            findView<TextView>(R.id.sub_name).setVisible()
            findView<TextView>(R.id.sub_name).apply {
                text = subName
            }
        }
    }

    fun setSubNameTag(tag: CharSequence?) {
        findView<TextView>(R.id.sub_name).tag = tag
    }

    fun setFirstTitle(text: CharSequence?) {
        findView<MutableAutoSizeTextView>(R.id.first_title).text = text
    }

    fun setFirstTitleTag(tag: CharSequence?) {
        findView<MutableAutoSizeTextView>(R.id.first_title).tag = tag
    }

    fun setSecondTitle(text: CharSequence?) {
        findView<MutableAutoSizeTextView>(R.id.second_title).text = text
    }

    fun setSecondTitleTag(tag: CharSequence?) {
        findView<MutableAutoSizeTextView>(R.id.second_title).tag = tag
    }

    fun setPrice(quantity: CharSequence?) {
        findView<BlurTextView>(R.id.valueDetailGroup).text = quantity
    }

    fun setPriceTag(tag: CharSequence?) {
        findView<BlurTextView>(R.id.valueDetailGroup).tag = tag
    }

    fun setRootTag(tag: CharSequence?) {
        findView<ConstraintLayout>(R.id.offer_root).tag = tag
    }

    private fun applyBlur(isBlurEnabled: Boolean){
        findView<BlurTextView>(R.id.valueDetailGroup).setAccessibilityImportant(!isBlurEnabled)
    }

    fun setPriceVisible(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the price's space in the layout, so the row does not
        // shift when the price is hidden; setDetailsVisible does the same for the details block.
        findView<BlurTextView>(R.id.valueDetailGroup).visibility =
            if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setDetailsVisible(visible: Boolean) {
        findView<LinearLayout>(R.id.offer_details_layout)
            .visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setIsLast(isLast: Boolean) {
        findView<ImageView>(R.id.offer_selected_check)
            .visibility = if (isLast) View.GONE else View.VISIBLE
    }

    fun showSelected() {
        findView<ConstraintLayout>(R.id.offer_root)
            .setBackgroundResource(R.drawable.bg_account_card_selected)
        findView<ImageView>(R.id.offer_selected_check)
            .visibility = View.VISIBLE
    }

    fun hideSelected() {
        findView<ConstraintLayout>(R.id.offer_root)
            .setBackgroundResource(R.drawable.bg_account_card)
        findView<ImageView>(R.id.offer_selected_check)
            .visibility = View.GONE
    }

    fun bindOffer(
        realTimeOfferModel: RealTimeOffer,
        from: Fragment,
        fragmentManager: FragmentManager,
        listener: RealTimeOfferView.FeedBackListener
    ) {
        findView<RealTimeOfferView>(R.id.real_time_offer).apply {
            setVisible()
            (realTimeOfferModel.renderType as? Render.IconBanner)?.template?.let {
                if (it == IconBannerTemplateType.ICON_LEFT) {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
            bindOffer(realTimeOfferModel, from, fragmentManager, listener)
        }
    }

    fun hideRealTimeOffer() = findView<RealTimeOfferView>(R.id.real_time_offer)?.run {
        setGone()
    }

    override fun setClickListener(listener: View.OnClickListener?) {
        super.setClickListener(listener)
        // super.setClickListener receives the given listener, while the root view gets the holder
        // itself as its click handler, so taps on the root reach the holder rather than the
        // listener directly.
        findView<ConstraintLayout>(R.id.offer_root).setOnClickListener(this)
    }

    override fun isEnabled(): Boolean {
        // The blur flag of the price view is the only place the Toggleable state is kept.
        return findView<BlurTextView>(R.id.valueDetailGroup).isBlurEnabled
    }

    override fun setEnabled2(value: Boolean) {
        findView<BlurTextView>(R.id.valueDetailGroup).isBlurEnabled = value
        // With blur on, the price is marked not important for accessibility, so screen readers
        // skip a value that is blurred on screen; clearing blur marks it important again.
        applyBlur(value)
    }

}
