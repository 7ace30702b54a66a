package com.calnono.flame.components.view.v2.loader

/**
 * Accessibility settings for the big page loader.
 */
data class BigPageLoaderAccessibility(
    val contentDescription: String? = null,
    val fontScaling: Boolean = true,
)
