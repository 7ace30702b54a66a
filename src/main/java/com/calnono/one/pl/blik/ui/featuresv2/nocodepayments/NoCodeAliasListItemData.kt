/*
 * Holds the content of one alias row: a styled title, an icon and a subtext, plus an optional
 * composable bottomContent that defaults to null. The icon and subtext must always be passed, even
 * when they are null.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage

data class NoCodeAliasListItemData(
    val title: AnnotatedString,
    val bottomContent: @Composable (() -> Unit)? = null,
    val icon: FlameImage?,
    val subtext: AnnotatedString?
)
