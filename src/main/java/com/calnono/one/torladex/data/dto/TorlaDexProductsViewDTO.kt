/*
 * Combines the accounts view and the cards view, read from the accountsView and cardsView keys.
 */
package com.calnono.one.torladex.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class TorlaDexProductsViewDTO (
    @SerializedName("accountsView") val accounts: TorlaDexAccountsViewDTO,
    @SerializedName("cardsView") val cards: TorlaDexCardsViewDTO
)
