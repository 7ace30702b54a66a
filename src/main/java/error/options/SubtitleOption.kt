/*
 * Models the error sheet's options as a closed set of parcelable subtypes. Each subtype has an
 * optional subtitle, with a default of null, and fixed title and description resources.
 */
package error.options

import android.os.Parcelable
import androidx.annotation.StringRes
import app.ids3.IconKeys
import app.res2.DrawableIds
import app.resources5.ResourceIds2
import kotlinx.parcelize.Parcelize

sealed class SubtitleOption(@StringRes open val subtitleRes: Int?) : Parcelable {

    @Parcelize
    data class OnlineBanking(@StringRes override val subtitleRes: Int? = null) : SubtitleOption(subtitleRes)
    @Parcelize
    data class Contact(@StringRes override val subtitleRes: Int? = null) : SubtitleOption(subtitleRes)
    @Parcelize
    data class GlobalPosition(@StringRes override val subtitleRes: Int? = null) : SubtitleOption(subtitleRes)

    /**
     * The title and description are both chosen by an exhaustive when over the sealed subtypes. A
     * new subtype will not compile until each when has a branch for it.
     */
    val titleRes: Int
        @StringRes get() = when (this) {
            is OnlineBanking -> IconKeys.onlineBanking
            is Contact -> DrawableIds.contact
            is GlobalPosition -> DrawableIds.globalPosition
        }

    val descriptionRes: Int
        @StringRes get() = when (this) {
            is OnlineBanking -> ResourceIds2.onlineBankingDescription
            is Contact -> ResourceIds2.contactDescription
            is GlobalPosition -> ResourceIds2.globalPositionDescription
        }
}
