/*
 * Input filter that drops disallowed characters from inserted text. It returns null to accept the
 * input unchanged, or returns a copy with the rejected characters removed.
 */
package com.dorrebex.android.toolkit.text

import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.dorrebex.android.toolkit.deleteAll
import com.dorrebex.android.toolkit.findAll

internal class RestrictedCharsInputFilter(private val isAllowed: (Char) -> Boolean) : InputFilter {

  constructor(allowedCharsRegex: Regex) : this({ allowedCharsRegex.matches(it) })

  override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
    // Empty source, as with deletions, is passed through.
    if (source.isEmpty()) return source
    val sub = source.subSequence(start, end)
    val disAllowed = sub
        .findAll { !isAllowed(it) }
        .takeUnless { it.isEmpty() } ?: return null
    val result = SpannableStringBuilder(sub)
        .apply { deleteAll { it in disAllowed } }
    return result
  }
}
