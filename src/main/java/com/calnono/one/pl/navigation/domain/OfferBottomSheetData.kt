/*
 * Serializable navigation payload carrying a bottom sheet's title and body text.
 */
package com.calnono.one.pl.navigation.domain

import com.calnono.one.domain.common.navigation.NavigationData
import java.io.Serializable

data class OfferBottomSheetData(
    val title: String,
    val text: String,
) : NavigationData, Serializable
