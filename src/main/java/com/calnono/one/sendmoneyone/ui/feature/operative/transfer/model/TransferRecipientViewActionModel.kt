/*
 * Bundles the recipient screen's callbacks for favourites, recents, accordion groups, source
 * change and the main button into one value.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model

import beneficiary.Beneficiary

data class TransferRecipientViewActionModel(
    val onUpdateButtonState: () -> Unit,
    val changeSourceClick: () -> Unit,
    val onFavoriteClickAction: (Beneficiary) -> Unit,
    val onFavoriteSeeAllAction: () -> Unit,
    val onRecentClickAction: (Int) -> Unit,
    val onButtonClickAction: () -> Unit,
    val onAccordionClick: (TransferRecipientGroupType) -> Unit
)
