/*
 * Exposes three Int ids that implementers supply: title, icon and subtitle.
 */
package com.calnono.one.cards.ui.feature.home

interface CardHomeItem {
    val titleResId: Int

    val iconResId: Int

    val subtitleResId: Int
}
