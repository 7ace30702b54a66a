/*
 * Shows a tappable action, an icon and a label inside a container, whose colours, background and
 * enabled state follow a OneInputActionState. Each property setter pushes its value into the
 * inflated binding, and the init block assigns the properties from XML attributes so those setters
 * run at inflation. On attach, the throttled click handler is wired and the width is reapplied. A
 * click moves focus onto this layout, drops it again, then invokes clickAction.
 */
package com.calnono.one.components.view.input.select

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RelativeLayout
import com.calnono.one.components.databinding.OneInputActionViewBinding
import com.calnono.one.components.extension.getViewColor
import com.calnono.one.components.extension.getViewDrawable
import com.calnono.one.components.tag.OneComponentIDTag
import ui.resources2.BarChartStyleable
import app.common.view.setDefaultThrottledClickListener
import app.common.view.setImageTint

class OneInputActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated before the properties below, so their setters can reach the views when
     * readAttributes assigns them.
     */
    private val binding = OneInputActionViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Takes a layout size: WRAP_CONTENT (-2), MATCH_PARENT (-1) or a width in pixels. The
     * initializer does not run the setter.
     */
    var actionWidth: Int = WRAP_CONTENT
        set(value) {
            field = value
            setWidth(value)
        }

    var actionText: CharSequence = ""
        set(value) {
            field = value
            binding.actionText.text = value
        }

    var state: OneInputActionState = OneInputActionState.DEFAULT
        set(value) {
            field = value
            setInputActionState(value)
        }

    var clickAction: (() -> Unit)? = null
    var suffixIdTag: String? = null
        set(value) {
            field = value
            with(binding) {
                // Each tag is built as the title or icon tag, then the underline tag, then the
                // suffix; a null suffix is appended as the text null.
                actionText.tag = OneComponentIDTag.INPUT_ACTION_VIEW.TITLE.screenTag +
                    OneComponentIDTag.UNDERLINE.screenTag + value
                actionIcon.tag = OneComponentIDTag.INPUT_ACTION_VIEW.ICN.screenTag +
                    OneComponentIDTag.UNDERLINE.screenTag + value
            }
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerClickListener()
        // Reapplied on attach because setWidth only edits the existing layout params.
        setWidth(actionWidth)
    }

    //region Initialization

    init {
        attrs?.let {
            context.theme.obtainStyledAttributes(
                it, BarChartStyleable.oneInputActionView, defStyleAttr, defStyleRes
            ).apply {
                readAttributes(this)
                recycle()
            }
        }
    }

    //endregion

    //region Utils

    private fun readAttributes(attributes: TypedArray) {
        // A number that from does not recognise gives null, which falls back to DEFAULT.
        state = OneInputActionState.from(
            attributes.getInteger(
                BarChartStyleable.oneInputActionViewState,
                0
            )
        ) ?: OneInputActionState.DEFAULT

        actionText = attributes.getString(
            BarChartStyleable.oneInputActionViewActionText
        ).orEmpty()

        actionWidth = attributes.getInteger(
            BarChartStyleable.oneInputActionViewActionWidth,
            WRAP_CONTENT
        )

        suffixIdTag = attributes.getString(BarChartStyleable.oneInputActionViewSuffixIdTag)
    }

    //endregion

    //region Utils

    private fun registerClickListener() {
        binding.actionContainer.setDefaultThrottledClickListener { onActionClicked() }
    }

    private fun onActionClicked() {
        // Taking focus and clearing it right away pulls focus off whichever view held it, such as
        // a text field, before the action runs.
        requestFocusInput()
        resetFocus()

        clickAction?.invoke()
    }

    private fun setInputActionState(state: OneInputActionState) {
        binding.run {
            actionIcon.setImageTint(this@OneInputActionView.getViewColor(state.tintIcon))
            actionText.run {
                setTextColor(getViewColor(state.textColor))
                isEnabled = state.isEnabled
            }
            actionContainer.run {
                isEnabled = state.isEnabled
                background = getViewDrawable(state.background)
            }
        }
    }

    private fun setWidth(value: Int) {
        // Edits the params in place without requesting a layout, so the width shows on the next
        // layout pass.
        binding.actionContainer.layoutParams.width = value
    }

    private fun requestFocusInput() {
        isFocusableInTouchMode = true
        requestFocus()
    }

    private fun resetFocus() {
        // Turning touch-mode focus back off keeps the layout from holding focus between clicks.
        isFocusableInTouchMode = false
        clearFocus()
    }

    //endregion
}
