/*
 * Presents a dropdown built on a spinner whose look follows a OneSelectionState: background, text
 * colour and gravity, chevron tint, and an error icon with message. Property setters push values
 * into the inflated binding before storing them, and the init block assigns them from XML
 * attributes. On each attach the spinner is made focusable and listeners are set. Tapping the
 * layout or focusing the spinner switches to FOCUSED and opens it, and losing focus falls back to
 * INACTIVE. Picking an item reports its position and shows the item's text, while opening or
 * closing the dropdown rotates the chevron.
 */
package com.calnono.one.components.view.input.select

import app.ui.spinner.OneSpinnerAdapter
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.RelativeLayout
import android.widget.Spinner
import com.calnono.one.components.databinding.OneInputSelectViewBinding
import com.calnono.one.components.extension.getViewColor
import com.calnono.one.components.extension.getViewDrawable
import com.calnono.one.components.extension.rotate
import com.calnono.one.components.extension.setTint
import com.calnono.one.components.tag.OneComponentIDTag
import com.calnono.one.components.view.spinner.OneCustomSpinner
import ui.resources2.BarChartStyleable
import ui.resources2.StringIds
import app.common.view.setDefaultThrottledClickListener

class OneInputSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = OneInputSelectViewBinding.inflate(LayoutInflater.from(context), this)

    var selectionState: OneSelectionState = OneSelectionState.INACTIVE
        set(value) {
            // setSelectState receives the new state as an argument because the field still holds
            // the old one during this call.
            setSelectState(value)
            field = value
        }

    var spinnerList: List<Any> = emptyList()
        set(value) {
            // Builds a new adapter over a mutable copy, so later edits to the passed list do not
            // reach the spinner. onItemSelected indexes this list, so it has to match the
            // adapter's items.
            updateAdapter(value)
            field = value
        }

    var errorMessage: String = ""
        set(value) {
            // The label is only visible in the ERROR state.
            binding.label.text = value
            field = value
        }

    var contentDesc: CharSequence? = null
        set(value) {
            // A null value leaves the previous description on the layout while the field becomes
            // null.
            value?.let {
                binding.dropdownLayout.contentDescription = value
            }
            field = value
        }

    var labelInactiveText: String = ""
        set(value) {
            // An empty text hides valueText rather than showing a blank line.
            setLabelText(value)
            field = value
        }

    var selectedPosition: Int? = null
        set(value) {
            // A null value keeps the spinner's current selection.
            value?.let { binding.spinner.setSelection(it) }
            field = value
        }

    var suffixIdTag: String? = null
        set(value) {
            with(binding) {
                valueText.tag = OneComponentIDTag.INPUT_SELECT.TEXT.screenTag +
                    OneComponentIDTag.UNDERLINE.screenTag + value
                chevron.tag = OneComponentIDTag.INPUT_SELECT.RIGHT_ICN.screenTag +
                    OneComponentIDTag.UNDERLINE.screenTag + value
                icon.tag = OneComponentIDTag.INPUT_SELECT.ALERT_ICN.screenTag +
                    OneComponentIDTag.UNDERLINE.screenTag + value
                label.tag = OneComponentIDTag.INPUT_SELECT.ALERT_TEXT.screenTag +
                    OneComponentIDTag.UNDERLINE.screenTag + value
            }
            field = value
        }

    /**
     * Drawable resource used as the layout background only in the CUSTOM state; an XML attribute
     * can replace it.
     */
    private var customBackground: Int = StringIds.inputSelectBackground

    var clickAction: ((selectedPosition: Int) -> Unit)? = null

    private var adapter: OneSpinnerAdapter? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach. The spinner's item-selected and focus-change listeners are set,
        // not added, so a reattach replaces them.
        initialize()
    }

    //region Initialization

    init {
        attrs?.let {
            context.theme.obtainStyledAttributes(
                it, BarChartStyleable.oneInputSelectView, defStyleAttr, defStyleRes
            ).apply {
                readAttributes(this)
                recycle()
            }
        }
    }

    private fun initialize() {
        configureSpinner()
        setupListeners()
    }

    //endregion

    //region Utils

    private fun setLabelText(labelText: String) {
        binding.valueText.apply {
            visibility = if (labelText.isNotEmpty()) VISIBLE else GONE
            text = labelText
        }
    }

    /**
     * Makes the spinner focusable and clears its padding
     */
    private fun configureSpinner() {
        binding.spinner.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            setPadding(0, 0, 0, 0)
        }
    }

    private fun setupListeners() {
        binding.run {
            dropdownLayout.setDefaultThrottledClickListener { focusSpinner() }
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    clickAction?.invoke(position)
                    // The picked item is shown through labelInactiveText, which also decides
                    // whether valueText is visible.
                    labelInactiveText = spinnerList[position].toString()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
            spinner.setSpinnerEventsListener(
                SpinnerEventsListener(this))
            spinner.setOnFocusChangeListener { _, hasFocus ->
                if (selectionState != OneSelectionState.CUSTOM) {
                    if (hasFocus) {
                        focusSpinner()
                    } else {
                        // Only ERROR and DISABLED survive losing focus. For example, FOCUSED
                        // becomes INACTIVE when focus leaves, while ERROR stays ERROR.
                        if (selectionState != OneSelectionState.ERROR && selectionState != OneSelectionState.DISABLED) {
                            selectionState = OneSelectionState.INACTIVE
                        }
                    }
                }
            }
        }
    }

    private fun focusSpinner() {
        if (selectionState != OneSelectionState.DISABLED) {
            // This replaces an ERROR state too, hiding the error icon and message, before
            // performClick opens the dropdown.
            selectionState = OneSelectionState.FOCUSED
            binding.spinner.performClick()
        }
    }

    private fun updateAdapter(typeList: List<Any>) {
        adapter = OneSpinnerAdapter(context, typeList.toMutableList())
        binding.spinner.adapter = adapter
    }

    private fun setSelectState(state: OneSelectionState) {
        binding.run {
            spinner.isEnabled = state.isEnabled
            dropdownLayout.run {
                // CUSTOM ignores the state's own background and uses customBackground instead.
                background = if (state == OneSelectionState.CUSTOM) {
                    getViewDrawable(customBackground)
                } else {
                    getViewDrawable(state.background)
                }

                isFocusableInTouchMode = state.isFocusable
            }
            valueText.run {
                gravity = state.gravity
                setTextColor(getViewColor(state.textColor))
            }
            chevron.setTint((this@OneInputSelectView.getViewColor(state.tintIcon)))
            // The let lambda ends with an assignment and yields Unit, never null, so the run
            // branch handles only non-ERROR states.
            state.takeIf { it == OneSelectionState.ERROR }?.let {
                icon.visibility = VISIBLE
                label.visibility = VISIBLE
            } ?: run {
                icon.visibility = GONE
                label.visibility = GONE
            }
            // Reapplies the stored label so valueText visibility matches it after each state
            // change.
            setLabelText(labelInactiveText)
        }
    }

    private fun readAttributes(attributes: TypedArray) {
        // Assigned before the label is read, so setSelectState shows an empty label until the next
        // assignment sets it.
        selectionState = OneSelectionState.fromValue(
            attributes.getInteger(
                BarChartStyleable.oneInputSelectViewState, 0
            )
        ) ?: OneSelectionState.INACTIVE

        labelInactiveText =
            attributes.getString(BarChartStyleable.oneInputSelectViewLabelText).orEmpty()
        customBackground = attributes.getResourceId(BarChartStyleable.oneInputSelectViewCustomBackground, customBackground)
        suffixIdTag = attributes.getString(BarChartStyleable.oneInputSelectViewSuffixIdTag)
    }

    //endregion

    //region Spinner Listeners
    private class SpinnerEventsListener(
        private val binding: OneInputSelectViewBinding,
    ) : OneCustomSpinner.OnSpinnerEventsListener {

        override fun onSpinnerOpened(spinner: Spinner?) {
            // The chevron turns to 180 degrees while the dropdown is open and back to 0 when it
            // closes.
            binding.chevron.rotate(180.0f)
        }

        override fun onSpinnerClosed(spinner: Spinner?) {
            binding.chevron.rotate(0.0f)
        }
    }
    //endregion

}
