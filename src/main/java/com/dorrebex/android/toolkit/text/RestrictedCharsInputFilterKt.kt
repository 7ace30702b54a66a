/*
 * Infix extensions that install RestrictedCharsInputFilter on a TextView. They take an allow-list
 * as a Regex or Pattern, or a deny-list as a Regex.
 */
@file:JvmName("RestrictedCharsInputFilterKt")

package com.dorrebex.android.toolkit.text

import android.widget.TextView
import java.util.regex.Pattern

infix fun TextView.restrictCharsTo(allowedCharsRegex: Regex) = addInputFilter(RestrictedCharsInputFilter(allowedCharsRegex))

infix fun TextView.restrictCharsTo(allowedCharsPattern: Pattern) = restrictCharsTo(allowedCharsPattern.toRegex())

/**
 * A character is allowed unless it fully matches the forbidden regex.
 */
infix fun TextView.forbidChars(forbiddenCharsRegex: Regex) = addInputFilter(RestrictedCharsInputFilter({ !forbiddenCharsRegex.matches(it) }))
