/*
 * Declares the contract for a text input component: a state value, hint and text, caret placement,
 * clearing, and editor actions, with optional focus-listener and input-type extensions.
 */
package com.calnono.one.components.view.input

import android.view.View
import android.widget.TextView

interface OneInputApi {

    var state: OneInputState

    var hintMessage: CharSequence

    fun setSelection(position: Int)

    fun clear()

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener)

    var text: CharSequence

    interface FocusChangeApi {
        fun setFocusChangeListener(listener: View.OnFocusChangeListener?)
    }

    interface InputTypeApi {
        var inputType: Int
    }
}
