/*
 * Binds one balance card. Each setter looks up a single child view through findViewOnHolder on
 * every call and writes its text, tag, visibility or content description, so the holder keeps no
 * view references of its own. Through Toggleable, the blur flag of the balance_value BlurTextView
 * serves as the stored state: isEnabled reads it, and setEnabled2 writes it to both blurred text
 * views before updating accessibility. The setters are independent and can be called in any order.
 * Each one writes only what it is given, so a recycled holder keeps earlier values unless they are
 * set again.
 */
package app.cards

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import accessibility.toAnnotatedString
import app.common.view.setAccessibilityImportant
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setGone
import app.common.view.setVisible
import app.common.view.toTitleCase
import app.renverex.Toggleable
import com.calnono.one.pl.app.R
import com.calnono.flame.components.view.text.TagType
import com.calnono.flame.components.view.text.TagView
import es.landatec.apps.mobile.android.views.BlurTextView
import ui.adapter2.BaseItemViewHolder
import views.binding.findViewOnHolder

class BalanceCardViewHolder(parent: ViewGroup, @LayoutRes layoutId: Int) : BaseItemViewHolder(parent, layoutId), Toggleable {

    /**
     * Passes the inverse of the blur flag, so the value view is marked accessibility-important
     * only while its blur is off.
     */
    private fun updateBlur(isBlurEnabled: Boolean) {
        findViewOnHolder<BlurTextView>(this, R.id.balance_value).setAccessibilityImportant(!isBlurEnabled)
    }

    fun setHeaderTag(tag: CharSequence?) {
        findViewOnHolder<TextView>(this, R.id.balance_header).tag = tag
    }

    fun setBlurredTextTag(tag: CharSequence?) {
        findViewOnHolder<BlurTextView>(this, R.id.balance_blurred_text).tag = tag
    }

    fun setLabelTag(tag: CharSequence?) {
        findViewOnHolder<TextView>(this, R.id.balance_label).tag = tag
    }

    fun setBlurredValueTag(tag: CharSequence?) {
        findViewOnHolder<BlurTextView>(this, R.id.balance_value).tag = tag
    }

    /**
     * Writes the same balance_picture view as setImageTag, so whichever of the two runs last
     * decides the tag.
     */
    fun setIconTag(tag: CharSequence?) {
        findViewOnHolder<ImageView>(this, R.id.balance_picture).tag = tag
    }

    fun setCardDescription(contentDescription: String) {
        findViewOnHolder<CardView>(this, R.id.balance_card_item).contentDescription = contentDescription
    }

    /**
     * The description goes on the summary container rather than on the label or value views, so
     * callers supply the combined spoken text here.
     */
    fun setSummary(label: CharSequence?, value: CharSequence?, contentDescription: CharSequence?) {
        findViewOnHolder<TextView>(this, R.id.balance_label).text = label
        findViewOnHolder<BlurTextView>(this, R.id.balance_value).text = value
        findViewOnHolder<ConstraintLayout>(this, R.id.balance_summary).contentDescription = contentDescription
    }

    fun setFooterTag(tag: CharSequence?) {
        findViewOnHolder<TextView>(this, R.id.balance_secondary_value).tag = tag
    }

    /**
     * The secondary value goes into balance_blurred_text, whose blur setEnabled2 switches together
     * with balance_value.
     */
    fun setDetails(header: CharSequence?, secondaryValue: CharSequence?, secondaryValueContentDescription: CharSequence?) {
        findViewOnHolder<TextView>(this, R.id.balance_header).text = header
        findViewOnHolder<BlurTextView>(this, R.id.balance_blurred_text).text = secondaryValue
        findViewOnHolder<ConstraintLayout>(this, R.id.balance_blurred_container).contentDescription = secondaryValueContentDescription
    }

    /**
     * The tag is stored as a String produced by toString, unlike most tag setters here, which keep
     * the CharSequence as given.
     */
    fun setBadgeTag(tag: CharSequence) {
        findViewOnHolder<TagView>(this, R.id.tag_view).tag = tag.toString()
    }

    fun setSubtitleTag(tag: CharSequence?) {
        findViewOnHolder<TextView>(this, R.id.balance_description).tag = tag
    }

    fun setCaption(text: CharSequence?) {
        findViewOnHolder<TextView>(this, R.id.bottom_caption_text).text = text
    }

    /**
     * Same target view as setIconTag; the later call wins.
     */
    fun setImageTag(tag: CharSequence?) {
        findViewOnHolder<ImageView>(this, R.id.balance_picture).tag = tag
    }

