package com.calnono.flame.components.view.v2.loader

/**
 * Class that contains information relating to the accessibility of the loader.
 *
 * @property contentDescription provide a content description to the loader.
 * @property fontScaling set if the size of the text should respect the set size by the user or ignore it.
 * */

data class SmallLoaderAccessibility(
    val contentDescription: String? = null,
    val fontScaling: Boolean = true,
)
