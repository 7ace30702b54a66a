/*
 * Builds a compound label widget from its own inflated binding: a title text (valueText), an
 * optional icon (iconImage) and an action text (labelText). Values come either from XML
 * attributes, read once in init through applyAttributes, or from property setters that push each
 * value straight into the child views. The state property sets visibility, fonts, colours and
 * clickability together. onAttachedToWindow connects the action text and the icon to the
 * actionClick and helperClick callbacks.
 */
package com.calnono.one.components.view.textview

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import app.common.view.setAccessibilityImportant
import commonview.setAccessibilityRole
import app.common.view.setDefaultThrottledClickListener
import com.calnono.one.components.databinding.ViewOneLabelViewBinding
import com.calnono.one.components.extension.getViewColor
import com.calnono.one.components.extension.setFontFromResource
import com.calnono.one.components.tag.OneComponentIDTag
import ui.resources2.DimenIds
import uiresources.StyleableIds.OneLabelViewStyleable
import uiresources.StyleableIds.actionContentDescriptionAttr
import uiresources.StyleableIds.actionTextAttr
import uiresources.StyleableIds.iconContentDescriptionAttr
import uiresources.StyleableIds.iconWidthSizeAttr
import uiresources.StyleableIds.labelContentDescriptionAttr
import uiresources.StyleableIds.labelTextAttr
import uiresources.StyleableIds.stateAttr
import uiresources.StyleableIds.styleInfoAttr
import uiresources.StyleableIds.styleTitleAttr
import uiresources.StyleableIds.suffixIdTagAttr
import uiresources.TextStyleIds

class OneLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before the init block, so the child views exist when applyAttributes runs the
     * setters.
     */
    private val binding = ViewOneLabelViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Backing store for iconWidthSize, starting from the resource default; applyAttributes passes
     * it as the fallback, so a layout without the width attribute keeps this value.
     */
    private var iconWidthSizeValue: Float = context.resources.getDimension(DimenIds.defaultIconWidth)

    var state = OneLabelViewState.NORMAL
        set(value) {
            // applyState gets the new value as a parameter, so it does not need field to be
            // updated first.
            applyState(value)
            field = value
        }

    var labelText: CharSequence? = null
        set(value) {
            // A null value leaves the previous text in valueText, while the property itself
            // becomes null.
            value?.let { binding.valueText.text = it }
            field = value
        }

    var actionText: CharSequence? = null
        set(value) {
            value?.let { binding.labelText.text = it }
            field = value
        }

    var actionContentDescription: CharSequence? = null
        set(value) {
            value?.let {
                binding.labelText.contentDescription = it
            }
            // Runs for null too, unlike the assignment above, so clearing the description marks
            // labelText as not important for accessibility.
            binding.labelText.setAccessibilityImportant(!value.isNullOrBlank())
            field = value
        }

    var clickActionDescription: Boolean = false
            set(value) {
                binding.labelText.setAccessibilityRole(enabled = value)
                field = value
            }

    var suffixIdTag: String? = null
        set(value) {
            // Each child view gets a tag made of its prefix, the UNDERLINE separator and the
            // suffix; suffixIdTagTitleLabel and suffixIdTagInfoLabel each rewrite one of these
            // tags, so whichever setter runs last decides it.
            binding.valueText.tag =
                OneComponentIDTag.LABEL.TITLE.screenTag + OneComponentIDTag.UNDERLINE.screenTag + value
            binding.iconImage.tag =
                OneComponentIDTag.LABEL.ICN.screenTag + OneComponentIDTag.UNDERLINE.screenTag + value
            binding.labelText.tag =
                OneComponentIDTag.LABEL.TEXT.screenTag + OneComponentIDTag.UNDERLINE.screenTag + value
            field = value
        }

    var labelContentDescription: CharSequence? = null
        set(value) {
            binding.valueText.contentDescription = value
            binding.valueText.setAccessibilityImportant(!value.isNullOrBlank())
            field = value
        }

    var iconContentDescription: CharSequence? = null
        set(value) {
            binding.iconImage.contentDescription = value
            binding.iconImage.setAccessibilityImportant(!value.isNullOrBlank())
            field = value
        }

    var suffixIdTagTitleLabel: String? = null
        set(value) {
            binding.valueText.tag =
                OneComponentIDTag.LABEL.TITLE.screenTag + OneComponentIDTag.UNDERLINE.screenTag + value
            field = value
        }

    var suffixIdTagInfoLabel: String? = null
        set(value) {
            binding.labelText.tag =
                OneComponentIDTag.LABEL.TEXT.screenTag + OneComponentIDTag.UNDERLINE.screenTag + value
            field = value
        }

    @StyleRes
    var styleInfo: Int? = null
        set(value) {
            value?.let {
                // 0 keeps the current text appearance
                if (it != 0) {
                    TextViewCompat.setTextAppearance(binding.labelText, it)
                }
            }
            field = value
        }

    @StyleRes
    var styleTitle: Int? = null
        set(value) {
            // Unlike styleInfo, a 0 id is not filtered here; applyAttributes supplies
            // TextStyleIds.defaultStyle when the attribute is missing.
            value?.let { TextViewCompat.setTextAppearance(binding.valueText, it) }
            field = value
        }

    var iconWidthSize: Float
        get() = iconWidthSizeValue
        set(value) {
            (binding.iconImage.layoutParams as ViewGroup.LayoutParams).apply {
                // COMPLEX_UNIT_PX returns the value unchanged, so the width is the pixel value
                // truncated by toInt, for example 47.8f becomes 47.
                width = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_PX,
                    value,
                    resources.displayMetrics
                ).toInt()
            }
            // Assigning the params again makes the view request a new layout, so the new width
            // takes effect.
            binding.iconImage.layoutParams = binding.iconImage.layoutParams
            iconWidthSizeValue = value
        }

    var actionClick: (() -> Unit)? = null

    var helperClick: (() -> Unit)? = null

    init {
        // Attributes are read only when the view is built with an AttributeSet; a view created in
        // code keeps the inflated layout's values, and NORMAL is not applied to the children until
        // state is assigned.
        attrs?.let {
            val attributesArray = context.theme.obtainStyledAttributes(
                it,
                OneLabelViewStyleable,
                defStyleAttr,
                defStyleRes
            )
            applyAttributes(attributesArray)
            // Recycled only after every value has been copied into the properties.
            attributesArray.recycle()
        }
    }

    private fun applyState(state: OneLabelViewState) {
        binding.iconImage.visibility = if (state.showIcon) View.VISIBLE else View.GONE
        binding.valueText.run {
            // iconLeft is used as a drawable resource id; the 0 for the other three sides removes
            // any drawable there.
            setCompoundDrawablesWithIntrinsicBounds(state.iconLeft, 0, 0, 0)
            setTextColor(getViewColor(state.textColorLabel))
            // Fonts are skipped in the layout editor preview, where isInEditMode is true.
            if (isInEditMode.not()) setFontFromResource(state.fontLabel)
        }

        binding.labelText.run {
            // Role, clickability and enabled state all follow state.enabled, so a disabled state
            // also keeps clicks from reaching the click listener.
            setAccessibilityRole(role = Button::class.java.name, enabled = state.enabled)
            isClickable = state.enabled
            isEnabled = state.enabled
            visibility = if (state.showInfo) View.VISIBLE else View.GONE
            // Reapplies the stored action text; if it is null, labelText keeps what it currently
            // shows.
            actionText?.let { text = it }
            // The action font and colour are optional per state; when they are null, the font or
            // colour left by the previous state stays.
            state.fontAction?.let { if (!isInEditMode) setFontFromResource(it) }
            state.textColorAction?.let {
                setTextColor(ContextCompat.getColorStateList(context, it))
            }
        }
    }

    private fun applyAttributes(attributes: TypedArray) {
        // State is applied first, so the text appearances set below can override the colours and
        // fonts applyState just set; an integer that toEnum does not map falls back to NORMAL.
        state = OneLabelViewState.toEnum(attributes.getInteger(stateAttr, 0)) ?: OneLabelViewState.NORMAL
        labelText = attributes.getString(labelTextAttr)
        actionText = attributes.getString(actionTextAttr)
        actionContentDescription = attributes.getString(actionContentDescriptionAttr)
        suffixIdTag = attributes.getString(suffixIdTagAttr)
        labelContentDescription = attributes.getString(labelContentDescriptionAttr)
        iconContentDescription = attributes.getString(iconContentDescriptionAttr)
        styleTitle = attributes.getResourceId(styleTitleAttr, TextStyleIds.defaultStyle)
        // Defaults to 0, which the styleInfo setter treats as keeping the current appearance.
        styleInfo = attributes.getResourceId(styleInfoAttr, 0)
        iconWidthSize = attributes.getDimension(iconWidthSizeAttr, iconWidthSize)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The lambdas read actionClick and helperClick when a click arrives, so callbacks assigned
        // after attach are used, and a null callback makes the click do nothing.
        binding.labelText.setDefaultThrottledClickListener { actionClick?.invoke() }
        binding.iconImage.setDefaultThrottledClickListener { helperClick?.invoke() }
    }
}
