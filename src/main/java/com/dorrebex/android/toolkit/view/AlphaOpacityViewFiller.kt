/*
 * Fills a view by setting its alpha to the value the extractor derives from each data item.
 */
package com.dorrebex.android.toolkit.view

import android.view.View

public class AlphaOpacityViewFiller<T>(view: View, private val opacityExtractor: (T) -> Float) :

  BaseFiller<T, View>(view) {

  override fun fillView(content: View, data: T) {

    with(content) {

      alpha = opacityExtractor(data)
    }
  }

}
