/*
 * Immutable display data for one favourite card; name, alias and IBAN are always present, while
 * the bank, country and currency fields may be null.
 */
package com.calnono.one.sendmoneyone.ui.feature.favourites.compose

import androidx.compose.ui.text.AnnotatedString

internal data class FavouriteCardModel(
    val id: String,
    val alias: AnnotatedString,
    val name: AnnotatedString,
    val iban: AnnotatedString,
    val bankImageDescription: String?,
    val bankLogoUrl: String?,
    val countryLogoUrl: String?,
    val countryName: AnnotatedString?,
    val currency: AnnotatedString?,
    val isTrusted: Boolean
)
