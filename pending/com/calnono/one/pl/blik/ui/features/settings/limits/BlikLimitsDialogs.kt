/*
 * Shows a confirmation dialog for the BLIK limits settings through the shared generic dialog
 * helper, with a lock icon, a title, a body text and two buttons, continue and cancel. The user's
 * choice is reported under the caller's result key.
 */
package com.calnono.one.pl.blik.ui.features.settings.limits

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.calnono.one.pl.ui.view.dialog.showGenericDialog
import dialogicons.R
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2

internal object BlikLimitsDialogs {
    fun showDialog(
        resultRequestKey: String,
        fragment: Fragment,
        stringLoader: LocalizedStrings,
        fragmentManager: FragmentManager?
    ) {
        // All four texts are looked up from stringLoader on each call, so the current localized
        // strings are used every time.
        fragment.showGenericDialog(
            resultKey = resultRequestKey,
            genericDialogResImage = R.drawable.ic_lock,
            genericDialogTitle = stringLoader.getString(ResourceIds2.coreBlikErrorSecureToolTitle),
            genericDialogText = stringLoader.getString(ResourceIds2.blik_limits_confirm_dialog_template),
            positiveButtonText = stringLoader.getString(ResourceIds2.core_continue),
            negativeButtonText = stringLoader.getString(ResourceIds2.common_btn_cancel),
            fragmentManager = fragmentManager
        )
    }

}
