/*
 * Defines the contact picker's two tabs in declaration order, FAVOURITES then RECENTS. Each tab
 * carries string resource ids for its tab label, search label and search placeholder. It also
 * carries a plain searchTag string for its search input.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.contacts

import androidx.annotation.StringRes
import resources.SendMoneyStrings

enum class SendMoneyContactListTab(
    @get:StringRes val labelResId: Int,
    @get:StringRes val searchLabelResId: Int,
    @get:StringRes val searchPlaceholderResId: Int,
    val searchTag: String
) {
    FAVOURITES(
        labelResId = SendMoneyStrings.favouritesTabLabel,
        searchLabelResId = SendMoneyStrings.favouritesSearchLabel,
        searchPlaceholderResId = SendMoneyStrings.favouritesSearchPlaceholder,
        searchTag = "searchInput_findFavorite"
    ),
    RECENTS(
        labelResId = SendMoneyStrings.recentsTabLabel,
        searchLabelResId = SendMoneyStrings.recentsSearchLabel,
        searchPlaceholderResId = SendMoneyStrings.recentsSearchPlaceholder,
        searchTag = "searchInput_findRecent"
    )
}
