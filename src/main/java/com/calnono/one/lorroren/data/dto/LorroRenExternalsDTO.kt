/*
 * Gson model for the external accounts and cards sections.
 */
package com.calnono.one.lorroren.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Both are nullable, so either section may be absent.
 */
@Keep
data class LorroRenExternalsDTO(
    @SerializedName("accounts")
    val accounts: LorroRenAccountsDTO?,
    @SerializedName("cards")
    val cards: LorroRenCardsDTO?
)
