/*
 * A checkbox view that inflates a checkbox and two text views and drives them from XML attributes
 * and Kotlin properties. Construction inflates the binding, then applies styled attributes through
 * the same property setters used at runtime, and only then installs the check listener. Most
 * setters update the views first and then store the value, so `binding` must exist before any
 * setter runs. `applyState` pushes a `OneCheckBoxState` onto the widget. When the checked flag
 * changes, the listener refreshes the accessibility text and content description and reports the
 * new value to `onCheckedAction`.
 */
package com.calnono.one.components.view.button

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.common.kotlin.ApiMarker
import app.common.view.setupAccessibility
import app.resources5.ResourceIds2
import com.calnono.one.components.databinding.CustomCheckboxViewBinding
import com.calnono.one.components.extension.getViewColor
import com.calnono.one.components.extension.hide
import com.calnono.one.components.extension.show
import com.calnono.one.components.tag.OneComponentIDTag
import ui.resources2.AttrIds
import ui.resources2.BarChartStyleable

@ApiMarker
class OneCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = AttrIds.checkBoxStyle) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: CustomCheckboxViewBinding

    // Only the visual state is applied; the stored state is left as it is
    var checked: Boolean = false
        set(value) {
            // True maps to ACTIVE and false to INACTIVE, and both of these are enabled, so setting
            // this also re-enables a box that was in a DISABLE state.
            applyState(if (value) OneCheckBoxState.ACTIVE else OneCheckBoxState.INACTIVE)
            field = value
        }

    var checkedContentDescription: CharSequence? = null
        set(value) {
            // Both description setters write straight to the checkbox, so whichever was assigned
            // last is shown until the check listener swaps it on the next change.
            binding.checkBox.contentDescription = value
            field = value
        }

    var uncheckedContentDescription: CharSequence? = null
        set(value) {
            binding.checkBox.contentDescription = value
            field = value
        }

    var labelText: CharSequence? = null
        set(value) {
            // A null value leaves the previous text on screen and only clears the stored field.
            value?.let {
                binding.titleView.text = it
            }
            field = value
        }

    var labelTextMaxLines: Int? = 4
        set(value) {
            // Null keeps the current max lines on the view.
            value?.let { binding.titleView.maxLines = it }
            field = value
        }

    var labelTitle: CharSequence? = null
        set(value) {
            updateLabelTitle(value)
            field = value
        }

    /**
     * Invoked by the check listener with the new checked value, after the accessibility text and
     * description have been updated.
     */
    var onCheckedAction: ((Boolean) -> Unit)? = null

    var state: OneCheckBoxState = OneCheckBoxState.INACTIVE
        set(value) {
            applyState(value)
            field = value
        }

    var suffixIdTag: String? = null
        set(value) {
            binding.apply {
                // Each child gets its own tag prefix followed by the same suffix, so the three
                // views stay distinguishable.
                checkBox.tag = OneComponentIDTag.ONE_CHECKBOX.CHECKBOX.screenTag + value
                titleView.tag = OneComponentIDTag.ONE_CHECKBOX.TEXT.screenTag + value
                subtitleView.tag = OneComponentIDTag.ONE_CHECKBOX.TITLE.screenTag + value
            }
            field = value
        }

    init {
        // Inflated with this view as parent; it must come first because every setter used by
        // `applyAttributes` touches `binding`.
        binding = CustomCheckboxViewBinding.inflate(LayoutInflater.from(context), this)
        attrs?.let { attributeSet ->
            context.obtainStyledAttributes(attributeSet, BarChartStyleable.oneCheckBox, 0, 0).apply {
                applyAttributes(this)
                recycle()
            }
        }
        // Installed after the attributes, so the initial state from XML does not run the listener.
        setupCheckListener()
    }

    /**
     * Reads the live widget, which can differ from the `checked` field after a user tap.
     */
    val isChecked: Boolean get() = binding.checkBox.isChecked

    private fun applyAttributes(attributes: TypedArray) {
        // A missing attribute becomes an empty string rather than null.
        uncheckedContentDescription = attributes.getString(BarChartStyleable.oneCheckBoxUncheckedContentDescription).orEmpty()
        checkedContentDescription = attributes.getString(BarChartStyleable.oneCheckBoxCheckedContentDescription).orEmpty()
        labelTextMaxLines = attributes.getInt(BarChartStyleable.oneCheckBoxLabelTextMaxLines, 4)
        labelText = attributes.getString(BarChartStyleable.oneCheckBoxLabelText)
        labelTitle = attributes.getString(BarChartStyleable.oneCheckBoxLabelTitle)
        suffixIdTag = attributes.getString(BarChartStyleable.oneCheckBoxSuffixIdTag)
        // An unknown position falls back to INACTIVE, e.g. 7 gives null and then INACTIVE.
        state = OneCheckBoxState.fromPosition(attributes.getInteger(BarChartStyleable.oneCheckBoxState, 0)) ?: OneCheckBoxState.INACTIVE
    }

    private fun applyState(oneCheckBoxState: OneCheckBoxState) {
        getViewColor(oneCheckBoxState.textColor).let {
            binding.titleView.setTextColor(it)
        }
        binding.checkBox.apply {
            setupAccessibility(stateText = getStateText(isChecked))
            setButtonDrawable(oneCheckBoxState.background)
            isEnabled = oneCheckBoxState.isEnabled
            isChecked = oneCheckBoxState.isChecked
        }
    }

    /**
     * Null hides the subtitle view; any other value shows it with that text.
     */
    private fun updateLabelTitle(title: CharSequence?) {
        binding.subtitleView.apply {
            if (title != null) {
                show()
                text = title
            } else {
                hide()
            }
        }
    }

    private fun getStateText(isChecked: Boolean) =
        context.getString(if (isChecked) ResourceIds2.checkboxChecked else ResourceIds2.checkboxUnchecked)

    private fun setupCheckListener() {
        // Fires only when the checked flag actually changes, whether by the user or by
        // `applyState`.
        binding.checkBox.setOnCheckedChangeListener { button, isChecked ->
            binding.checkBox.setupAccessibility(stateText = getStateText(button.isChecked))
            binding.checkBox.contentDescription =
                if (isChecked) checkedContentDescription else uncheckedContentDescription
            onCheckedAction?.invoke(isChecked)
        }
    }
}
