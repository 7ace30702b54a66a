/*
 * Describes a card item whose reverse may be null and whose description defaults to null.
 */
package com.calnono.one.personalarea.ui.feature.welmeno.compose

import app.settings.model.PhoneFrontRow

data class WelmeNoPhoneCard(
    val icon: Int,
    val title: Int,
    val description: Int? = null,
    val phoneReverse: PhoneReverse?,
    val tag: PhoneFrontRow
): WelmeNoCardItem
