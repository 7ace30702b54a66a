package com.calnono.flame.components.view.selectable

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ids3.ResourceIds

/**
 * RadioGroupView is an Android View-based implementation for managing groups of RadioButton components.
 * The SelectableView children are collected and rendered by a Compose-based content view.
 * It handles selection state, accessibility content descriptions, and custom separators.
 */
class RadioGroupView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The ID of the currently selected RadioButton. Changing this value will automatically
     * update the selected radio button in the group.
     */
    var selectedId: String = ""
        set(value) {
            field = value
            // layout stays null until the view is attached, so before that the value is only kept
            // in the field and copied over in onAttachedToWindow.
            layout?.selectedValue = value
        }
    /**
     * The action triggered when the selected RadioButton changes.
     * Provides the ID of the newly selected RadioButton. Set this to listen for selection changes.
     */
    var selectedAction: ((String) -> Unit)? = null
        set(value) {
            field = value
            layout?.onValueChange = value
        }

    /**
     * Custom content description for accessibility.
     */
    var customContentDescription: String? = null
        set(value) {
            field = value
            layout?.customContentDescription = value
        }

    /**
     * A test tag used for identifying this RadioGroup in UI tests.
     */
    var testTag: String = "radioGroup"
        set(value) {
            field = value
            layout?.testTag = value
        }

    /**
     * A list of all SelectableView (RadioButton) components added to this RadioGroup.
     */
    var radioButtons: MutableList<SelectableView> = mutableListOf()

    /**
     * The spacing (in pixels) between individual RadioButtons.
     * By default, 0px.
     */
    var radioButtonSeparation: Float = 0f
        set(value) {
            field = value
            layout?.spacing = value
        }

    /**
     * A custom separator view to be used between the RadioButtons. By default, none is set.
     */
    var customSeparator: (() -> View)? = null
        set(value) {
            field = value
            layout?.anchorView = value
        }

    /**
     * The type of separator to be displayed between the RadioButtons.
     */
    var separatorType: SeparatorType? = null
        set(value) {
            field = value
            layout?.separatorType = value
        }

    /**
     * The Compose-based RadioGroup content view, created when this view is attached to the window.
     */
    private var layout: RadioGroupContent? = null

    init {
        // Each assignment here goes through a property setter while layout is still null, so only
        // the backing fields change; absent attributes fall back to the same defaults as the
        // declarations.
        context.obtainStyledAttributes(attrs, ResourceIds.RadioGroupView, 0, 0).apply {
            // Read configuration parameters from XML attributes
            selectedId = getString(ResourceIds.RadioGroupView_selectedId) ?: ""
            testTag = getString(ResourceIds.RadioGroupView_testTag) ?: "radioGroup"
            customContentDescription = getString(ResourceIds.RadioGroupView_customContentDescription)
            radioButtonSeparation = getDimension(ResourceIds.RadioGroupView_radioButtonSeparation, 0f)

            // Set default separator type
            separatorType =
                SeparatorType.entries.getOrNull(getInt(ResourceIds.RadioGroupView_separatorType, -1))
            // getInt falls back to -1 when the attribute is unset, and getOrNull turns that, or
            // any index past the last entry, into a null separator type. Recycle only after every
            // read.
            recycle()
        }
    }

    /**
     * Retrieves a RadioButton from the group by its ID.
     *
     * @param id The ID of the radio button to retrieve.
     * @return The SelectableView associated with the provided ID.
     * @throws IllegalArgumentException if the provided ID does not match any RadioButton in the group.
     */
    fun <T : SelectableView> findRadioButton(id: String): T {
        // Returns the first button whose radioButtonId matches; on an empty list or no match it
        // throws instead of returning null.
        return radioButtons.find { it.id == id } as? T
            ?: throw IllegalArgumentException("This id does not correspond with any id among the views contained in this component. Are you missing the XML property app:radioButtonId?")
    }


    /**
     * Collects SelectableView (RadioButton) children into [radioButtons] instead of adding them
     * to the view hierarchy; they are rendered by the content view.
     * @param child The view to be added, expected to be a SelectableView (RadioButton).
     * @param params Layout parameters for the child view.
     */
    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        (child as? SelectableView)?.let {
            // super.addView is never called, so inflated children stay out of the view hierarchy,
            // and children that are not SelectableView are dropped.
            radioButtons.add(it)
        }

    }

    /**
     * Initializes the radio group with the given configuration properties and adds it as a child view.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // radioButtons is handed over as collected by this point, and every stored value is copied
        // so settings made before attach take effect.
        layout = RadioGroupContent(radioButtons, context).apply {
            this.selectedValue = this@RadioGroupView.selectedId
            this.onValueChange = this@RadioGroupView.selectedAction
            this.testTag = this@RadioGroupView.testTag
            this.customContentDescription =
                this@RadioGroupView.customContentDescription
            this.spacing = this@RadioGroupView.radioButtonSeparation
            this.separatorType = this@RadioGroupView.separatorType
        }

        // The one-argument addView goes through ViewGroup's index-based overloads rather than the
        // overridden addView(View, LayoutParams), so the content view is really added.
        addView(layout)
    }
}
