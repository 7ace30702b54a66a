/*
 * Pairs a styled title with an optional styled subtext, where null means there is no subtext.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments

import androidx.compose.ui.text.AnnotatedString

data class NoCodeAliasDescriptionContentData(
    val title: AnnotatedString,
    val descriptionSubText: AnnotatedString?
)
