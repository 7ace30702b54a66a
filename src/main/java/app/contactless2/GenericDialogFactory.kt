/*
 * Builds a GenericDialogFragment whose title, footer and button texts are loaded through
 * LocalizedStrings, while the caller supplies the positive and negative button actions.
 */
package app.contactless2

import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.presentation.view.dialog.generic.GenericDialogFragment

class GenericDialogFactory(
    private val stringLoader: LocalizedStrings,
) {
    /**
     * Both actions default to null, and null is passed straight to the fragment's callback
     * setters.
     */
    fun create(
        negativeAction: (() -> Unit)? = null,
        positiveAction: (() -> Unit)? = null,
    ): GenericDialogFragment =
        GenericDialogFragment().apply {
            setShowCloseButton(false)
            setTitleText(stringLoader.getString(ResourceIds2.resourceIdTitle))
            setFooterText(stringLoader.getString(ResourceIds2.resourceIdFooter))
            setPositiveText(stringLoader.getString(ResourceIds2.resourceIdPositive))
            setPositiveCallback(positiveAction)
            setNegativeText(stringLoader.getString(ResourceIds2.resourceIdNegative))
            setNegativeCallback(negativeAction)
        }
}
