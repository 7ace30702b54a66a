/*
 * Describes a bank logo for ImageManager: an image source, its resource type and a
 * content-description string id. Url supplies a relative URL.
 */
package standingorder3

import androidx.annotation.StringRes
import com.calnono.one.presentation.manager.image.ImageManager

sealed interface BankLogo {

    val logo: Any
    val resType: ImageManager.ResType
    val contentDescriptionResId: Int

    data class Url(val logoUrl: String, @StringRes override val contentDescriptionResId: Int) : BankLogo {
        override val logo: String get() = logoUrl
        override val resType: ImageManager.ResType get() = ImageManager.ResType.URL_RELATIVE
    }
}
