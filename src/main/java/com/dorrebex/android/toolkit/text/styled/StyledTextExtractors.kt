package com.dorrebex.android.toolkit.text.styled

import android.text.SpannableString

fun styledText(styleSetup: SpannableSetup): (CharSequence?) -> SpannableString? {
    // By default the whole text is styled, from 0 up to its length.
    return styledText(styleSetup, { 0 }, { it.length })
}

/**
 * @param startIndex Function to get start index for styled text.
 * @param endIndex Function to get end index for styled text, exclusive.
 */
fun styledText(styleSetup: SpannableSetup,
               startIndex: (CharSequence) -> Int,
               endIndex: (CharSequence) -> Int
): (CharSequence?) -> SpannableString? {
    // A null source gives null and never calls styleSetup.
    return { source ->
        source?.let { sequence ->
            SpannableString(sequence).also {
                // The indices are computed on the copy, which holds the same characters as the
                // source.
                styleSetup.setup(it, startIndex(it), endIndex(it))
            }
        }
    }
}

fun boldText(): (CharSequence?) -> SpannableString? {
    return styledText(bold())
}
