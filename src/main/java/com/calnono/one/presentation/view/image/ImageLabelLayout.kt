/*
 * Shows either a vector icon or a text label, plus an optional separator, and passes taps on
 * either to a callback with the layout's id. The constructor reads styled attributes into fields
 * and only then inflates the children and applies those fields, so every setting must be read
 * before setupViews runs. After construction only the label setter changes the inner views, and a
 * hierarchy listener keeps them above children added later.
 */
package com.calnono.one.presentation.view.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.activity.result.AttrIds
import app.activity.result.DimenIds
import app.activity.result.StyleableAttributes
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setImageTint
import com.calnono.one.presentation.databinding.ImageLabelLayoutBinding

class ImageLabelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = AttrIds.imageLabelLayoutStyle
) : FrameLayout(context, attrs, defStyleAttr), ViewGroup.OnHierarchyChangeListener {
    private var icon: Drawable? = null
    var label: String? = null
        set(value) {
            field = value
            // With an icon present the text view is left untouched, and a null value keeps
            // whatever text was shown before.
            if (icon == null && value != null) {
                // The setter also runs while attributes are read, before the binding exists
                try {
                    binding.label.text = value
                } catch (_: UninitializedPropertyAccessException) {
                }
            }
        }

    /**
     * Invoked with this layout's id when the icon or label is tapped; if no id was set it receives
     * View.NO_ID.
     */
    var callback: IdCallback? = null
    /**
     * enabled turns the separator on, iconTint is its background color, iconSize its height and
     * marginEnd its end margin; -1 in iconTint, marginEnd or tintColor means the attribute was not
     * given.
     */
    private var enabled: Boolean = false
    private var iconTint: Int = 0
    private var iconSize: Int = 0
    private var marginEnd: Int = 0

    private var tintColor: Int = 0

    private lateinit var binding: ImageLabelLayoutBinding

    init {
        readAttributes(context, attrs, defStyleAttr, 0)
    }

    fun interface IdCallback {
        fun onIdSelected(id: Int)
    }

    private fun notifyCallback() {
        callback?.onIdSelected(id)
    }

    private fun setupViews() {
        // Inflating with this as parent adds the children directly; the hierarchy listener is set
        // only afterwards, so these adds do not reach onChildViewAdded, which needs binding to be
        // assigned.
        binding = ImageLabelLayoutBinding.inflate(LayoutInflater.from(context), this)

        setOnHierarchyChangeListener(this)

        if (enabled) {
            if (marginEnd != -1) {
                (binding.separator.layoutParams as LayoutParams).apply {
                    marginEnd = this@ImageLabelLayout.marginEnd
                }.also { layoutParams ->
                    binding.separator.layoutParams = layoutParams
                    binding.separator.requestLayout()
                }
            }

            if (iconTint != -1) binding.separator.setBackgroundColor(iconTint)

            binding.separator.layoutParams =
                binding.separator.layoutParams.apply { height = iconSize }
            binding.separator.visibility = VISIBLE
        }

        icon?.let {
            binding.image.setImageDrawable(it)
            binding.image.scaleType = ImageView.ScaleType.CENTER_CROP
            if (tintColor != -1)
                binding.image.setImageTint(tintColor)
        } ?: run {
            label?.let {
                binding.label.text = it
            }
        }

        binding.image.setDefaultThrottledClickListener { handleIconClick(this) }
        binding.label.setDefaultThrottledClickListener { handleLabelClick(this) }
    }

    private fun handleIconClick(layout: ImageLabelLayout) = layout.notifyCallback()
    private fun handleLabelClick(layout: ImageLabelLayout) = layout.notifyCallback()

    private fun readAttributes(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            StyleableAttributes.imageLabelLayout,
            defStyleAttr,
            defStyleRes
        )
        try {
            // A missing icon attribute yields -1 and skips loading; if VectorDrawableCompat.create
            // returns null the icon stays null and the label is shown instead.
            typedArray.getResourceId(StyleableAttributes.imageLabelLayoutIcon, -1)
                .takeIf { it != -1 }
                ?.let {
                    icon = VectorDrawableCompat.create(resources, it, null)
                }
            label = typedArray.getString(StyleableAttributes.imageLabelLayoutLabel)
            enabled = typedArray.getBoolean(StyleableAttributes.imageLabelLayoutShowSeparator, false)
            iconTint = typedArray.getColor(StyleableAttributes.imageLabelLayoutSeparatorColor, -1)
            iconSize =
                typedArray.getDimensionPixelSize(
                    StyleableAttributes.imageLabelLayoutSeparatorHeight,
                    resources.getDimensionPixelSize(DimenIds.imageLabelLayoutSeparatorHeight)
                )
            marginEnd = typedArray.getLayoutDimension(StyleableAttributes.imageLabelLayoutSeparatorMarginEnd, -1)
            tintColor = typedArray.getColor(StyleableAttributes.imageLabelLayoutIconTint, -1)
        } finally {
            typedArray.recycle()
        }
        setupViews()
    }

    /**
     * Any child added later, such as XML content, ends up behind the image, label and separator,
     * which are raised in that order so the separator is topmost.
     */
    override fun onChildViewAdded(parent: View?, child: View?) {
        binding.image.bringToFront()
        binding.label.bringToFront()
        binding.separator.bringToFront()
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {}

    fun setButtonContentDescription(contentDescription: CharSequence?) {
        binding.image.contentDescription = contentDescription
    }

    /**
     * Toggles only the three inner views and leaves the layout's own visibility alone; true shows
     * the separator even when no attribute enabled it.
     */
    fun setVisibility(isVisible: Boolean) {
        binding.image.visibility = if (isVisible) VISIBLE else GONE
        binding.label.visibility = if (isVisible) VISIBLE else GONE
        binding.separator.visibility = if (isVisible) VISIBLE else GONE
    }
}
