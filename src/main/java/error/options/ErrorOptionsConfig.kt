/*
 * Describes an error options sheet: title, description and header resource ids, a list of options,
 * and a close action. It is parcelable, so it can be written to a Parcel.
 */
package error.options

import android.os.Parcelable
import androidx.annotation.StringRes
import app.resources5.ResourceIds2
import com.calnono.one.pl.ui.view.bottomsheet.erroroption.model.PolandErrorOptionsCloseAction
import error.options.SubtitleOption.Contact
import error.options.SubtitleOption.GlobalPosition
import kotlinx.parcelize.Parcelize

/**
 * By default the sheet offers Contact and then GlobalPosition, both without subtitles, together
 * with the NONE close action.
 */
@Parcelize
data class ErrorOptionsConfig(
    @StringRes val titleRes: Int = ResourceIds2.errorOptionsTitle,
    @StringRes val descriptionRes: Int = ResourceIds2.errorOptionsDescription,
    @StringRes val optionsHeaderRes: Int = ResourceIds2.errorOptionsHeader,
    val options: List<SubtitleOption> = listOf(Contact(), GlobalPosition()),
    val closeAction: PolandErrorOptionsCloseAction = PolandErrorOptionsCloseAction.NONE
) : Parcelable