    fun setSummaryVisible(visible: Boolean) {
        findViewOnHolder<ConstraintLayout>(this, R.id.balance_summary).visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setCaptionVisible(visible: Boolean) {
        findViewOnHolder<TextView>(this, R.id.bottom_caption_text).visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Reads only balance_value, because setEnabled2 keeps balance_blurred_text at the same flag,
     * so one view represents both.
     */
    override fun isEnabled(): Boolean {
        return findViewOnHolder<BlurTextView>(this, R.id.balance_value).isBlurEnabled
    }

    override fun setEnabled2(value: Boolean) {
        // Keep the visibility of the hidden balances coherent
        findViewOnHolder<BlurTextView>(this, R.id.balance_value).isBlurEnabled = value
        findViewOnHolder<BlurTextView>(this, R.id.balance_blurred_text).isBlurEnabled = value

        // Runs after both flags are set, so accessibility follows the new blur state.
        updateBlur(value)
    }

    override fun setClickListener(onClickListener: View.OnClickListener?) {
        super.setClickListener(onClickListener)
        // The holder itself, not onClickListener, is registered on the card through the throttled
        // helper; the given listener is handed only to the superclass.
        findViewOnHolder<CardView>(this, R.id.balance_card_item).setDefaultThrottledClickListener(this)
    }

    fun getIcon(): ImageView = findViewOnHolder(this, R.id.balance_picture)

    /**
     * The click listener is attached on every call, even when blank text hides the button, so the
     * button stays bound to the last lambda passed in.
     */
    fun setActionButton(actionButtonText: CharSequence?, action: () -> Unit) {

        findViewOnHolder<LinearLayout>(this, R.id.balance_action_button_view).setDefaultThrottledClickListener {
            action()
        }

        // Null, empty or whitespace-only text hides the button.
        findViewOnHolder<LinearLayout>(this, R.id.balance_action_button_view).isVisible = !actionButtonText.isNullOrBlank()
        findViewOnHolder<LinearLayout>(this, R.id.balance_action_button_view).contentDescription = actionButtonText
        findViewOnHolder<TextView>(this, R.id.balance_action_button_view_text)?.apply {
            text = actionButtonText
        }
    }

    fun setActionTag(tag: CharSequence) {
        findViewOnHolder<LinearLayout>(this, R.id.balance_action_button_view).tag = tag.toString()
    }

    fun setCaptionTag(tag: CharSequence?) {
        findViewOnHolder<TextView>(this, R.id.bottom_caption_text).tag = tag
    }

    fun setCardTag(tag: CharSequence) {
        findViewOnHolder<CardView>(this, R.id.balance_card_item).tag = tag.toString()
    }

    fun setIconAlpha(alpha: Float) {
        findViewOnHolder<ImageView>(this, R.id.balance_picture).alpha = alpha
    }

    fun setFooterText(value: String) {
        findViewOnHolder<TextView>(this, R.id.balance_secondary_value).text = value
    }

    /**
     * Null or blank text only hides the badge; its previous text stays in the view.
     */
    fun setBadgeText(text: CharSequence?){
        if (!text.isNullOrBlank()) {
            findViewOnHolder<TagView>(this, R.id.tag_view)?.text = text.toAnnotatedString()
            findViewOnHolder<TagView>(this, R.id.tag_view)?.let { tagView ->
                tagView.setVisible()
            }
        } else {
            findViewOnHolder<TagView>(this, R.id.tag_view)?.let { tagView ->
                tagView.setGone()
            }
        }
    }

    fun setBadgeType(tagType: TagType){
        findViewOnHolder<TagView>(this, R.id.tag_view)?.type = (tagType)
    }

    /**
     * The subtitle is just a ui detail made to be read by the screenreaders, so it has to be formatted properly
     */

    fun setFormattedSubtitle(type: String, subtitle: String) {
        // The visible text is the title-cased type, while screen readers get the reformatted
        // subtitle instead. For example, "****1234" becomes "1234" and then "1 2 3 4", with no
        // trailing space because the pattern requires a following digit.
        findViewOnHolder<TextView>(this, R.id.balance_description).text = type.toTitleCase()

        // Drops the masking asterisks and separates the digits so they are read one by one
        findViewOnHolder<TextView>(this, R.id.balance_description).contentDescription =
                subtitle.replace("*", "").replace(Regex("(\\d)(?=\\d)"), "$1 ")
    }
}
