/*
 * Inflates the numeric layout into itself, binds the declared views by id and sizes the selector
 * button to match the numeric field.
 */
package com.calnono.one.presentation.view.input

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.activity.result.Ids
import app.activity.result.LayoutIds
import app.common.view.inflateLayout

class OperativeNumericInputView(context: Context, attributeSet: AttributeSet?) :
    OperativeInputView(context, attributeSet) {

    override val globalButton: View
    override val input: CustomTextField
    override val selector: TextView
    override val topIcon: ImageView
    override val endIcon: ImageView
    override val selectorButton: View

    init {
        val view = inflateLayout(LayoutIds.operativeNumericInputView, true)
        globalButton = view.findViewById(Ids.clickableView)
        // The layout must hold a CustomTextField under this id, since the lookup result is cast to
        // the declared type.
        input = view.findViewById(Ids.numericInput)
        selector = view.findViewById(Ids.placeholder)
        topIcon = view.findViewById(Ids.topIcon)
        endIcon = view.findViewById(Ids.endIcon)
        selectorButton = view.findViewById(Ids.selector)
        // Runs once after the next layout and copies the field's error-free height to the
        // selector, e.g. 56 px for both.
        input.observeHeight {
            selectorButton.layoutParams =
                (selectorButton.layoutParams as ViewGroup.LayoutParams).apply {
                    height = it
                }
        }
    }
}
