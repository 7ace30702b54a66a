/*
 * Describes a two-button dialog by integer text ids; only title and question may be null.
 */
package com.calnono.one.personalarea.ui.feature.welmeno.compose

internal data class WelmeNoInteractiveDialog(
    val title: Int?,
    val message: Int,
    val question: Int?,
    val yesButtonText: Int,
    val noButtonText: Int,
    val tagForActions: String
)
