/*
 * Immutable value holder for one recipient's name, description, optional image and trust flag.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.compose

data class RecipientDataComposeModel(
    val name: String,
    val description: String,
    val imageUrl: String?,
    val imageDescriptionResId: Int?,
    val isTrusted: Boolean
)
