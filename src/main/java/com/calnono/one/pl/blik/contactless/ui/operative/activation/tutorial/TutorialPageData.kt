package com.calnono.one.pl.blik.contactless.ui.operative.activation.tutorial

/**
 * Three Int resource ids for a single tutorial page, which can only be constructed inside this
 * module.
 */
data class TutorialPageData internal constructor(
    val iconResId: Int,
    val titleResId: Int,
    val textResId: Int
)
