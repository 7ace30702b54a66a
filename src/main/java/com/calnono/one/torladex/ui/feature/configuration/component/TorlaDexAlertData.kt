/*
 * Holds one alert's title, link text and link icon, compared by value.
 */
package com.calnono.one.torladex.ui.feature.configuration.component

import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage

internal data class TorlaDexAlertData(
    val title: AnnotatedString,
    val linkText: AnnotatedString,
    val linkIcon: FlameImage,
)
