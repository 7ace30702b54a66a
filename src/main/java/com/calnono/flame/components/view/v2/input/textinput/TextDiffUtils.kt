/*
 * Decides whether an edit from one text to another counts as significant. A length change of two
 * or more characters always does. Otherwise the shorter text gets the first mismatching character
 * of the longer one inserted, and the edit is significant only if that does not rebuild the longer
 * text. Equal texts, or a text that only gains or loses its end, give no mismatch and are not
 * significant.
 */
package com.calnono.flame.components.view.v2.input.textinput

import kotlin.math.abs
import kotlin.math.absoluteValue

fun isTextChangeSignificant(previousText: String, newText: String): Boolean =
    when {
        hasFastChanges(previousText, newText) -> true
        hasOnlyOneChangedWord(previousText, newText) -> true
        else -> false
    }

// check whether the length changed by two or more characters
private fun hasFastChanges(previousText: String, newText: String): Boolean = abs(previousText.length).minus(abs(newText.length)).absoluteValue >= 2

// check whether the texts differ by more than a single inserted character
private fun hasOnlyOneChangedWord(previousText: String, newText: String): Boolean =
    (if (previousText.length >= newText.length) previousText else newText).let { longestText ->
        (previousText.takeUnless { it == longestText } ?: newText)
            .let { mainText ->
                mainText.indices
                    .firstOrNull { index ->
                        mainText[index].equals(longestText[index]).not()
                    }?.let { firstDiffIndex ->
                        mainText.toMutableList().apply {
                            // For "ac" to "abc" the mismatch is at index 1 and inserting 'b'
                            // rebuilds "abc", so it is not significant; for "abc" to "axc"
                            // inserting 'b' gives "abxc", so it is.
                            add(firstDiffIndex, longestText[firstDiffIndex])
                        }.joinToString("").let { textListWithDiffLetter ->
                            longestText != textListWithDiffLetter
                        }
                    }
            } == true
    }
