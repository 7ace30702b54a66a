package com.calnono.one.publicmenu.ui.compose

/**
 * One of the SydaFenItem subtypes; every click goes through action.
 */
data class SydaFenType3(
    val image: CharSequence,
    val title: CharSequence,
    val action: PublicMenuAction
) : SydaFenItem
