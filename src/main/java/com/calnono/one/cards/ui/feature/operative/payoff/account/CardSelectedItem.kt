/*
 * Holds one selectable item's display data: a required id and nullable image, title, subtitle and
 * three label-value text pairs.
 */
package com.calnono.one.cards.ui.feature.operative.payoff.account

data class CardSelectedItem(
    val id: String,
    val url: String?,
    val defaultImage: Int?,
    val title: String?,
    val subtitle: String?,
    val info: String?,
    val infoValue: String?,
    val additionalInfo: String?,
    val additionalInfoValue: String?,
    val extraInfo: String?,
    val extraInfoValue: String?
)
