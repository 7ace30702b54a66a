/*
 * Scopes dialog requests from a child component onto a parent DialogsRequestsManager. Every call
 * is forwarded to the parent. Each tag passed to register or show is also remembered. When the
 * child is destroyed, all listeners for those tags are removed from the parent, so none outlive
 * the child. Queries and cancellation pass straight through without recording a tag.
 */
package com.dorrebex.android.toolkit.dialogs

import androidx.fragment.app.DialogFragment
import eu.pelravex.android.dialog.DialogEventListener
import eu.pelravex.android.lifecycle.DestroyNotifier

class ChildDialogsManager(
    private val parent: DialogsRequestsManager,
    childDestroyNotifier: DestroyNotifier
) : DialogsRequestsManager {

    /**
     * Tags are only ever added, never removed. Because this is a set, a tag used many times is
     * stored once and unregistered once on destroy.
     */
    private val dialogTags = hashSetOf<String>()

    init {
        // Clears every listener under each recorded tag on the parent, including listeners that
        // another owner registered under the same tag.
        childDestroyNotifier.registerOnDestroyListener {
            for (dialogTag in dialogTags) {
                parent.unregisterAllListeners(dialogTag)
            }
        }
    }

    override fun cancelDialog(dialogTag: String) {
        parent.cancelDialog(dialogTag)
    }

    override fun getDialogFragment(dialogTag: String): DialogFragment? {
        return parent.getDialogFragment(dialogTag)
    }

    override fun ifDialogFragmentAvailable(
            dialogTag: String,
            action: (DialogFragment) -> Unit
    ) {
        parent.ifDialogFragmentAvailable(dialogTag, action)
    }

    override fun isDialogAdded(dialogTag: String): Boolean {
        return parent.isDialogAdded(dialogTag)
    }

    override fun isDialogShown(dialogTag: String): Boolean {
        return parent.isDialogShown(dialogTag)
    }

    override fun registerDialogCreator(
            dialogTag: String,
            creator: () -> DialogFragment
    ) {
        // The tag is recorded before forwarding, so it is cleaned up on destroy even if the parent
        // call throws.
        dialogTags += dialogTag
        parent.registerDialogCreator(dialogTag, creator)
    }

    override fun registerListener(dialogTag: String, listener: DialogEventListener) {
        dialogTags += dialogTag
        parent.registerListener(dialogTag, listener)
    }

    override fun showDialog(
            dialogTag: String,
            dialog: () -> DialogFragment,
            listener: DialogEventListener?) {
        dialogTags += dialogTag
        parent.showDialog(dialogTag, dialog, listener)
    }

    /**
     * The tag stays in dialogTags, so destroy unregisters it again. This repeat does nothing if no
     * listener was added since.
     */
    override fun unregisterAllListeners(dialogTag: String) {
        parent.unregisterAllListeners(dialogTag)
    }
}
