/*
 * Holds the text a small loader shows: an optional title and a required label.
 */
package com.calnono.flame.components.view.v2.loader

import androidx.compose.ui.text.AnnotatedString

data class SmallLoaderData(
    val title: AnnotatedString? = null,
    val label: AnnotatedString
)
