/*
 * Lets an implementer show a generic dialog whose texts come from its own string loader.
 * showDialog builds the dialog without a close button, sets the description and positive button
 * text from two resource ids, and then shows it through the given fragment's child fragment
 * manager, so the dialog is tied to that fragment.
 */
package app.dialog2

import androidx.fragment.app.Fragment
import app.common.view.showDialogSafely
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment

interface ResourceProvider {
    val stringLoader: LocalizedStrings

    fun showDialog(fragment: Fragment) {
        GenericDialogFragment()
            .apply {
                setShowCloseButton(false)
                setDescriptionText(
                    this@ResourceProvider.stringLoader.getString(ResourceIds2.dialogDescription)
                )
                setPositiveText(
                    this@ResourceProvider.stringLoader.getString(ResourceIds2.dialogPositiveButton)
                )
            }.also {
                it.showDialogSafely(fragment.childFragmentManager)
            }
    }
}
