/*
 * Creates views through the wrapped creator and builds a filler for each one. execute sends data
 * only to the latest view's filler and does nothing before the first createView.
 */
package com.dorrebex.android.toolkit.view

import android.content.Context
import android.view.View

import com.dorrebex.android.base.interfaces.ValueAction

abstract class BaseViewCreatorAndFiller<T, V : View>(private val viewCreator: ViewCreator<out V>) :

  ViewCreatorAndFiller<T> {

  private var filler: ValueAction<in T>? = null

  override fun createView(context: Context): V {

    return with(viewCreator.createView(context)) {

      filler = createFiller(this)
      this
    }
  }

  protected abstract fun createFiller(view: V): ValueAction<in T>

  override fun execute(param: T) {

    filler?.execute(param)
  }
}
