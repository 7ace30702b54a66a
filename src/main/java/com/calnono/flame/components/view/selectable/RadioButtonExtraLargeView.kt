/*
 * Exposes an extra-large radio button as a classic view. Its visible content lives in a
 * RadioButtonExtraLargeViewStartContent child, which is created only when the view is attached to
 * a window. Until then each property setter just stores its value in the backing field. Once the
 * child exists, setters also forward the value to it. addView copies every stored value into a new
 * child before adding it. Enabled and selected state take the same route through setEnabled and
 * setSelected, and XML attributes are applied in init through the same setters.
 */
package com.calnono.flame.components.view.selectable

import accessibility.plainToAnnotatedString
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.text.AnnotatedString
import app.ids3.ResourceIds

@OptIn
public class RadioButtonExtraLargeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SelectableView(context, attrs, defStyleAttr) {

    /**
     * Null until onAttachedToWindow. The safe calls in the setters turn any write made before
     * attachment into a store-only update.
     */
    private var contentView: RadioButtonExtraLargeViewStartContent? = null

    override var id: String? = ""

    public var title: AnnotatedString = "".plainToAnnotatedString()
        set(value) {
            field = value
            contentView?.title = value
        }

    public var description: AnnotatedString = "".plainToAnnotatedString()
        set(value) {
            field = value
            contentView?.primaryDescription = value
        }

    public var additionalInfo: AnnotatedString = "".plainToAnnotatedString()
        set(value) {
            field = value
            contentView?.secondaryDescription = value
        }

    /**
     * Forwards to the child's additionalInfo, not to a title field. Property names differ between
     * the two classes (additionalInfo goes to secondaryDescription,
     * helpIconCustomContentDescription to subtitle), so check each pairing when adding a field.
     */
    public var endTitle: AnnotatedString = "".plainToAnnotatedString()
        set(value) {
            field = value
            contentView?.additionalInfo = value
        }

    public var endDescriptionContentDescription: String = ""
        set(value) {
            field = value
            contentView?.accessibilityLabel = value
        }

    public var endDescription: AnnotatedString = "".plainToAnnotatedString()
        set(value) {
            field = value
            contentView?.tertiaryDescription = value
        }

    public var customContentDescription: String? = null
        set(value) {
            field = value
            contentView?.customContentDescription = value
        }

    public var helpIconCustomContentDescription: String? = null
        set(value) {
            field = value
            contentView?.subtitle = value
        }

    public var radioImageVisible: Boolean = true
        set(value) {
            field = value
            contentView?.radioImageVisible = value
        }

    public var testTag: String = "radioButton"
        set(value) {
            field = value
            contentView?.testTag = value
        }

    public var helpIconAction: (() -> Unit)? = null
        set(value) {
            field = value
            contentView?.helpIconAction = value
        }

    public var selectedAction: (() -> Unit)? = null
        set(value) {
            field = value
            contentView?.selectedAction = value
        }

    /**
     * Every assignment here goes through the setters above while contentView is still null, so
     * nothing is forwarded yet and the values wait for addView. Missing text attributes become
     * empty annotated text, while the two optional content descriptions stay null.
     */
    init {
        context.obtainStyledAttributes(
            attrs,
            ResourceIds.RadioButton,
            0,
            0
        ).apply {
            id = getString(ResourceIds.RadioButton_radio_id) ?: "radioButton"
            title = getString(ResourceIds.RadioButton_title)
                ?.plainToAnnotatedString() ?: "".plainToAnnotatedString()
            description = getString(ResourceIds.RadioButton_description)
                ?.plainToAnnotatedString() ?: "".plainToAnnotatedString()
            additionalInfo = getString(ResourceIds.RadioButton_additional_info)
                ?.plainToAnnotatedString() ?: "".plainToAnnotatedString()
            endTitle = getString(ResourceIds.RadioButton_start_end_info)
                ?.plainToAnnotatedString() ?: "".plainToAnnotatedString()
            endDescriptionContentDescription = getString(
                ResourceIds.RadioButton_end_info_content_description
            ) ?: ""
            endDescription = getString(ResourceIds.RadioButton_end_info)
                ?.plainToAnnotatedString() ?: "".plainToAnnotatedString()
            customContentDescription =
                getString(ResourceIds.RadioButton_customContentDescriptionAddon)
            helpIconCustomContentDescription =
                getString(ResourceIds.RadioButton_contentDescriptionPostFix)
            // These assignments reach the overridden setEnabled and setSelected, which only update
            // the superclass while no child exists. Enabled defaults to true and selected to
            // false.
            isEnabled = getBoolean(ResourceIds.RadioButton_enabled, true)
            isSelected = getBoolean(ResourceIds.RadioButton_selected, false)
            radioImageVisible = getBoolean(ResourceIds.RadioButton_radio_visible, true)
            testTag = getString(ResourceIds.RadioButton_testTag) ?: "radioButton"
        }.recycle()
    }

    // Only the internal content view is accepted; anything else is ignored.
    override fun addView(child: View?, index: Int) {
        // This copy is what carries settings made before attachment into the new child, including
        // enabled and selected. Keep the list in step with the setters above, or a field set early
        // will be lost.
        if (child is RadioButtonExtraLargeViewStartContent) {
            child.title = title
            child.primaryDescription = description
            child.secondaryDescription = additionalInfo
            child.additionalInfo = endTitle
            child.accessibilityLabel = endDescriptionContentDescription
            child.tertiaryDescription = endDescription
            child.selectedAction = selectedAction
            child.helpIconAction = helpIconAction
            child.isEnabled = isEnabled
            child.isSelected = isSelected
            child.radioImageVisible = radioImageVisible
            child.customContentDescription = customContentDescription
            child.subtitle = helpIconCustomContentDescription
            child.testTag = testTag
            super.addView(child, index)
        }
    }

    /**
     * Adding a child with layout params throws, as happens when XML inflation adds children, so
     * inner views declared in layout fail here.
     */
    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        throw IllegalStateException(
            "This view does not allow any inner views. Use RadioButtonLargeView or RadioButtonCustomView instead"
        )
    }

    /**
     * Each attach creates a new content child and inserts it at index 0 through the index
     * overload, which fills it from the stored properties.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        contentView = RadioButtonExtraLargeViewStartContent(context)
        addView(contentView, 0)
    }

    /**
     * super runs first so isEnabled already holds the new value, then the value is mirrored to the
     * child if one exists.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        contentView?.isEnabled = enabled
    }

    /**
     * Same order as setEnabled: update the view's own selected state, then mirror it to the child
     * when present.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        contentView?.isSelected = selected
    }
}
