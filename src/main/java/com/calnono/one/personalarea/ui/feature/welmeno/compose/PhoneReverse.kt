/*
 * Holds either one phone entry or two; being sealed, a `when` over it can cover both variants
 * without an else branch.
 */
package com.calnono.one.personalarea.ui.feature.welmeno.compose

import app.settings.model.PhoneBigReverseRow
import app.settings.model.PhoneReverseRow

sealed interface PhoneReverse {

    data class OnePhoneReverse(
        val phoneText: String,
        val action: WelmeNoNavigationAction,
        val description: Int,
        val tags: PhoneBigReverseRow,
        val contentDescription: String
    ): PhoneReverse

    /**
     * Each Triple holds the phone text, its navigation action and its row tag, in that order, and
     * one contentDescription serves both phones.
     */
    data class MultiPhoneReverse(
        val firstPhone: Triple<String, WelmeNoNavigationAction, PhoneReverseRow>,
        val secondPhone: Triple<String, WelmeNoNavigationAction, PhoneReverseRow>,
        val contentDescription: String
    ): PhoneReverse

}
