/*
 * Carries one title string, sent under the JSON key title.
 */
package com.calnono.one.pl.data.remote.changealias.dto.request

import androidx.annotation.Keep

@Keep
data class PolandSavingGoalChangeAliasRequest(
    val title: String
)
