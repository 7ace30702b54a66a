/*
 * Text helpers that join lines with newlines and turn empty or blank text into null.
 */
package com.calnono.one.pl.ui.extension

fun Iterable<CharSequence>.joinLines() = joinToString("\n")

fun <T : CharSequence> T?.nullIfEmpty(): T? = this?.takeIf { it.isNotEmpty() }
fun <T : CharSequence> T?.nullIfBlank(): T? = this?.takeIf { it.isNotBlank() }
