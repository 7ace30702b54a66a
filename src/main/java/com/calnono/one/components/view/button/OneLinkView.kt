/*
 * Wraps a link button in a ConstraintLayout and styles it from a OneLinkViewState. XML attributes
 * are read once in the constructor. The chosen state is applied, together with the click listener,
 * each time the view is attached to a window. Applying a state tints up to three compound icons
 * and the text with one colour resource. Preset states take icons, colour and text size from the
 * enum, while CUSTOM uses the icons and colour held by this view. The fontScaling flag picks
 * between two apply paths: when on, text size is left to the scaled text appearance; when off, a
 * size is set explicitly. Several property setters write straight to the button, so the order in
 * which they are assigned matters.
 */
package com.calnono.one.components.view.button

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.common.kotlin.ApiMarker
import app.common.view.setAccessibilityImportant
import app.common.view.setDefaultThrottledClickListener
import com.calnono.one.components.databinding.OneLinkViewBinding
import com.calnono.one.components.extension.getViewDrawable
import com.calnono.one.components.extension.setTextSizeFromResource
import com.calnono.one.components.extension.setTextSizeSp
import com.calnono.one.components.tag.OneComponentIDTag
import ui.resources2.AttrIds
import ui.resources2.ColorIds
import ui.resources2.DimenIds
import ui.resources2.StyleableIds
import ui.resources2.TextAppearanceIds

