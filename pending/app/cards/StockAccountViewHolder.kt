/*
 * Binds one stock account card by writing text, content descriptions, tags and visibility onto
 * child views, which are looked up by resource id on every call and never cached. Amount blurring
 * comes through the Toggleable isEnabled property, and the digitalStockAccount flag decides
 * whether only the available amount is blurred or the balance and overdraft amounts are too.
 * showOffer reveals and binds an embedded real-time offer, and updateOfferView hides it again.
 * Each amount group's container receives a content description and is marked important for
 * accessibility, so a screen reader can announce the group as one item.
 */
package app.cards

import ui.adapter2.BaseItemViewHolder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import views.binding.findViewOnHolder
import com.calnono.one.components.extension.hide
import com.calnono.one.lanvodex.domain.model.types.IconBannerTemplateType
import com.calnono.one.lanvodex.ui.RealTimeOfferView
import es.landatec.apps.mobile.android.views.BlurTextView
import app.renverex.Toggleable
import app.lanvodex.RealTimeOffer
import app.lanvodex.Render
import app.resids.ResourceIds
import support.collapseSpaces
import app.common.view.setAccessibilityImportant
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setVisible

/**
 * digitalStockAccount is fixed for the holder's lifetime and is read only by the isEnabled setter.
 */
class StockAccountViewHolder(
    parent: ViewGroup,
    layoutId: Int,
    private val digitalStockAccount: Boolean
) : BaseItemViewHolder(parent, layoutId),
    Toggleable {

    /**
     * Passes the inverse of the blur flag to setAccessibilityImportant, so the available amount's
     * accessibility importance follows whether its figure is currently blurred.
     */
    private fun updateBlur(isBlurEnabled: Boolean) {
        findViewOnHolder<BlurTextView>(ResourceIds.availableAmount).setAccessibilityImportant(!isBlurEnabled)
    }

    /**
     * A null or blank text sets the title, amount and container to GONE, so the overdraft row
     * takes no space. For example, " " hides all three. The text and description are still
     * written, and the container is still marked important, even when the row is hidden.
     */
    fun setOverdraft(text: CharSequence?, overdraftDescription: CharSequence?) {
        findViewOnHolder<TextView>(ResourceIds.overdraftTitle).visibility =
            if (text.isNullOrBlank()) View.GONE else View.VISIBLE
        findViewOnHolder<BlurTextView>(ResourceIds.overdraftAmount).visibility =
            if (text.isNullOrBlank()) View.GONE else View.VISIBLE
        findViewOnHolder<ConstraintLayout>(ResourceIds.overdraftContainer).visibility =
            if (text.isNullOrBlank()) View.GONE else View.VISIBLE
        findViewOnHolder<BlurTextView>(ResourceIds.overdraftAmount).text = text
        findViewOnHolder<ConstraintLayout>(ResourceIds.overdraftContainer).contentDescription = overdraftDescription
        findViewOnHolder<ConstraintLayout>(ResourceIds.overdraftContainer).importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    /**
     * Unlike setOverdraft and setBalanceAndDescription, this never changes visibility, so the
     * available balance row stays shown even with empty text.
     */
    fun setAvailableBalance(question: CharSequence?, quantity: CharSequence?, availableDescription: CharSequence?) {
        findViewOnHolder<TextView>(ResourceIds.availableTitle).text = question
        findViewOnHolder<BlurTextView>(ResourceIds.availableAmount).text = quantity
        findViewOnHolder<ConstraintLayout>(ResourceIds.availableContainer).contentDescription = availableDescription
        findViewOnHolder<ConstraintLayout>(ResourceIds.availableContainer).importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    /**
     * The tag setters only store a value in View.tag and change nothing on screen. This one
     * targets the balance amount view, not a separate secondary view.
     */
    fun setSecondaryAmountTag(tag: CharSequence?){
        findViewOnHolder<BlurTextView>(ResourceIds.balanceAmount).tag = tag
    }

    fun setBalanceTitleTag(tag: CharSequence?){
        findViewOnHolder<TextView>(ResourceIds.availableTitle).tag = tag
    }

    fun setOverdraftValueTag(tag: CharSequence?){
        findViewOnHolder<BlurTextView>(ResourceIds.overdraftAmount).tag = tag
    }

    fun setAmountTag(tag: CharSequence?){
        findViewOnHolder<BlurTextView>(ResourceIds.availableAmount).tag = tag
    }

    /**
     * The offer view is made visible before any binding. It stays visible, with its content
     * unbound, when either the fragment or the fragment manager is null.
     */
    fun showOffer(realTimeOfferModel: RealTimeOffer,
                  from: Fragment?,
                  fragmentManager: FragmentManager?,
                  listener: RealTimeOfferView.FeedBackListener?) {
        val rtView = findViewOnHolder<RealTimeOfferView>(ResourceIds.stockOffer).apply {
            setVisible()
        }

        // The safe cast yields null for any render type other than Render.IconBanner, so the
        // comparison is false and the width is left alone. Only an ICON_LEFT icon banner stretches
        // to the parent width. The width is changed in place on the existing layout params, and
        // nothing in this class sets it back.
        if ((realTimeOfferModel.renderType as? Render.IconBanner)?.template == IconBannerTemplateType.ICON_LEFT) {
            rtView.layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        }

        if (from != null && fragmentManager != null) {
            rtView.bindOffer(
                realTimeOfferModel,
                from,
                fragmentManager,
                listener,
                isHalfBanner = true
            )
        }
    }

    /**
     * desc becomes the subtitle's own content description, so a screen reader reads it instead of
     * subName.
     */
    fun setSubtitle(subName: CharSequence?, desc: CharSequence?) {
        findViewOnHolder<TextView>(ResourceIds.stockSubtitle).text = subName
        findViewOnHolder<TextView>(ResourceIds.stockSubtitle).contentDescription = desc
    }

    fun setSubtitleTag(tag: CharSequence?) {
        findViewOnHolder<TextView>(ResourceIds.stockSubtitle).tag = tag
    }

    /**
     * The text is written first and the view is then set to GONE when the text is null or blank.
     * For example, "" leaves the view empty and takes no space.
     */
    fun setDescription(text: CharSequence?) {
        findViewOnHolder<TextView>(ResourceIds.stockDescription).text = text
        findViewOnHolder<TextView>(ResourceIds.stockDescription).visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    /**
     * The getter reads only the available amount's blur state. The setter always blurs the
     * available amount, blurs the balance and overdraft amounts only when digitalStockAccount is
     * false, and then updates accessibility. For example, a digital account set to true blurs just
     * the available amount.
     */
    override var isEnabled: Boolean
        get() = findViewOnHolder<BlurTextView>(ResourceIds.availableAmount).isBlurEnabled
        set(value) {
            findViewOnHolder<BlurTextView>(ResourceIds.availableAmount).isBlurEnabled = value
            if (!digitalStockAccount) {
                findViewOnHolder<BlurTextView>(ResourceIds.balanceAmount).isBlurEnabled = value
                findViewOnHolder<BlurTextView>(ResourceIds.overdraftAmount).isBlurEnabled = value
            }
            updateBlur(value)
        }

    /**
     * After the superclass handles the listener, the holder registers itself as the card's
     * throttled click listener, so taps on the card go through the holder's own click handling.
     */
    override fun setClickListener(onClickListener: View.OnClickListener?) {
        super.setClickListener(onClickListener)
        findViewOnHolder<CardView>(ResourceIds.stockCard).setDefaultThrottledClickListener(this)
    }

    /**
     * Hides the offer view that showOffer reveals.
     */
    fun updateOfferView() = findViewOnHolder<RealTimeOfferView?>(ResourceIds.stockOffer)?.hide()

    fun setBalanceLabelTag(tag: CharSequence?) {
        findViewOnHolder<TextView>(ResourceIds.balanceTitle).tag = tag
    }

    /**
     * Writes the balance label view. The balance figure itself is written by
     * setBalanceAndDescription.
     */
    fun setBalance(text: CharSequence?) {
        findViewOnHolder<TextView>(ResourceIds.balanceTitle).text = text
    }

    /**
     * Follows the same pattern as setOverdraft: null or blank text hides the balance label, amount
     * and container, while the description and accessibility importance are applied either way.
     */
    fun setBalanceAndDescription(text: CharSequence?,balanceDescription: CharSequence?) {
        findViewOnHolder<TextView>(ResourceIds.balanceTitle).visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
        findViewOnHolder<BlurTextView>(ResourceIds.balanceAmount).visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
        findViewOnHolder<ConstraintLayout>(ResourceIds.balanceContainer).visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
        findViewOnHolder<BlurTextView>(ResourceIds.balanceAmount).text = text
        findViewOnHolder<ConstraintLayout>(ResourceIds.balanceContainer).contentDescription = balanceDescription
        findViewOnHolder<ConstraintLayout>(ResourceIds.balanceContainer).importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    fun setDescriptionTag(tag: CharSequence?) {
        findViewOnHolder<TextView>(ResourceIds.stockDescription).tag = tag
    }

    fun setCardTag(tag: CharSequence?) {
        findViewOnHolder<CardView>(ResourceIds.stockCard).tag = tag
    }

    fun setIconTag(tag: CharSequence?) {
        findViewOnHolder<ImageView>(ResourceIds.stockIcon).tag = tag
    }

    fun setBannerTag(tag: CharSequence?) {
        findViewOnHolder<ImageView>(ResourceIds.stockBanner).tag = tag
    }

    fun setCardDescription(contentDescription: String?) {
        findViewOnHolder<CardView>(ResourceIds.stockCard).contentDescription = contentDescription
    }

    /**
     * The name is passed through collapseSpaces before it is displayed.
     */
    fun setNameText(name: String) {
        findViewOnHolder<TextView>(ResourceIds.stockName).text = name.collapseSpaces()
    }

    fun setNameTag(tag: CharSequence?) {
        findViewOnHolder<TextView>(ResourceIds.stockName).tag = tag
    }

    /**
     * Sets only the overdraft title's text. Its visibility is controlled by setOverdraft.
     */
    fun setOverdraftTitle(text: CharSequence?){
        findViewOnHolder<TextView>(ResourceIds.overdraftTitle).text = text
    }

    fun setOverdraftTitleTag(tag: CharSequence?){
        findViewOnHolder<TextView>(ResourceIds.overdraftTitle).tag = tag
    }

}
