/*
 * A vertical LinearLayout that turns its SelectableContainer children into a single-choice group:
 * each container added gets the group as its selection and validity listener, and checking one
 * unchecks the others. Selection and validity are reported to one ValidityStatusChangedListener.
 * The soft keyboard is hidden when a container whose body is an EditText gets checked, or when
 * nothing is left checked. Children after the first get a top margin of the spacing attribute, and
 * layout changes animate over 200 ms.
 */
package com.calnono.one.presentation.view.group

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import app.util.android.KeyboardUtils
import app.activity.result.StyleableAttributes

class SelectableContainerGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    ViewGroup.OnHierarchyChangeListener,
    SelectableContainer.SelectedListener,
    SelectableContainer.ValidListener {

    private var spacing = 0f
    private var validityStatusListener: ValidityStatusChangedListener? = null

    init {
        readAttributes(context, attrs)
        setupLayout()
        setupHierarchyListener()
    }

    private fun setupHierarchyListener() {
        setOnHierarchyChangeListener(this)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // attrs may be null, as when the view is built from code, and spacing then stays 0.
        context.obtainStyledAttributes(
            attrs,
            StyleableAttributes.SelectableContainerGroup
        ).run {
            spacing =
                getDimension(StyleableAttributes.SelectableContainerGroup_spacing, 0f)
            recycle()
        }
    }

    private fun setupLayoutTransition() {
        orientation = VERTICAL
        layoutTransition = LayoutTransition()
        layoutTransition.setDuration(200L)
        // CHANGING animations are off by default in LayoutTransition, so this lets siblings
        // animate as a body shows or hides.
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }

    private fun setupLayout() {
        orientation = VERTICAL
        setupLayoutTransition()
    }

    override fun onSelectedChanged(selectableContainer: SelectableContainer?, isSelected: Boolean) {
        if (isSelected) {
            for (index: Int in 0 until childCount) {
                if (getChildAt(index) is SelectableContainer) {
                    val selectableContainerLocal: SelectableContainer =
                        getChildAt(index) as SelectableContainer
                    if (selectableContainerLocal != selectableContainer) {
                        // This goes through the container's setSelected override, which unchecks
                        // its button and calls back here with isSelected false. By then the new
                        // container is already checked, so getSelectedIndex below is not -1 and no
                        // invalid status is sent.
                        selectableContainerLocal.isSelected = false
                    }
                }
            }
            validityStatusListener?.onSelectionValidityChanged(
                selectableContainer?.isSelectionValid() ?: false
            )
            if (selectableContainer?.getBody() is EditText) {
                KeyboardUtils.hideSoftInput(context, windowToken)
            }
        }

        // Reached when the last checked container is unchecked, for example through
        // setChecked(false), since a tap cannot uncheck: the status turns invalid and the keyboard
        // is hidden.
        if (getSelectedIndex() < 0) {
            validityStatusListener?.onSelectionValidityChanged(false)
            KeyboardUtils.hideSoftInput(context, windowToken)
        }
    }

    fun getSelectedBody(): View? {
        for (index in 0 until childCount) {
            (getChildAt(index) as? SelectableContainer)?.let { selectableContainerLocal ->
                if (selectableContainerLocal.isChecked()) {
                    return selectableContainerLocal.getBody()
                }
            }
        }
        return null
    }

    fun getSelectedContainer(): SelectableContainer? {
        for (index: Int in 0 until childCount) {
            (getChildAt(index) as? SelectableContainer)?.let { selectableContainerLocal ->
                if (selectableContainerLocal.isChecked()) {
                    return selectableContainerLocal
                }
            }
        }
        return null
    }

    /**
     * Returns the index among all children, not among containers only, of the first checked one,
     * or -1; the two getters above scan in the same order.
     */
    fun getSelectedIndex(): Int {
        for (index in 0 until childCount) {
            if (getChildAt(index) is SelectableContainer &&
                (getChildAt(index) as SelectableContainer).isChecked()
            ) {
                return index
            }
        }
        return -1
    }

    fun setSelectedIndex(index: Int) {
        if (childCount <= 0) {
            return
        }
        var selectedIndex = index
        // Out-of-range indexes are clamped: with 3 children, -2 selects 0 and 7 selects 2. If the
        // child there is not a SelectableContainer, nothing changes.
        if (selectedIndex < 0) {
            selectedIndex = 0
        } else {
            if (selectedIndex >= childCount) {
                selectedIndex = childCount - 1
            }
        }
        if (getChildAt(selectedIndex) is SelectableContainer) {
            (getChildAt(selectedIndex) as SelectableContainer).setChecked(true)
        }
    }

    override fun onChildViewAdded(parent: View?, child: View?) {
        (child?.layoutParams as LayoutParams?)?.let { layoutParams ->
            if (childCount > 0) {
                // The first child gets no top margin and each later one gets spacing truncated to
                // whole pixels, so 8.7 becomes 8.
                layoutParams.topMargin = if (getChildAt(0) != child) {
                    spacing.toInt()
                } else {
                    0
                }
            }
        }

        (child as? SelectableContainer)?.let {
            // This replaces any listeners set on the container before it was added.
            it.setSelectedListener(mListener = this)
            it.setValidListener(listener = this)
        }
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {
        return
    }

    fun setOnValidityStatusChangedListener(onValidityStatusChangedListener: ValidityStatusChangedListener) {
        validityStatusListener = onValidityStatusChangedListener
    }

    override fun onSelectionValidityChanged(isSelectionValid: Boolean) {
        validityStatusListener?.onSelectionValidityChanged(isSelectionValid)
    }

    interface ValidityStatusChangedListener {
        fun onSelectionValidityChanged(isSelectionValid: Boolean)
    }

    companion object {
        const val DEFAULT_SPACING = 8
    }
}
