/*
 * Base for fillers that write data into a view; execute does nothing when the view is null.
 */
package com.dorrebex.android.toolkit.view

import com.dorrebex.android.base.interfaces.ValueAction

public abstract class BaseFiller<T, V>(protected val content: V?) : ValueAction<T> {

  override fun execute(data: T) {

    content?.let { fillView(it, data) }
  }

  protected abstract fun fillView(content: V, data: T)
}
