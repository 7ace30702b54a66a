/*
 * Banner item pairing a drawable resource with optional localized text.
 */
package delegate

import androidx.annotation.DrawableRes
import app.strings.LocalizedText

data class DelegateBannerItem(
    @DrawableRes val imageBanner: Int,
    val textBanner: LocalizedText?
)
