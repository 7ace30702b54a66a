/*
 * Request body holding just one reason string; @Keep stops shrinking from renaming it.
 */
package com.calnono.one.pl.data.remote.cards.dto.request

import androidx.annotation.Keep

@Keep
data class CardBlockRequest(val reason: String)
