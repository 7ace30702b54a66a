/*
 * Pairs two card items, and since the pair is itself a card item, pairs can nest.
 */
package com.calnono.one.personalarea.ui.feature.welmeno.compose

data class WelmeNoCardRowItems(
    val firstItem: WelmeNoCardItem,
    val secondItem: WelmeNoCardItem
) : WelmeNoCardItem
