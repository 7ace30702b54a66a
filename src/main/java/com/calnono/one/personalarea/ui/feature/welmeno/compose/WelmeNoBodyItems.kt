/*
 * Pairs an optional list of cards with a required list of option items.
 */
package com.calnono.one.personalarea.ui.feature.welmeno.compose

data class WelmeNoBodyItems(
    val cards : List<WelmeNoItem>?,
    val optionItems: List<WelmeNoItem>
)
