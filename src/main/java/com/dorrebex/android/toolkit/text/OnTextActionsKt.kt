/*
 * Factories for actions that, once executed on a text view, add watchers or editor-action
 * listeners, set the input type, clear the text or move the cursor. Nothing happens until the
 * returned action is executed.
 */
@file:JvmName("OnTextActionsKt")

package com.dorrebex.android.toolkit.text

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.toolkit.view.ViewActionCreator

/**
 * The lambda is wrapped in a ValueAction and then in an ActionExecutingTextWatcher.
 */
fun addOnTextChange(afterTextChanged: (Editable) -> Unit): ValueAction<TextView> = addOnTextChange(ValueAction<Editable> { afterTextChanged.invoke(it) })

fun addOnTextChange(textWatcher: TextWatcher) = ValueAction<TextView> {
  it.addTextChangedListener(textWatcher)
}

fun addOnTextChange(afterTextChanged: ValueAction<in Editable>): ValueAction<TextView> = addOnTextChange(ActionExecutingTextWatcher(afterTextChanged))

fun setOnEditorAction(actionId: Int, action: VoidAction): ValueAction<EditText> = setOnEditorAction({ it == actionId }, action)

fun setOnEditorAction(actionFilter: (Int) -> Boolean, action: VoidAction) = ValueAction<EditText> { editText ->
  editText.setOnEditorActionListener { _, actionId, _ ->
    actionFilter(actionId).apply {
      // The listener returns the filter's result. Matching action IDs count as handled, and others
      // go on to default handling.
      if (this) action.execute()
    }
  }
}

fun clearTextOn(editTextProvider: () -> EditText) = VoidAction {
  // The provider is called only when the action runs.
  editTextProvider().setText("")
}

fun <T : TextView> setInputType(inputType: Int) = ValueAction<T> { textView ->
  textView.inputType = inputType
}

fun setCursorAt() = ViewActionCreator<Int, EditText> { editText ->
  ValueAction<Int> { position ->
    val textLength = editText.text.length
    // The position is capped at the text length. For example, length 3 with position 10 puts the
    // cursor at 3.
    if (textLength < position) editText.setSelection(textLength) else editText.setSelection(position)
  }
}
