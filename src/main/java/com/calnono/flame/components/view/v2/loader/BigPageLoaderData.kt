package com.calnono.flame.components.view.v2.loader

import androidx.compose.ui.text.AnnotatedString
import app.ui.wrapper.FlameImage

/**
 * Texts and images for the big page loader.
 */
data class BigPageLoaderData(
    val title: AnnotatedString,
    val subtitle: AnnotatedString? = null,
    val footer: AnnotatedString? = null,
    val footerImage: FlameImage? = null,
    val noAnimationImage: FlameImage? = null,
)
