/*
 * Builds a date input row from an inflated binding: a text field showing the date, an icon and a
 * clickable container. Setting status restyles all three views from the state entry. Label, hint,
 * accessibility text and tags are properties that write straight into the binding views. Listeners
 * are bound on attach: a click focuses the date container and runs action, and that container's
 * focus changes switch status between FOCUSED and DEFAULT.
 */
package com.calnono.one.components.view.input.date

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.kotlin.ApiMarker
import app.common.view.setAccessibilityInfo
import app.common.view.setDefaultThrottledClickListener
import com.calnono.one.components.databinding.OneInputDateViewBinding
import com.calnono.one.components.extension.getViewColor
import com.calnono.one.components.extension.getViewDrawable
import com.calnono.one.components.extension.setTint
import com.calnono.one.components.tag.OneComponentIDTag
import ui.resources2.AttrIds
import ui.resources2.BarChartStyleable

@ApiMarker
class OneInputDateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = AttrIds.attrJ
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: OneInputDateViewBinding

    var status: OneInputDateState = OneInputDateState.DEFAULT
        set(value) {
            field = value
            setState(value)
        }

    var labelHint: String = ""
        set(value) {
            binding.dateText.hint = value
            field = value
        }

    /**
     * The first label text also becomes labelContentDescription while that is still null. Later
     * label changes leave an existing description untouched.
     */
    var labelText: String = ""
        set(value) {
            binding.dateText.text = value
            if (labelContentDescription == null) {
                labelContentDescription = value
            }
            field = value
        }

    /**
     * A non-null value is applied with the current action as click label. Null is stored but
     * leaves the container's existing description in place.
     */
    var labelContentDescription: CharSequence? = null
        set(value) {
            if (value != null) {
                binding.dateInputContainer.run {
                    contentDescription = value
                    setAccessibilityInfo(clickLabel = actionContentDescription)
                }
            }
            field = value
        }

    /**
     * Reapplies the container description from labelContentDescription because readAttributes sets
     * the action after the label. Null skips the view update but is still stored.
     */
    var actionContentDescription: CharSequence? = null
        set(value) {
            if (value != null) binding.dateInputContainer.run {
                contentDescription = labelContentDescription
                setAccessibilityInfo(clickLabel = value)
            }
            field = value
        }

    /**
     * Each tag is a prefix, a separator and the value. Kotlin string concatenation turns a null
     * value into the text "null", for example prefix + separator + "null".
     */
    var suffixIdTag: String? = null
        set(value) {
            binding.dateText.tag = OneComponentIDTag.INPUT_DATE.TEXT_FIELD.screenTag +
                    OneComponentIDTag.UNDERLINE.screenTag + value
            binding.dateIcon.tag = OneComponentIDTag.INPUT_DATE.ICN.screenTag +
                    OneComponentIDTag.UNDERLINE.screenTag + value
            field = value
        }

    var action: (() -> Unit)? = null

    /**
     * The binding must be inflated before attributes are read, because every property setter
     * touches binding views.
     */
    init {
        binding = OneInputDateViewBinding.inflate(LayoutInflater.from(context), this)
        attrs?.let { atr ->
            val typedArray = context.obtainStyledAttributes(
                atr, BarChartStyleable.OneDateInputViewAttrs, 0, 0
            )
            readAttributes(typedArray)
            typedArray.recycle()
        }
    }

    /**
     * Enabled state is set on text, container and icon alike. Text focusability follows the state
     * entry, so a non-focusable state also blocks touch focus.
     */
    private fun setState(state: OneInputDateState) = binding.run {
        dateText.run {
            isEnabled = state.isEnabled
            isFocusableInTouchMode = state.isFocusable
            isFocusable = state.isFocusable
            setTextColor(dateText.getViewColor(state.colorText))
        }
        dateInputContainer.run {
            isEnabled = state.isEnabled
            background = dateInputContainer.getViewDrawable(state.background)
        }
        dateIcon.run {
            isEnabled = state.isEnabled
            setTint(dateIcon.getViewColor(state.imageTint))
        }
    }

    private fun readAttributes(attributes: TypedArray) {
        status = OneInputDateState.fromValue(
            attributes.getInteger(BarChartStyleable.OneInputDateView_android_input_state, 0)
        ) ?: OneInputDateState.DEFAULT
        labelHint = attributes.getString(BarChartStyleable.OneInputDateView_android_input_hint).orEmpty()
        labelText = attributes.getString(BarChartStyleable.OneInputDateView_android_input_label_text).orEmpty()
        suffixIdTag = attributes.getString(BarChartStyleable.OneInputDateView_android_icn_suffix_tag)
        actionContentDescription = attributes.getString(BarChartStyleable.OneInputDateView_android_content_action)
    }

    /**
     * Called from onAttachedToWindow, so it runs again on each attach. setOnFocusChangeListener
     * replaces the previous focus listener rather than adding another.
     */
    private fun bindListeners() = with(binding) {
        dateInputContainer.setDefaultThrottledClickListener {
            dateContainer.requestFocus()
            action?.invoke()
        }
        // Blur returns to DEFAULT unless the status is DISABLED, so a disabled field keeps its
        // styling when focus leaves.
        dateContainer.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                status = OneInputDateState.FOCUSED
            } else if (status != OneInputDateState.DISABLED) {
                status = OneInputDateState.DEFAULT
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindListeners()
    }
}
