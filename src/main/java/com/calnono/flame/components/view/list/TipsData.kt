/*
 * Describes one tip: an offer id, a required title and subtitle each with an optional style, an
 * optional content description and tag label, and an optional composable image drawn with a
 * caller-given Modifier.
 */
package com.calnono.flame.components.view.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import app.theme.text.TextStyleSource

data class TipsData(
    val offerId: String,
    val title: AnnotatedString,
    val contentDescription: String? = null,
    val titleStyle: TextStyleSource? = null,
    val subtitle: AnnotatedString,
    val subtitleStyle: TextStyleSource? = null,
    val tagViewLabel: AnnotatedString? = null,
    val image: (@Composable (Modifier) -> Unit)? = null
)
