/*
 * Bookmark value holding a title, a size kept as a String, and a list of offer id strings.
 */
package com.calnono.one.publicfiles.zenvevel.pg.bookmark.model

import androidx.annotation.Keep

@Keep
data class PgOffersBookmarkDTO(
    val title: String,
    val size: String,
    val offersId: List<String>,
)
