/*
 * Holds back dialog show requests while the lifecycle notifier reports stopped, and replays them
 * when it reports started. The listener registered in init sets `resumed`.
 * invokeShowOnDialogFragment checks that flag and sends deferred dialogs to onDialogNotShown,
 * which queues them by tag. On save, queued entries become DialogInfo records; on restore, they
 * come back without an instance and with a creator that can rebuild them.
 */
package com.dorrebex.android.toolkit.dialogs

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dorrebex.android.toolkit.collections.copyAndClear
import com.dorrebex.android.toolkit.dialogs.LifecycleAwareDialogsManager.DialogInfo
import eu.pelravex.android.dialog.DefaultDialogManager
import eu.pelravex.android.dialog.DialogEventListener
import eu.pelravex.android.lifecycle.SafeCycleNotifier
import eu.pelravex.android.lifecycle.StateRegistry
import eu.pelravex.android.lifecycle.StateSaver
import java.util.concurrent.Executor
import kotlinx.parcelize.Parcelize

class LifecycleAwareDialogsManager(
    private val fragmentManager: FragmentManager,
    mainThreadExecutor: Executor,
    lifeCycleNotifier: SafeCycleNotifier,
    private val context: Context,
    stateRestorer: StateRegistry
) : DefaultDialogManager(fragmentManager, mainThreadExecutor), StateSaver<Map<String, DialogInfo>>, DialogsRequestsManager {

    /**
     * Written only by the notifier listener. It is false until the first onSafeCycleStarted, so
     * any earlier show request is queued.
     */
    private var resumed = false

    /**
     * Insertion order sets the replay order. A repeated tag replaces the value but keeps the
     * entry's first position.
     */
    private val notShownDialogs = LinkedHashMap<String, NotShownDialog>()

    /**
     * Used when a queued entry holds no fragment instance, as happens after restore.
     */
    private val dialogCreators: MutableMap<String, () -> DialogFragment?> = HashMap()

    init {
        lifeCycleNotifier.registerListener(object : SafeCycleNotifier.SafeCycleListener {
            override fun onSafeCycleStopped() {
                resumed = false
            }

            override fun onSafeCycleStarted() {
                resumed = true
                showNotShownDialogs()
            }
        })
        stateRestorer.register(LifecycleAwareDialogsManager::class.java.name, this)
    }


    override fun onRestoreInstanceState(saved: Map<String, DialogInfo>) {
        notShownDialogs.putAll(saved.mapValues { (key, value) ->
            // Without a registered creator, rebuild the dialog from its saved class and arguments
            if (dialogCreators[key] == null) {
                dialogCreators[key] = {
                    createDialogFragment(value)
                }
            }

            // The fragment is left null so that NotShownDialog.showDialog falls back to the
            // creator for this tag.
            NotShownDialog(key, null)
        })

        // A restore that arrives after start gets no later start callback, so replay must happen
        // here.
        if (resumed) {
            showNotShownDialogs()
        }
    }

    /**
     * Returns null when nothing is pending. An entry restored but not yet shown has no fragment,
     * so it saves a null class and null arguments.
     */
    override fun onSaveInstanceState(): Map<String, DialogInfo>? {
        if (notShownDialogs.isNotEmpty()) {
            return notShownDialogs.mapValues {
                DialogInfo(
                    it.value.dialogFragment?.javaClass?.name, it.key,
                    it.value.dialogFragment?.arguments
                )
            }
        }

        return null
    }

    private fun createDialogFragment(dialogInfo: DialogInfo): DialogFragment? {
        // A null class name gives null. An instantiated class that is not a DialogFragment also
        // gives null through the safe cast, even though its arguments were already set.
        return dialogInfo.fragmentClass?.let {
            fragmentManager.fragmentFactory.instantiate(
                context.classLoader,
                it
            ).also { fragment ->
                fragment.arguments = dialogInfo.fragmentArguments
            } as? DialogFragment
        }
    }

    private fun showNotShownDialogs() {
        if (notShownDialogs.isNotEmpty()) {
            // Entries are removed before replay because each show may call onDialogNotShown again
            // and write back into notShownDialogs.
            notShownDialogs.values.copyAndClear().forEach { it.showDialog() }
        }
    }

    override fun ifDialogFragmentAvailable(dialogTag: String, action: (DialogFragment) -> Unit) {
        getDialogFragment(dialogTag)?.let(action)
    }

    override fun invokeShowOnDialogFragment(
        dialogTag: String,
        dialog: DialogFragment,
        listener: DialogEventListener?
    ) {
        // While stopped, the request is queued instead of dropped.
        if (resumed) {
            super.invokeShowOnDialogFragment(dialogTag, dialog, listener)
        } else {
            log { "dialog not shown because notifier is not in safe cycle" }
            onDialogNotShown(dialogTag, dialog)
        }
    }

    /**
     * A later request with the same tag overwrites the earlier queued fragment.
     */
    override fun onDialogNotShown(dialogTag: String, dialog: DialogFragment) {
        super.onDialogNotShown(dialogTag, dialog)
        notShownDialogs[dialogTag] = NotShownDialog(dialogTag, dialog)
    }

    override fun registerDialogCreator(dialogTag: String, creator: () -> DialogFragment) {
        dialogCreators[dialogTag] = creator
    }

    /**
     * The lambda runs at once, so the fragment is built even when showing is deferred. It is not
     * kept as a creator.
     */
    override fun showDialog(
        dialogTag: String,
        dialog: () -> DialogFragment,
        listener: DialogEventListener?
    ) {
        showDialog(dialogTag, dialog.invoke(), listener)
    }

    /**
     * Removing the creator also removes any one installed by restore, so a pending entry with this
     * tag can no longer be rebuilt.
     */
    override fun unregisterAllListeners(dialogTag: String) {
        registerListener(dialogTag, null)
        dialogCreators.remove(dialogTag)
    }

    @Parcelize
    data class DialogInfo(
        val fragmentClass: String?,
        val tag: String,
        val fragmentArguments: Bundle?
    ) : Parcelable

    /**
     * Holds one deferred request. A null fragment means it must be rebuilt through dialogCreators.
     */
    private inner class NotShownDialog(
        val dialogTag: String,
        val dialogFragment: DialogFragment?
    ) {
        /**
         * Prefers the held instance and otherwise asks the creator. If neither yields a fragment,
         * nothing is shown, and the entry has already left the queue.
         */
        fun showDialog() {
            dialogFragment?.also {
                showDialog(dialogTag, it, getListener(dialogTag))
            } ?: (dialogCreators[dialogTag]?.invoke())?.also {
                showDialog(
                    dialogTag,
                    it,
                    getListener(dialogTag)
                )
            }
        }
    }
}
