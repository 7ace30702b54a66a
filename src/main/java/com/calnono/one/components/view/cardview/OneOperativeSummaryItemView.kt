/*
 * Shows one summary row as a FrameLayout driven by property setters: each stores its value, then
 * pushes it into an inflated binding view, usually showing that view for non-null values and
 * hiding it for null. Several names point at differently named views: info fills subtitle,
 * subtitle fills detail, description fills amount, linkButton fills title, and title fills note.
 * Extra info rows are built at runtime as TextViews, and the title view's click listener is wired
 * on attach.
 */
package com.calnono.one.components.view.cardview

import accessibility.toAnnotatedString
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.appcompat.view.ContextThemeWrapper
import com.calnono.one.components.databinding.OneOperativeSummaryItemViewBinding
import com.calnono.one.components.extension.hide
import com.calnono.one.components.extension.setTextSizeFromResource
import com.calnono.one.presentation.tag.CommonIDTag
import app.ui.wrapper.FlameImage
import kotlin.math.roundToInt
import app.summary3.SummaryDetailExtraInfo
import app.util.android.StringUtils2
import ui.resources2.DimenIds
import uiresources.StyleIds
import app.common.view.setAccessibilityFocus
import app.common.view.setDefaultThrottledClickListener
import com.calnono.one.components.extension.show as visible

class OneOperativeSummaryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as parent puts the layout's views directly under this FrameLayout.
     */
    private val binding = OneOperativeSummaryItemViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Read at click time by the title view's listener, so it can change at any time; null makes
     * clicks do nothing.
     */
    var clickAction: (() -> Unit)? = null

    var info: CharSequence? = null
        set(value) {
            field = value
            val subtitle = binding.subtitle
            // Null hides the view but keeps its old text; the subtitle, description and linkButton
            // setters follow the same pattern.
            if (value != null) subtitle.visible() else subtitle.hide()
            value?.let { subtitle.text = it }
        }

    var subtitle: CharSequence? = null
        set(value) {
            field = value
            val detail = binding.detail
            if (value != null) detail.visible() else detail.hide()
            value?.let { detail.text = it }
        }

    var description: CharSequence? = null
        set(value) {
            field = value
            val amount = binding.amount
            if (value != null) amount.visible() else amount.hide()
            value?.let { amount.text = it }
        }

    var descriptionTag: CharSequence? = null
        set(value) {
            field = value
            // Null hides the tag view; otherwise the text is converted to an annotated string
            // before it is set.
            value?.let {
                binding.tag.visible()
                binding.tag.text = it.toAnnotatedString()
            } ?: binding.tag.hide()
        }

    var iconTag: Int? = null
        set(value) {
            field = value
            // Null leaves the current icon in place rather than clearing it.
            value?.let {
                binding.tag.icon = FlameImage.Resource(it)
            }
        }

    var image: Int? = null
        set(value) {
            field = value
            // Only a non-null value shows the arrow; setting null later neither hides it nor
            // clears its image.
            value?.let {
                binding.arrow.visibility = View.VISIBLE
                binding.arrow.setImageResource(it)
            }
        }

    var linkButton: CharSequence? = null
        set(value) {
            field = value
            val title = binding.title
            if (value != null) title.visible() else title.hide()
            value?.let { title.text = it }
        }

    var title: CharSequence? = ""
        set(value) {
            field = value
            // This setter never hides the note view; null goes straight to its text.
            binding.note.text = value
        }

    var subtitleSize: Int? = null
        set(value) {
            field = value
            value?.let { textSize ->
                binding.detail.setTextSizeFromResource(textSize)
            }
        }

    var subtitleTextSize: Int = 0
        set(value) {
            // Zero is ignored and keeps the old field; otherwise the dimension resource resolves
            // to pixels, hence COMPLEX_UNIT_PX. This setter and subtitleSize both size the detail
            // view, so whichever is set last wins.
            if (value != 0) {
                field = value
                binding.detail.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(value)
                )
            }
        }

    var extraInfo: List<SummaryDetailExtraInfo>? = null
        set(value) {
            field = value
            // Clearing first stops repeated sets from stacking rows; null or an empty list leaves
            // it empty without hiding the container.
            binding.info.removeAllViews()
            value?.takeIf { it.isNotEmpty() }?.let { data ->
                addExtraInfoViews(data)
            }
        }

    var accessibilityTitle: CharSequence? = null
        set(value) {
            field = value
            // The accessibility setters only overwrite on non-null values; null keeps the earlier
            // description.
            value?.let { binding.note.contentDescription = it }
        }

    var accessibilitySubTitle: CharSequence? = null
        set(value) {
            field = value
            value?.let { binding.detail.contentDescription = it }
        }

    var accessibilityAccount: CharSequence? = null
        set(value) {
            field = value
            value?.let { binding.subtitle.contentDescription = it }
        }

    var accessibilityDescription: CharSequence? = null
        set(value) {
            field = value
            value?.let { binding.amount.contentDescription = it }
        }

    var accessibilityImage: CharSequence? = null
        set(value) {
            field = value
            value?.let { binding.arrow.contentDescription = it }
        }

    var accessibilityLinkButton: CharSequence? = null
        set(value) {
            field = value
            value?.let { binding.title.contentDescription = it }
        }

    /**
     * These separators are also set by setEmbeddedVisibility; the latest call of either wins.
     */
    var embeddedTop: Boolean = true
        set(value) {
            field = value
            binding.secondarySeparator.visibility = if (value) View.VISIBLE else View.GONE
        }

    var embeddedBottom: Boolean = true
        set(value) {
            field = value
            binding.separator.visibility = if (value) View.VISIBLE else View.GONE
        }

    var showOval: Boolean = true
        set(value) {
            field = value
            // INVISIBLE keeps the icon's space, so the row content does not shift.
            binding.icon.visibility = if (value) View.VISIBLE else View.INVISIBLE
        }

    var showSeparators: Boolean = true
        set(value) {
            field = value
            binding.container.visibility = if (value) View.VISIBLE else View.GONE
        }

    var contentPaddingBottom: Int? = null
        set(value) {
            field = value
            value?.let {
                // The resource id is converted to rounded pixels; the other three paddings become
                // zero.
                binding.footer.setPadding(0, 0, 0, resources.getDimension(it).roundToInt())
            }
        }

    var suffixIdTag: String? = null
        set(value) {
            // The tags below read the sentence-cased value back through the getter.
            field = StringUtils2.toSentenceCase(value)

            binding.row.tag = "${CommonIDTag.SUMMARY_ITEM.LIST_ITEM.screenTag}${suffixIdTag}"
            binding.note.tag = "${CommonIDTag.SUMMARY_ITEM.TITLE.screenTag}${suffixIdTag}"
            binding.detail.tag = "${CommonIDTag.SUMMARY_ITEM.TEXT.screenTag}${suffixIdTag}"
            // A 1 or 2 before the suffix separates the two INFO tags: suffix x gives 1x and 2x.
            binding.subtitle.tag = "${CommonIDTag.SUMMARY_ITEM.INFO.screenTag}1${suffixIdTag}"
            binding.amount.tag = "${CommonIDTag.SUMMARY_ITEM.INFO.screenTag}2${suffixIdTag}"
            binding.arrow.tag = "${CommonIDTag.SUMMARY_ITEM.ICN.screenTag}${suffixIdTag}"
            binding.title.tag = "${CommonIDTag.SUMMARY_ITEM.EDIT.screenTag}${suffixIdTag}"
        }

    var imageView: ImageView = binding.arrow

    private fun addExtraInfoViews(extraInfo: List<SummaryDetailExtraInfo>) {
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(0, resources.getDimension(DimenIds.dimenLowerS).roundToInt(), 0, 0)
        }

        // Null or empty titles are skipped but still counted by index: for titles empty then A,
        // the single row's tag ends in 1.
        extraInfo.mapIndexed { index, it ->
            if (!it.title.isNullOrEmpty()) {
                // Falls back to StyleIds.defaultStyle when the item has no themeResId.
                val textView = TextView(ContextThemeWrapper(context, it.themeResId ?: StyleIds.defaultStyle))
                textView.apply {
                    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    layoutParams = params
                    isFocusable = true
                    tag = "${it.tag}$index"
                    contentDescription = it.accessibilityTitle
                    text = it.title
                }

                binding.info.addView(textView)
                // The container is shown only once a row is added.
                binding.info.visible()
            }
        }
    }

    /**
     * Hides the top separator on the first item and the bottom one on the last; a middle item,
     * called with false and false, shows both.
     */
    fun setEmbeddedVisibility(isFirstItem: Boolean, isLastItem: Boolean) {
        binding.secondarySeparator.visibility = if (!isFirstItem) View.VISIBLE else View.GONE
        binding.separator.visibility = if (!isLastItem) View.VISIBLE else View.GONE
    }

    fun requestNoteAccessibilityFocus() {
        // Posting runs the focus request on a later pass of the view's message queue, not
        // immediately.
        binding.note.post { binding.note.setAccessibilityFocus() }
    }

    private fun setupClickListener() {
        attachClickListener()
    }

    private fun attachClickListener() {
        binding.title.setDefaultThrottledClickListener { clickAction?.invoke() }
    }

    /**
     * The listener is wired here, not at construction, so clicks before the first attach never
     * reach clickAction.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setupClickListener()
    }
}
