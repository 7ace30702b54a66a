/*
 * A container view that defers building its radio button content until it is attached to a window.
 * Before that, setters only store their values. On attach, a `RadioButtonLargeView` is created,
 * and the single-argument `addView` copies every stored value into it. From then on, each setter
 * also forwards its value to that view. This makes property order irrelevant, while an inflated
 * XML child is captured as end content instead of being laid out.
 */
package com.calnono.flame.components.view.selectable

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.text.AnnotatedString
import accessibility.plainToAnnotatedString

@OptIn
class RadioButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SelectableView(context, attrs, defStyleAttr) {

    /**
     * Stays null until attach, so every forwarding setter uses a safe call.
     */
    private var contentView: RadioButtonLargeView? = null
    var endContent: View? = null

    /**
     * Counts views routed through the two-argument `addView`, which XML inflation uses.
     */
    private var childCount = 0

    override var id: String? = null

    /**
     * Each setter stores the value first, so a later attach can copy it. It forwards the value
     * right away only if the content view already exists.
     */
    var title: AnnotatedString = "".plainToAnnotatedString()
        set(value) {
            field = value
            contentView?.title = field
        }

    var selectedAction: (() -> Unit)? = null
        set(value) {
            field = value
            contentView?.selectedAction = field
        }

    var helpIconAction: (() -> Unit)? = null
        set(value) {
            field = value
            contentView?.helpIconAction = field
        }

    var description: AnnotatedString = "".plainToAnnotatedString()
        set(value) {
            field = value
            // `description` is shown as the content view's `startText`.
            contentView?.startText = description
        }

    var additionalInfo: AnnotatedString = "".plainToAnnotatedString()
        set(value) {
            field = value
            // `additionalInfo` is shown as the content view's `endText`.
            contentView?.endText = additionalInfo
        }

    var customContentDescription: String? = null
        set(value) {
            field = value
            contentView?.customContentDescription = field
        }

    var helpIconCustomContentDescription: String? = null
        set(value) {
            field = value
            // This description is forwarded as the content view's `label`.
            contentView?.label = value
        }

    var testTag: String = "radioButton"
        set(value) {
            field = value
            contentView?.testTag = value
        }

    var endContentStateChanged: ((enabled: Boolean, selected: Boolean) -> Unit)? = null
        set(value) {
            field = value
            contentView?.endContentStateChanged = value
        }

    /**
     * The default here is false, whereas the Compose-backed views default to true.
     */
    var radioImageVisible: Boolean = false
        set(value) {
            field = value
            contentView?.radioImageVisible = value
        }

    /**
     * Only a `RadioButtonLargeView` is accepted. Any other child passed to this overload is
     * dropped without being added.
     */
    override fun addView(child: View) {
        if (child is RadioButtonLargeView) {
            child.title = title
            child.startText = description
            child.endText = additionalInfo
            child.selectedAction = selectedAction
            child.helpIconAction = helpIconAction
            child.endContentStateChanged = endContentStateChanged
            child.isEnabled = isEnabled
            child.isSelected = isSelected
            child.radioImageVisible = radioImageVisible
            child.customContentDescription = customContentDescription
            child.label = helpIconCustomContentDescription
            child.testTag = testTag
            // State is copied before the view is added, so it renders with current values from its
            // first frame.
            super.addView(child)
        }
    }

    // Inflated children are kept as the end content instead of being added; only one is allowed.
    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        // `endContent` is assigned before the count check. The first call raises the count to 1. A
        // second call raises it to 2 and throws, after `endContent` has already been replaced.
        endContent = child
        if (++childCount > 1)
            throw IllegalStateException("The maximum inner views for this component is 1")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The inflated end content must exist by now, because it is handed to the constructor.
        // `also { addView(it) }` resolves to the single-argument overload, which copies stored
        // state before attaching the view.
        contentView = RadioButtonLargeView(endContent = endContent, context = context).also { addView(it) }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Keeps the content view's enabled state in step with this container.
        contentView?.isEnabled = enabled
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Keeps the content view's selected state in step with this container.
        contentView?.isSelected = selected
    }

}
