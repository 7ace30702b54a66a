/*
 * Lets a Regex test one Char; the whole one-character string must match.
 */
@file:JvmName("RegexpsKt")

package com.dorrebex.android.toolkit.text

fun Regex.matches(char: Char) = matches(char.toString())
