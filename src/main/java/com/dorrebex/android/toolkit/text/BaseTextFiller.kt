/*
 * Fills a view with text taken from the data. fillView gets the text from textExtractor, using the
 * data and the view. It hands that text to the subclass's setText and then, only when a
 * visibilityProvider was given, shows or hides the view from the data and that same text.
 */
package com.dorrebex.android.toolkit.text

import android.view.View
import com.dorrebex.android.toolkit.view.BaseFiller
import com.dorrebex.android.toolkit.view.setViewVisibility

abstract class BaseTextFiller<T, V : View> : BaseFiller<T, V> {

  private val textExtractor: (T, V) -> CharSequence?
  private val visibilityProvider: ((T, CharSequence?) -> Boolean)?

  constructor(content: V?, textExtractor: (T, V) -> CharSequence?, visibilityProvider: ((T, CharSequence?) -> Boolean)?) : super(content) {
    this.textExtractor = textExtractor
    this.visibilityProvider = visibilityProvider
  }

  /**
   * Adapts an extractor that needs only the data to the two-argument form. The view argument is
   * ignored.
   */
  constructor(content: V?, textExtractor: (T) -> CharSequence?, visibilityProvider: ((T, CharSequence?) -> Boolean)?) : this(content, { data, _ -> textExtractor.invoke(data) }, visibilityProvider)

  override fun fillView(content: V, data: T) {
    val text = textExtractor.invoke(data, content)
    setText(text, data, content)
    // When the provider is null, the view's visibility is left as it was.
    visibilityProvider?.let { setViewVisibility(content, it.invoke(data, text)) }
  }

  protected abstract fun setText(text: CharSequence?, data: T, content: V)
}
