/*
 * Creates item views by inflating layoutId through inflateView. The inflater is built from the
 * parent's context after contextExtractor, which by default returns that context unchanged. The
 * parent itself is passed on only when inflateParamsFromLayout is true.
 */
package com.dorrebex.android.toolkit.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

public open class BaseItemViewProvider(
  private val contextExtractor: ((Context) -> Context) = { it },
  override val layoutId: Int,
  private val inflateParamsFromLayout: Boolean = true
) :

  LayoutIdProvider, ItemViewCreator {

  override fun createView(parent: ViewGroup): View {

    return with(parent) {

      val parentContext = contextExtractor(context)
      val parentIfInflatingParamsFromLayout = if (inflateParamsFromLayout) this else null
      this@BaseItemViewProvider.inflateView(
        LayoutInflater.from(parentContext),
        parentIfInflatingParamsFromLayout
      )
    }
  }
}
