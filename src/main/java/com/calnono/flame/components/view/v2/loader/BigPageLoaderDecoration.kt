package com.calnono.flame.components.view.v2.loader

/**
 * Visual decoration attributes for the big page loader.
 */
data class BigPageLoaderDecoration(
    val opacity: Float = 0.96f,
)
