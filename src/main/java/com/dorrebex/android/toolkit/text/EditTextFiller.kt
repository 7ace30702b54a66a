/*
 * Text filler for an EditText that never changes visibility, because its provider is null. It
 * writes text through setTextWithCursor.
 */
package com.dorrebex.android.toolkit.text

import android.widget.EditText

class EditTextFiller<T>(content: EditText, textExtractor: (T, EditText) -> CharSequence?) : BaseTextFiller<T, EditText>(content, textExtractor, null) {

  constructor(content: EditText, textExtractor: (T) -> CharSequence?) : this(content, { data, _ -> textExtractor.invoke(data) })

  override fun setText(text: CharSequence?, data: T, content: EditText) {
    content.setTextWithCursor(text)
  }
}
