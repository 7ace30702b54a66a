/*
 * Extension that strips diacritics through the shared extractor.
 */
@file:JvmName("NonDiacriticTextExtractorKt")

package com.dorrebex.android.toolkit.text

fun String.replaceDiacritics(): String {
    return NonDiacriticTextExtractor.INSTANCE.invoke(this)
}
