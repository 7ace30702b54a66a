/*
 * Shows a non-cancelable dialog with a fixed icon, where the title, description and two button
 * texts are loaded through LocalizedStrings.
 */
package app.dialogs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.res2.DrawableIds
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.pl.ui.view.dialog.showDialog

object GenericDialogHelper {

    /**
     * resultRequestKey has a default but comes before the required parameters, so it can only be
     * left out when the other arguments are passed by name.
     */
    fun showGenericDialog(
        resultRequestKey: String = "POLAND_GENERIC_DIALOG_REQUEST_KEY",
        fragment: Fragment,
        stringLoader: LocalizedStrings,
        fragmentManager: FragmentManager
    ) {
        fragment.showDialog(
            resultRequestKey,
            DrawableIds.genericDialogIcon,
            stringLoader.getString(ResourceIds2.genericDialogTitle),
            stringLoader.getString(ResourceIds2.genericDialogDescription),
            stringLoader.getString(ResourceIds2.genericDialogPrimaryButton),
            stringLoader.getString(ResourceIds2.genericDialogSecondaryButton),
            cancelable = false,
            fragmentManager = fragmentManager,
        )
    }
}
