/*
 * Drives one transaction-detail card layout through view lookups by id. Each setter finds its view
 * again on every call, rather than caching it, and writes a text, tag, visibility or content
 * description. Header, primary and amount sections hide themselves from their blank inputs, each
 * by its own rule. The Toggleable state is the blur flag: setEnabled writes it to three value
 * views, while isEnabled reads it back from the header value alone.
 */
package transactiondetail

import ui.adapter2.BaseItemViewHolder
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import accessibility.toAnnotatedString
import com.calnono.flame.components.view.text.TagType
import com.calnono.flame.components.view.text.TagView
import es.landatec.apps.domain.extensions.isBlank
import es.landatec.apps.mobile.android.views.BlurTextView
import formatting.collapseSpaces
import holder.findView
import loansui.R
import app.renverex.Toggleable
import app.common.view.setAccessibilityImportant
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setGone
import app.common.view.setVisible

class TransactionDetailView constructor(parent: ViewGroup, layoutIdRes: Int) :
        BaseItemViewHolder(parent, layoutIdRes), Toggleable {

    /**
     * The header value's accessibility importance follows the blur flag, so a blurred value is
     * marked important and an unblurred one is not.
     */
    private fun applyBlur(blur: Boolean) {
        findView<BlurTextView>(R.id.headerDetailValueBlurTextView)
                .setAccessibilityImportant(blur)
    }

    /**
     * The tag setters here and below only store identifiers on views; nothing in this class reads
     * them back.
     */
    fun setPrimaryTag(value: CharSequence?) {
        findView<TextView>(R.id.detailEntryPrimaryNameTextView).tag = value
    }

    fun setSecondaryTag(value: CharSequence?) {
        findView<BlurTextView>(R.id.detailEntryPrimaryValueTextView).tag = value
    }

    fun setPrimaryDetails(
            primaryName: CharSequence? = null,
            primaryValue: CharSequence? = null,
            primaryContentDescription: CharSequence? = null
    ) {
        findView<TextView>(R.id.detailEntryPrimaryNameTextView).text = primaryName
        findView<BlurTextView>(R.id.detailEntryPrimaryValueTextView).text = primaryValue
        findView<ConstraintLayout>(R.id.detailEntryPrimaryLinearLayout).apply {
            contentDescription = primaryContentDescription
            // The whole primary row hides when either part is blank. For example, name "Rate" with
            // a null value leaves the section GONE.
            val isInvisible = primaryName.isNullOrBlank() || primaryValue.isNullOrBlank()
            visibility = if (isInvisible) View.GONE else View.VISIBLE
        }
    }

    /**
     * Null or blank input hides the tag view; otherwise the text is converted to an annotated
     * string before display.
     */
    fun setTagText(value: CharSequence? = null) {
        if (value.isNullOrBlank()) {
            findView<TagView>(R.id.detailEntryTagView).setGone()
        } else {
            findView<TagView>(R.id.detailEntryTagView).text = value.toAnnotatedString()
            findView<TagView>(R.id.detailEntryTagView).setVisible()
        }
    }

    fun setTagIdentifier(value: CharSequence?) {
        findView<TagView>(R.id.detailEntryTagView).tag = value
    }

    fun setTagType(value: TagType) {
        findView<TagView>(R.id.detailEntryTagView).type = value
    }

    fun setSubtitle(value: CharSequence?, contentDescription: CharSequence?) {
        // The content description is written only on the visible branch, so a blank subtitle keeps
        // whatever description it had before.
        if (value.isBlank()) {
            findView<TextView>(R.id.detailEntrySubtitleTextView).setGone()
        } else {
            findView<TextView>(R.id.detailEntrySubtitleTextView).setVisible()
            findView<TextView>(R.id.detailEntrySubtitleTextView).text = value
            findView<TextView>(R.id.detailEntrySubtitleTextView).contentDescription = contentDescription
        }
    }

    fun setSubtitleTag(value: CharSequence?) {
        findView<TextView>(R.id.detailEntrySubtitleTextView).tag = value
    }

    fun setIconVisible(visible: Boolean) {
        findView<ImageView>(R.id.detailEntryImageView).visibility =
                if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Only the header value view is read, so the result assumes setEnabled has kept all three blur
     * views in step.
     */
    override fun isEnabled(): Boolean {
        return findView<BlurTextView>(R.id.headerDetailValueBlurTextView).isBlurEnabled
    }

    override fun setEnabled(enabled: Boolean) {
        findView<BlurTextView>(R.id.detailEntryAmountValueBlurTextView).apply {
            isBlurEnabled = enabled
        }
        findView<BlurTextView>(R.id.headerDetailValueBlurTextView).apply {
            isBlurEnabled = enabled
        }
        findView<BlurTextView>(R.id.detailEntryPrimaryValueTextView).apply {
            isBlurEnabled = enabled
        }
        // This runs after the three blur flags are set, so accessibility importance always matches
        // the new flag.
        applyBlur(enabled)
    }

    /**
     * The base listener is set first, and then the card gets a throttled click listener bound to
     * this holder, so taps on the card are throttled.
     */
    override fun setClickListener(clickListener: View.OnClickListener?) {
        super.setClickListener(clickListener)
        findView<CardView>(R.id.detailEntryCardView)
                .setDefaultThrottledClickListener(this)
    }

    fun setContainerTag(value: CharSequence?) {
        findView<CardView>(R.id.detailEntryCardView).tag = value
    }

    fun setHeaderTag(value: CharSequence?) {
        findView<TextView>(R.id.headerDetailNameTextView).tag = value
    }

    fun setBlurredTag(value: CharSequence?) {
        findView<BlurTextView>(R.id.headerDetailValueBlurTextView).tag = value
    }

    fun setRowDetails(
            headerName: CharSequence? = null,
            headerValue: CharSequence? = null,
            headerDetailContentDescription: CharSequence? = null
    ) {
        findView<TextView>(R.id.headerDetailNameTextView).text = headerName
        findView<BlurTextView>(R.id.headerDetailValueBlurTextView).text = headerValue
        findView<ConstraintLayout>(R.id.headerDetailLinearLayout).apply {
            contentDescription = headerDetailContentDescription
            // As in setPrimaryDetails, a blank name or blank value hides the whole header row.
            val isInvisible = headerName.isNullOrBlank() || headerValue.isNullOrBlank()
            visibility = if (isInvisible) View.GONE else View.VISIBLE
        }
    }

    fun setIconTag(value: CharSequence?) {
        findView<ImageView>(R.id.detailEntryImageView).tag = value
    }

    fun setCardDescription(value: String) {
        findView<CardView>(R.id.detailEntryCardView).contentDescription = value
    }

    fun setAmountTag(value: CharSequence?) {
        findView<TextView>(R.id.detailEntryAmountNameTextView).tag = value
    }

    fun setAmountValueTag(value: CharSequence?) {
        findView<BlurTextView>(R.id.detailEntryAmountValueBlurTextView).tag = value
    }

    /**
     * Name and value hide independently, but the amount container hides only when both are blank.
     * For example, name "Fee" with a null value keeps the container and its name visible, and the
     * fallback description becomes "Fee " with a trailing space.
     */
    fun setAmountDetails(
            name: CharSequence?,
            value: CharSequence?,
            contentDescription: CharSequence? = null
    ) {
        findView<TextView>(R.id.detailEntryAmountNameTextView).text = name
        findView<BlurTextView>(R.id.detailEntryAmountValueBlurTextView).text = value
        // Without a given description, read out "name value"
        val accessDesc = if (contentDescription.isNullOrEmpty()) "${name ?: ""} ${value ?: ""}" else contentDescription
        findView<ConstraintLayout>(R.id.detailEntryAmountConstraintLayout).apply {
            this.contentDescription = accessDesc
        }
        findView<TextView>(R.id.detailEntryAmountNameTextView).apply {
            visibility = if (name.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        findView<BlurTextView>(R.id.detailEntryAmountValueBlurTextView).apply {
            visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        findView<ConstraintLayout>(R.id.detailEntryAmountConstraintLayout).apply {
            val isInvisible = name.isNullOrBlank() && value.isNullOrBlank()
            visibility = if (isInvisible) View.GONE else View.VISIBLE
        }
    }

    /**
     * Runs of spaces in the title are collapsed before display.
     */
    fun setTitle(title: String) {
        findView<TextView>(R.id.titleLeftString).text = title.collapseSpaces()
    }

    fun setTitleTag(value: CharSequence?) {
        findView<TextView>(R.id.titleLeftString).tag = value
    }

}
