/*
 * Adapts the standard radio button for XML layouts and plain View code: setters store values in
 * ordinary fields and pass them on to an inner RadioButtonStandardView once it exists. That inner
 * view is created only in onAttachedToWindow, and addView then copies every stored value into it,
 * so anything set earlier still takes effect. Children added through the two-argument addView are
 * kept as end content instead of being placed in the hierarchy. That content must be known before
 * attach, because it goes into the inner view's constructor.
 */
package com.calnono.flame.components.view.selectable

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.text.AnnotatedString
import app.common.kotlin.ApiMarker

/**
 * Basic radio-button. Consists of a label(title)
 * and a radio-selector.
 *
 * This is a View implementation. At most one inner
 * view may be declared; it is shown as end content.
 */
@ApiMarker
public class RadioButtonView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SelectableView(context, attrs, defStyleAttr) {

    /**
     * Null until the view is attached; every setter checks it, so values set before then are only
     * stored.
     */
    private var standardView: RadioButtonStandardView? = null

    /**
     * Counts calls to the two-argument addView to enforce the single end-content child.
     */
    private var addedViewCount = 0

    public var endContent: View? = null

    override var id: String? = null

    public var title: AnnotatedString? = null
        set(value) {
            field = value
            standardView?.title = value
        }

    public var selectedAction: (() -> Unit)? = null
        set(value) {
            field = value
            standardView?.selectedAction = value
        }

    public var helpIconAction: (() -> Unit)? = null
        set(value) {
            field = value
            standardView?.helpIconAction = value
        }

    public var customContentDescription: String? = null
        set(value) {
            field = value
            standardView?.customContentDescription = value
        }

    /**
     * Maps onto the inner view's label property.
     */
    public var helpIconCustomContentDescription: String? = null
        set(value) {
            field = value
            standardView?.label = value
        }

    public var testTag: String? = null
        set(value) {
            field = value
            standardView?.testTag = value
        }

    public var endContentStateChanged: ((Boolean, Boolean) -> Unit)? = null
        set(value) {
            field = value
            standardView?.endContentStateChanged = value
        }

    /**
     * This default differs from the inner view's true, so the radio image is hidden unless this is
     * set to true.
     */
    public var radioImageVisible: Boolean = false
        set(value) {
            field = value
            standardView?.radioImageVisible = value
        }

    /**
     * Accepts only a RadioButtonStandardView, overwriting its properties with this wrapper's
     * values before adding it; any other child is dropped.
     */
    override fun addView(child: View?) {
        if (child is RadioButtonStandardView) {
            child.title = title
            child.selectedAction = selectedAction
            child.helpIconAction = helpIconAction
            child.endContentStateChanged = endContentStateChanged
            child.isEnabled = isEnabled
            child.isSelected = isSelected
            child.radioImageVisible = radioImageVisible
            child.customContentDescription = customContentDescription
            child.label = helpIconCustomContentDescription
            child.testTag = testTag
            super.addView(child)
        }
    }

    /**
     * Keeps the child as end content without attaching it; a second call still replaces endContent
     * before throwing IllegalStateException.
     */
    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        endContent = child
        addedViewCount += 1
        if (addedViewCount > 1) {
            throw IllegalStateException("The maximum inner views for this component is 1")
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Passes the end content recorded so far; a child registered after this point never
        // reaches this inner view.
        standardView = RadioButtonStandardView(endContent, context)
        addView(standardView)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Pushes the new state into the inner view, if attached, which reads isEnabled when it
        // renders.
        standardView?.isEnabled = enabled
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        standardView?.isSelected = selected
    }
}
