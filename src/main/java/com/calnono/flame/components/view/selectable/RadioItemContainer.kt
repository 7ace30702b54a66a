/*
 * Android view container that takes a single end-content child from XML or code and, on attach,
 * wraps it in a RadioButtonCustomViewStartContent that becomes its attached child. Properties set
 * on the container are stored in their fields and forwarded to that inner view once it exists.
 * Values set before attach are copied into the inner view when the index overload of addView adds
 * it.
 */
package com.calnono.flame.components.view.selectable

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

@OptIn
class RadioItemContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SelectableView(context, attrs, defStyleAttr) {

    /**
     * Null until the first attach. Until then the setters below only store their values.
     */
    private var innerView: RadioButtonCustomViewStartContent? = null

    var endContent: View? = null

    /**
     * Counts calls to the two-argument addView; a second call throws.
     */
    private var innerViewCount = 0

    override var id: String? = null
        set(value) {
            field = value
        }

     var selectedAction: (() -> Unit)? = null
        set(value) {
            field = value
            innerView?.selectedAction = field
        }

    var customContentDescription: String? = null
        set(value) {
            field = value
            innerView?.customContentDescription = field
        }

     var testTag: String? = null
        set(value) {
            field = value
            // A null tag falls back to "radioButton", the same default used when the inner view is
            // added.
            innerView?.testTag = field ?: "radioButton"
        }

     var endContentStateChanged: ((isFocusable: Boolean, isChecked: Boolean) -> Unit)? = null
        set(value) {
            field = value
            innerView?.endContentStateChanged = field
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Built from whatever endContent holds at this point, so the end view has to be added
        // before the container is attached.
        innerView =
            RadioButtonCustomViewStartContent(
                endContent,
                context,
            )
        // Goes through the index overload below, which copies the container's current state into
        // the new inner view before attaching it.
        addView(innerView, 0)
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        // The child is stored but not attached to this container. It appears only inside the inner
        // view built on attach.
        endContent = child
        innerViewCount++
        if (innerViewCount > 1) {
            throw IllegalStateException("The maximum inner views for this component is 1")
        }
    }

    override fun addView(child: View?, index: Int) {
        // Only the inner view type is added; any other child passed to this overload is not added.
        when(child) {
            // as this addView will be called for view declared in the xml as well, the cast will fail, so...
            is RadioButtonCustomViewStartContent -> {
               // Copies values that the setters could not forward while innerView was null.
               child.apply {
                   selectedAction = this@RadioItemContainer.selectedAction
                   endContentStateChanged = this@RadioItemContainer.endContentStateChanged
                   isEnabled = this@RadioItemContainer.isEnabled
                   isSelected = this@RadioItemContainer.isSelected
                   customContentDescription = this@RadioItemContainer.customContentDescription
                   testTag = this@RadioItemContainer.testTag ?: "radioButton"
               }
                super.addView(child, index)
            }
        }

    }

    /**
     * Attribute that defines if the indicator is visible to the start view.
    */
    var radioImageVisible: Boolean = false
        set(value) {
            field = value
            innerView?.radioImageVisible = field
        }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Keeps the inner view's selected state in step with the container's.
        innerView?.isSelected = selected
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Keeps the inner view's enabled state in step with the container's.
        innerView?.isEnabled = enabled
    }
}
