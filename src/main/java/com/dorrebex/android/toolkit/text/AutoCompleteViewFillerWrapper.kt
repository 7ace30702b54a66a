/*
 * Keeps filling an AutoCompleteTextView from opening its dropdown. fillView notes whether the
 * popup was showing, runs the wrapped action with the data, and then closes the dropdown only if
 * it was closed before.
 */
package com.dorrebex.android.toolkit.text

import android.widget.AutoCompleteTextView
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.toolkit.view.BaseFiller

internal class AutoCompleteViewFillerWrapper<T>(autoCompleteTextView: AutoCompleteTextView,
                                                private val baseFiller: ValueAction<in T>) : BaseFiller<T, AutoCompleteTextView>(autoCompleteTextView) {

  override fun fillView(content: AutoCompleteTextView, data: T) {
    // This is read before the fill, because changing the text can open the dropdown.
    val wasPopupShowing = content.isPopupShowing
    baseFiller.execute(data)
    if (!wasPopupShowing) {
      content.dismissDropDown()
    }
  }
}
