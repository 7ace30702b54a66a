/*
 * Immutable set of option rows. By default it holds no rows.
 */
package com.calnono.one.lordatix.ui.feature.home.bottomsheet

import welvirex.OptionItemDataModel

data class WasItHelpfulBottomSheetState(
    val items: List<OptionItemDataModel> = emptyList()
)
