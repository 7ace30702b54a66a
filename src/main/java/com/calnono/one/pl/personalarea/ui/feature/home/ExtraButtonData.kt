/*
 * Holds a card's secondary button: its string and drawable resource ids, its navigation target and
 * its UI test tag, which createHomeItem copies into a SecondaryButton.
 */
package com.calnono.one.pl.personalarea.ui.feature.home

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calnono.one.domain.common.navigation.InternalNavigation

class ExtraButtonData(
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    val navigation: InternalNavigation,
    val testTag: String
)
