/*
 * Shows one parameterized dialog through a DialogsRequestsManager and is itself a ValueAction, so
 * callers show it by calling execute. The tag is the runtime class name plus name, so two
 * presenters of one class need distinct names; the listener is registered at construction.
 */
package com.dorrebex.android.toolkit.dialogs

import androidx.fragment.app.DialogFragment
import com.dorrebex.android.base.interfaces.ValueAction
import eu.pelravex.android.dialog.DialogEventListener

open class DialogPresenter<Param>(
    protected val dialogsManager: DialogsRequestsManager,
    name: String,
    private val dialogEventListener: DialogEventListener,
    private val dialogParametrizedCreator: (Param) -> DialogFragment
) : ValueAction<Param> {

    val dialogTag: String = javaClass.name + name

    init {
        dialogsManager.registerListener(dialogTag, dialogEventListener)
    }

    override fun execute(param: Param) {
        // A second execute while the dialog is still added does nothing, and its parameter is
        // dropped.
        if (!dialogsManager.isDialogAdded(dialogTag)) {
            dialogsManager.showDialog(
                dialogTag,
                { dialogParametrizedCreator(param) },
                dialogEventListener
            )
        }
    }

    val dialogFragment: DialogFragment?
        get() = dialogsManager.getDialogFragment(dialogTag)

    fun ifDialogFragmentAvailable(action: (DialogFragment) -> Unit) {
        dialogsManager.ifDialogFragmentAvailable(dialogTag, action)
    }
}
