/*
 * Item pairing a drawable resource with a required localized label.
 */
package delegate

import androidx.annotation.DrawableRes
import app.strings.LocalizedText

data class DelegateImageTextItem(@DrawableRes val image: Int, val label: LocalizedText)
