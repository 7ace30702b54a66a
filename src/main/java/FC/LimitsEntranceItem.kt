/*
 * Immutable display data for one limits entrance row: its type, an icon, a title and an optional
 * description resource.
 */
package FC

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.calnono.one.pl.quadazo.ui.feature.edit.entrances.model.LimitsEntranceType

data class LimitsEntranceItem(
    val type: LimitsEntranceType,
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int? = null
)
