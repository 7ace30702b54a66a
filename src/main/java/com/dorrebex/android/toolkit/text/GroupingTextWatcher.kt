package com.dorrebex.android.toolkit.text

import android.text.Editable
import android.text.Selection

/**
 * Rewrites the text after every edit so that a separator follows each group of characters. For
 * example, with group 4, typing "12345" becomes "1234 5".
 */
internal class GroupingTextWatcher(private val group: Int,
                                   private val groupSeparator: Char = ' ') : EmptyTextWatcher() {

  private val groupSeparatorString = groupSeparator.toString()

  /**
   * Edits made inside afterTextChanged call this watcher again, so the flag makes those nested
   * calls return at once.
   */
  private var grouping = false

  override fun afterTextChanged(s: Editable) {
    if (grouping) return

    grouping = true
    var i = 0
    while (i < s.length) {
      // A group starts at index group, or group+1 characters after an earlier separator.
      val isGroupStart = i == group || (i > group && s[i - group - 1] == groupSeparator)
      val isSeparator = s[i] == groupSeparator
      when {
        isGroupStart -> {
          if (!isSeparator) {
            if (s.getOrNull(i + 1)?.let { it == groupSeparator } == true) {
              s.delete(i + 1, i + 2)
            }
            s.insert(i, groupSeparatorString)
            // If the inserted separator did not stay at i, the last character is dropped and the
            // insert is tried again. If that still fails, the character is put back and grouping
            // stops.
            if (s[i] != groupSeparator) {
              val character = s.last()
              s.delete(s.lastIndex, s.length)
              s.insert(i, groupSeparatorString)
              if (s.getOrNull(i)?.let { it == groupSeparator } != true) {
                s.append(character)
                grouping = false
                return
              }
            }
            i++
          }
          i++
        }
        // A separator outside a group start is removed, and i is not advanced.
        isSeparator -> s.delete(i, i + 1)
        else -> i++
      }
    }

    if (s.lastOrNull()?.let { it == groupSeparator } == true) {
      s.trimTrailingSeparators()
    }
    grouping = false

    // If the cursor sits just after a separator, it is moved back before it.
    Selection.getSelectionStart(s).takeIf { it > 0 }?.let { it - 1 }?.let { previousIndex ->
      if (s[previousIndex] == groupSeparator) Selection.setSelection(s, previousIndex)
    }
  }

  /**
   * Steps back over any run of separators at the end and deletes from there to the end of the
   * text.
   */
  private fun Editable.trimTrailingSeparators() {
    var index = this.lastIndex
    while (index > 0 && this[index - 1] == groupSeparator) index--
    delete(index, this.length)
  }
}
