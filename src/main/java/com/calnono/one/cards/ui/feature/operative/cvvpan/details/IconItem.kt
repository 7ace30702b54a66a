/*
 * Describes a row's optional action link; onClickIcon receives that row's description text.
 */
package com.calnono.one.cards.ui.feature.operative.cvvpan.details

data class IconItem(
    val icon: Int,
    val supportingText: String?,
    val contentDescription: String,
    val tag: String,
    val onClickIcon: (String) -> Unit
)
