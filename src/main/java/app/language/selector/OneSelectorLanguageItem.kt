/*
 * Display data for one language selector row, including a flag drawable resource id.
 */
package app.language.selector

import androidx.annotation.DrawableRes

internal data class OneSelectorLanguageItem(
    val text: String,
    val enabled: Boolean,
    val selected: Boolean,
    val testTag: String,
    @DrawableRes val flagDrawableId: Int,
)
