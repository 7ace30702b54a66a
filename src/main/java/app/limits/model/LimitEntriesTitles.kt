/*
 * Holds string resource ids for limit entry titles. The maximum title and its help icon
 * description are optional.
 */
package app.limits.model

import androidx.annotation.StringRes

data class LimitEntriesTitles(
    @StringRes
    val currentLimitTitleRes: Int,
    @StringRes
    val remainingLimitTitleRes: Int,
    @StringRes
    val maximumLimitTitleRes: Int? = null,
    @StringRes
    val maximumLimitHelpIconContentDescriptionRes: Int? = null,
)
