package com.dorrebex.android.toolkit.text

import android.text.Editable
import com.dorrebex.android.base.interfaces.ValueAction

/**
 * Calls an action with current text of the text view after text change [afterTextChanged].
 */
internal class ActionExecutingTextWatcher(private val action: ValueAction<in Editable>) : EmptyTextWatcher() {

  /**
   * The action gets the live Editable, and any edit it makes fires this watcher again.
   */
  override fun afterTextChanged(s: Editable) {
    action.execute(s)
  }
}
