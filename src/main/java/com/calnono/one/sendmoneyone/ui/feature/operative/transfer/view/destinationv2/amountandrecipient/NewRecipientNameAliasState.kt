/*
 * Immutable UI state for a new recipient's name and alias, with their patterns and length limits,
 * the save-as-favourite flags and the favourites list.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.destinationv2.amountandrecipient

import app.summary.model.SendMoneyContactListFavouriteItem

/**
 * By default the alias is limited to 20 characters and the name to 70, and favourites are hidden
 * and empty.
 */
data class NewRecipientNameAliasState(
    val showSaveFavouriteRecipient: Boolean = false,
    val saveFavouriteRecipient: Boolean = false,
    val recipientAlias: String? = null,
    val aliasMaxLength: Int = 20,
    val aliasRegex: Regex = Regex(""),
    val recipientRegex: Regex = Regex(""),
    val recipientName: String? = null,
    val recipientNameMaxLength: Int = 70,
    val showFavourites: Boolean = false,
    val favourites: List<SendMoneyContactListFavouriteItem> = emptyList(),
)
