/*
 * Holds one trick's button text, icon, title and description, all required strings.
 */
package com.calnono.one.publicfiles.financing.tricks.model

import androidx.annotation.Keep

@Keep
data class TrickDTO(
    val textButton: String,
    val icon: String,
    val title: String,
    val description: String
)
