/*
 * Configures a permissions-rationale sheet as half-expanded, cancelable and not full screen, with
 * a localized close description, then shows it. Because the body runs inside apply, the call
 * returns the same sheet it was invoked on.
 */
package app.helpcenter4

import androidx.fragment.app.FragmentManager
import app.bottomsheet2.BottomSheetConfig
import app.resources5.LocalizedStrings
import app.resources.R
import com.calnono.flame.components.view.bottomsheet.SheetStateType
import com.calnono.one.pl.helpcenter.ui.feature.bottomsheet.HelpcenterPermissionsRationaleBottomSheet

fun HelpcenterPermissionsRationaleBottomSheet.showPermissionsRationale(
    fragmentManager: FragmentManager,
    stringLoader: LocalizedStrings
) = this.apply {
    val sheetStateType = SheetStateType.HalfExpandedState
    val bottomSheetContentDescription = BottomSheetConfig.BottomSheetContentDescription(
        closeContentDescription = stringLoader.getString(R.string.generic_info_close).toString()
    )

    config =
        BottomSheetConfig(
            type = sheetStateType,
            contentDescription = bottomSheetContentDescription,
            isCancelable = true,
            isFullScreen = false
        )
    // The class's canonical name is the tag, so the FragmentManager can look up the shown sheet by
    // that string.
    show(fragmentManager, HelpcenterPermissionsRationaleBottomSheet::class.java.canonicalName)
}
