/*
 * Shows an information dialog for the BLIK limits settings with a single acknowledgement button,
 * using the same generic dialog helper as the confirmation dialog.
 */
package com.calnono.one.pl.blik.ui.features.settings.limits

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.calnono.one.pl.ui.view.dialog.showGenericDialog
import dialogicons.R
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2

internal object BlikLimitsInfoDialogs {
    fun showInfoDialog(
        resultRequestKey: String,
        fragment: Fragment,
        stringLoader: LocalizedStrings,
        fragmentManager: FragmentManager?
    ) {
        // Only a positive button text is passed, and isCancelable is set to false, whereas the
        // confirmation dialog leaves it at the helper's default.
        fragment.showGenericDialog(
            resultKey = resultRequestKey,
            genericDialogResImage = R.drawable.ic_android,
            genericDialogTitle = stringLoader.getString(ResourceIds2.blik_limits_confirm_dialog_text),
            genericDialogText = stringLoader.getString(ResourceIds2.modal3_2_body_modal),
            positiveButtonText = stringLoader.getString(ResourceIds2.im_got_it_fs34),
            isCancelable = false,
            fragmentManager = fragmentManager
        )
    }

}
