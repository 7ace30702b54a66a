/*
 * Declares the tag-keyed contract that DialogPresenter relies on, where listeners, creators and
 * fragments are all looked up by dialog tag. It extends DialogRegistry, restating three of its
 * members, and adds showing from a lazy fragment factory, cancelling, fragment access and removal
 * of all listeners for a tag.
 */
package com.dorrebex.android.toolkit.dialogs

import androidx.fragment.app.DialogFragment
import eu.pelravex.android.dialog.DialogEventListener
import eu.pelravex.android.dialog.DialogRegistry

interface DialogsRequestsManager : DialogRegistry {

    override fun registerListener(dialogTag: String, listener: DialogEventListener)

    override fun isDialogShown(dialogTag: String): Boolean

    override fun isDialogAdded(dialogTag: String): Boolean

    fun registerDialogCreator(dialogTag: String, creator: () -> DialogFragment)

    fun showDialog(dialogTag: String, dialog: () -> DialogFragment, listener: DialogEventListener?)

    fun cancelDialog(dialogTag: String)

    fun ifDialogFragmentAvailable(dialogTag: String, action: (DialogFragment) -> Unit)

    fun getDialogFragment(dialogTag: String): DialogFragment?

    fun unregisterAllListeners(dialogTag: String)
}
