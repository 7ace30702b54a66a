/*
 * Character-range fragments for regexes. The plain ranges can be combined inside brackets, and the
 * _CLASS forms are ready-made single-character classes.
 */
package com.dorrebex.android.toolkit.text

object Regexps {
  const val ASCII_LETTER = "a-zA-Z"
  const val ASCII_LETTER_CLASS = "[$ASCII_LETTER]"
  const val DIGITS = "0-9"
  const val DIGITS_CLASS = "[$DIGITS]"

  object Language {
    const val POLISH = "a-zA-ZĄĆĘŁŃÓŚŹŻąćęłńóśźż"
    const val POLISH_CLASS = "[$POLISH]"
    /**
     * A Unicode block property, usable on its own or inside a class.
     */
    const val CYRILLIC = "\\p{InCYRILLIC}"
  }
}