@ApiMarker
class OneLinkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = AttrIds.oneLinkViewStyle
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Every styling call in this class goes through binding.linkButton.
     */
    private val binding = OneLinkViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This is the last state passed to setState or read from XML, and it is reapplied on every
     * attach, so a state set before attach is not lost.
     */
    private var state: OneLinkViewState = OneLinkViewState.DEFAULT_PRIMARY
    /**
     * This dimension resource is the CUSTOM text size when font scaling is off, unless
     * sizeTextScalingToShow is positive; the XML textAppearance attribute can override it.
     */
    private var textAppearanceRes: Int = DimenIds.linkTextSize

    var drawableResColor: Int = ColorIds.linkPrimary
        set(value) {
            // Repaints this view's own icons and text with the new colour at once, whatever the
            // current state. During readAttributes, fontScaling is still false and
            // sizeTextScalingToShow still 0, so this takes the text-size branch with the default
            // textAppearanceRes.
            if (fontScaling) applyDrawables(
                iconDrawableLeft,
                iconDrawableRight,
                iconDrawableTop,
                value
            ) else applyDrawablesWithTextSize(
                iconDrawableLeft,
                iconDrawableRight,
                iconDrawableTop,
                value, textAppearanceRes
            )
            field = value
        }

    var iconDrawableLeft: Drawable? = null

    private var iconDrawableRight: Drawable? = null

    private var iconDrawableTop: Drawable? = null

    /**
     * Backs the isSelected override.
     */
    private var selected = false

    /**
     * Read at click time rather than captured, so it can be replaced after attach.
     */
    var clickAction: (() -> Unit)? = null

    var sizeTextScalingToShow: Float = 0.0f
        set(value) {
            // Zero or negative values are ignored and leave the previous size in place.
            if (value <= 0.0f) {
                return
            }

            // With font scaling on, the scaled appearance controls size; the stored value is used
            // later if a non-scaling apply runs.
            if (!fontScaling) {
                binding.linkButton.setTextSizeSp(value)
            }

            field = value
        }

    var fontScaling: Boolean = false
        set(value) {
            // Only swaps the text appearance, which can reset text size and colour; icons, colour
            // and size come back on the next setState, such as the one on attach.
            setTextStyle(value)
            field = value
        }

    var textToShow: CharSequence? = null
        set(value) {
            // A null value keeps the button's current text but still clears the stored field.
            value?.let { binding.linkButton.text = it }
            field = value
        }

    var suffixIdTag: String? = null
        set(value) {
            // String concatenation turns a null suffix into the literal text null in the tag;
            // readAttributes always assigns this, so every view inflated with attributes gets a
            // tag.
            binding.linkButton.tag =
                OneComponentIDTag.ONE_LINK_VIEW.LABEL.screenTag + value
            field = value
        }

    var oneLinkViewContentDescription: CharSequence? = null
        set(value) {
            // Null leaves the button's description unchanged.
            value?.let { binding.linkButton.contentDescription = value }
            field = value
        }

    var oneLinkViewImportantForAccessibility: Boolean? = null
        set(value) {
            // Null leaves the button untouched; from XML this defaults to true, so an inflated
            // view is marked important unless the attribute says otherwise.
            value?.let { binding.linkButton.setAccessibilityImportant(it) }
            field = value
        }

    var linkEnabled: Boolean = true
        set(value) {
            binding.linkButton.isEnabled = value
            field = value
        }

    init {
        // Only XML inflation reaches readAttributes; defStyleAttr and defStyleRes are passed as 0,
        // so a default style given through defStyleAttr is not consulted for these values.
        attrs?.let {
            context.obtainStyledAttributes(it, StyleableIds.oneLinkView, 0, 0).also { attrs ->
                readAttributes(attrs)
                // TypedArray instances are pooled, so this one is recycled straight after reading.
                attrs.recycle()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach reapplies the state and reinstalls the click listener, so properties changed
        // while detached take effect here.
        refreshState()
    }

    fun setState(state: OneLinkViewState) {
        this.state = state
        when (state) {
            // CUSTOM ignores the enum's icons and size and uses this view's icon fields,
            // drawableResColor and textAppearanceRes.
            OneLinkViewState.CUSTOM -> {
                if (fontScaling) {
                    applyDrawables(
                        iconDrawableLeft,
                        iconDrawableRight,
                        iconDrawableTop,
                        drawableResColor
                    )
                } else {
                    applyDrawablesWithTextSize(
                        iconDrawableLeft,
                        iconDrawableRight,
                        iconDrawableTop,
                        drawableResColor,
                        textAppearanceRes
                    )
                }
            }

            else -> {
                // Preset states take icons, colour and size from the enum entry; for example, BACK
                // gets the back icon on the left and linkPrimary for text and tint.
                if (fontScaling) {
                    setViewsForFontScaling(state)
                } else {
                    setViewsForNoFontScaling(state)
                }
            }
        }
    }

    /**
     * Reports this view's own flag, not the button's.
     */
    override fun isSelected(): Boolean = selected

    override fun setSelected(isSelected: Boolean) {
        selected = isSelected
        // Mirrored to the button, whose text colour and icon tints are colour state lists that can
        // resolve per selected state.
        binding.linkButton.setSelected(isSelected)
    }

    private fun applyDrawablesWithTextSize(
        drawableLeft: Drawable?,
        drawableRight: Drawable?,
        drawableTop: Drawable?,
        @ColorRes drawableResColor: Int,
        textSize: Int
    ) {
        // Tinting happens before the drawables are set, and the bottom slot is always cleared.
        tintDrawables(drawableLeft, drawableRight, drawableResColor, drawableTop)

        binding.linkButton.apply {
            setTextColor(ContextCompat.getColorStateList(context, drawableResColor))
            setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop, drawableRight, null)
            // A positive override beats the resource; for example, 18f sets 18 sp even when the
            // state carries linkTopTextSize.
            if(sizeTextScalingToShow>0f) {
                setTextSizeSp(sizeTextScalingToShow)
            }else {
                setTextSizeFromResource(textSize)
            }

        }
    }

    private fun setTextStyle(value: Boolean) {
        binding.linkButton.apply {
            if (value) {
                setTextAppearance(TextAppearanceIds.linkScaled)
            } else {
                setTextAppearance(TextAppearanceIds.linkDefault)
            }

        }
    }

    /**
     * This path ignores state.textSize and leaves size to the scaled text appearance.
     */
    private fun setViewsForFontScaling(state: OneLinkViewState) {
        applyDrawables(
            state.iconLeft?.let { getViewDrawable(it) },
            state.iconRight?.let { getViewDrawable(it) },
            state.iconTop?.let { getViewDrawable(it) },
            state.selector
        )
    }

    private fun setViewsForNoFontScaling(state: OneLinkViewState) {
        applyDrawablesWithTextSize(
            state.iconLeft?.let { getViewDrawable(it) },
            state.iconRight?.let { getViewDrawable(it) },
            state.iconTop?.let { getViewDrawable(it) },
            state.selector,
            state.textSize
        )
    }

    private fun readAttributes(attrs: TypedArray) {
        // An unknown integer such as 42 maps to null and falls back to DEFAULT_PRIMARY.
        state = OneLinkViewState
            .fromValue(attrs.getInteger(StyleableIds.stateIndex, 0)) ?: OneLinkViewState.DEFAULT_PRIMARY
        linkEnabled = attrs.getBoolean(StyleableIds.linkEnabledIndex, true)
        textToShow = attrs.getString(StyleableIds.textIndex)
        iconDrawableLeft = attrs.getDrawable(StyleableIds.iconLeftIndex)
        iconDrawableRight = attrs.getDrawable(StyleableIds.iconRightIndex)
        iconDrawableTop = attrs.getDrawable(StyleableIds.iconTopIndex)
        // Assigned before fontScaling and textAppearanceRes, so its setter runs with their
        // defaults; when the attribute is absent, the current linkPrimary value is kept.
        drawableResColor = attrs.getResourceId(StyleableIds.drawableResColorIndex, drawableResColor)
        fontScaling = attrs.getBoolean(StyleableIds.fontScalingIndex, false)
        textAppearanceRes = attrs.getResourceId(StyleableIds.textAppearanceIndex, textAppearanceRes)
        sizeTextScalingToShow = attrs.getFloat(StyleableIds.sizeTextScalingIndex, 0.0f)
        suffixIdTag = attrs.getString(StyleableIds.suffixIndex)
        // Only the field is set; the button itself is not marked selected until setSelected runs.
        selected = attrs.getBoolean(StyleableIds.selectedIndex, selected)
        oneLinkViewContentDescription = attrs.getString(StyleableIds.contentDescriptionIndex)
        oneLinkViewImportantForAccessibility =
            attrs.getBoolean(StyleableIds.importantForAccessibilityIndex, true)
    }

    private fun refreshState() {
        setState(state)
        setupClickListener()
    }

    private fun setupClickListener() {
        binding.linkButton.setDefaultThrottledClickListener {
            // The callback runs before the selection flips, so it sees the old selected state.
            clickAction?.invoke()
            // Goes through the setSelected override, updating both the flag and the button.
            isSelected = !binding.linkButton.isSelected
        }
    }

    private fun applyDrawables(
        drawableLeft: Drawable?,
        drawableRight: Drawable?,
        drawableTop: Drawable?,
        @ColorRes drawableResColor: Int
    ) {
        // Same steps as applyDrawablesWithTextSize, without the text size step.
        tintDrawables(drawableLeft, drawableRight, drawableResColor, drawableTop)

        binding.linkButton.apply {
            setTextColor(ContextCompat.getColorStateList(context, drawableResColor))
            setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop, drawableRight, null)
        }
    }

    /**
     * The parameter order puts the colour before the top drawable, unlike the apply methods; each
     * non-null drawable gets the same colour state list, and null slots are skipped.
     */
    private fun tintDrawables(
        drawableLeft: Drawable?,
        drawableRight: Drawable?,
        @ColorRes drawableResColor: Int,
        drawableTop: Drawable?
    ) {
        drawableLeft?.let {
            DrawableCompat.setTintList(
                DrawableCompat.wrap(it),
                ContextCompat.getColorStateList(context, drawableResColor)
            )
        }
        drawableRight?.let {
            DrawableCompat.setTintList(
                DrawableCompat.wrap(it),
                ContextCompat.getColorStateList(context, drawableResColor)
            )
        }
        drawableTop?.let {
            DrawableCompat.setTintList(
                DrawableCompat.wrap(it),
                ContextCompat.getColorStateList(context, drawableResColor)
            )
        }
    }
}
