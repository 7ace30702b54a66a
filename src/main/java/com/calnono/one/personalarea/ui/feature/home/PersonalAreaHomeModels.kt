/*
 * Describes the cards on the personal area home screen. Each HomeCard holds resource ids, a test
 * tag, the NavigationAction fired on tap and an optional secondary button with its own action.
 */
package com.calnono.one.personalarea.ui.feature.home

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calnono.one.domain.common.navigation.Navigation
import com.calnono.one.domain.common.navigation.NavigationInputData

sealed interface PersonalAreaHomeModels {
    /**
     * This is not a PersonalAreaHomeModels subtype, because only HomeCard implements the sealed
     * interface. The input data and analytics fields default to null.
     */
    class NavigationAction(
        val navigation: Navigation,
        val navigationInputData: NavigationInputData? = null,
        val event: String? = null,
        val eventLabel: String? = null,
    )

    /**
     * description and secondaryButton may be null.
     */
    class HomeCard(
        @StringRes val title: Int,
        @StringRes val description: Int?,
        @DrawableRes val icon: Int,
        val homeAction: NavigationAction,
        val testTag: String,
        val secondaryButton: SecondaryButton?
    ): PersonalAreaHomeModels {
        class SecondaryButton(
            @StringRes val title: Int,
            @DrawableRes val icon: Int,
            val homeAction: NavigationAction,
            val testTag: String
        )
    }
}
