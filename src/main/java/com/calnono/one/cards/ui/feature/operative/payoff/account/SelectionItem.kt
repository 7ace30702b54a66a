package com.calnono.one.cards.ui.feature.operative.payoff.account

import com.calnono.one.domain.common.id.Identifiable

/**
 * One account row of the card pay-off account selection; the view model passes it on as an Identifiable.
 */
data class SelectionItem(
    override val id: String,
    val title: String?,
    val subtitle: String?,
    val info: String?,
    val infoValue: String?,
    val additionalInfo: String?,
    val additionalInfoValue: String?,
    val extraInfo: String?,
    val extraInfoValue: String?
) : Identifiable
