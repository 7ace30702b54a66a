/*
 * Inflates the text layout into itself and binds the base views by id, plus a center frame,
 * button, icon and text that callers reach directly; unlike the numeric variant it leaves the
 * selector height to the layout.
 */
package com.calnono.one.presentation.view.input

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.activity.result.Ids
import app.activity.result.LayoutIds
import app.common.view.inflateLayout
import com.google.android.material.textfield.TextInputLayout

class OperativeTextInputView(context: Context, attributeSet: AttributeSet?) :
    OperativeInputView(context, attributeSet) {

    override val globalButton: View
    override val input: TextInputLayout
    override val selector: TextView
    override val topIcon: ImageView
    override val endIcon: ImageView
    val centerComponent: FrameLayout
    val centerInputComponent: Button
    val centerIcon: ImageView
    val centerText: TextView
    override val selectorButton: View

    init {
        // Each lookup is cast to its declared type, so the layout must provide every id with a
        // matching view class, such as a Button for centerInputText.
        val view = inflateLayout(LayoutIds.operativeTextInputView, true)
        globalButton = view.findViewById(Ids.clickableView)
        input = view.findViewById(Ids.inputText)
        selector = view.findViewById(Ids.placeholder)
        topIcon = view.findViewById(Ids.topIcon)
        endIcon = view.findViewById(Ids.endIcon)
        centerComponent = view.findViewById(Ids.componentCenter)
        centerInputComponent = view.findViewById(Ids.centerInputText)
        centerIcon = view.findViewById(Ids.centerIcon)
        centerText = view.findViewById(Ids.centerText)
        selectorButton = view.findViewById(Ids.selector)
    }
}
