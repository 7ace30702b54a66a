/*
 * Lets code that lives longer than the screen make dialog requests without holding a UI object.
 * Commands such as show, cancel, register and unregister are queued in caching holders.
 * setScopedManager subscribes the given lifecycle owner's manager to each holder, so requests
 * reach it through those observers. Queries instead read the current scoped manager directly and
 * fall back to null or false while none is attached. The scoped field is cleared when the owner
 * reaches ON_DESTROY.
 */
package com.dorrebex.android.toolkit.logic.viewmodel

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.dorrebex.android.toolkit.dialogs.DialogsRequestsManager
import eu.pelravex.android.dialog.DialogEventListener

class ViewModelDialogsManager : DialogsRequestsManager {

    internal var scopedDialogsManager: DialogsRequestsManager? = null

    /**
     * Each queued entry keeps its dialog tag next to the payload so unregisterAllListeners can
     * filter entries by tag.
     */
    private val startedDialogs = CachingLiveData<Pair<String, Function0<out DialogFragment>>>()

    private val cancelEvents = CachingLiveData<String>()
    private val unregisterAllEvents = CachingLiveData<String>()

    private val listeners = RegistrationEventsHolder<Pair<String, DialogEventListener>>()
    private val ifAvailableEvents = RegistrationEventsHolder<Pair<String, Function1<@ParameterName("dialog") DialogFragment, Unit>>>()
    private val dialogCreatorEvents = RegistrationEventsHolder<Pair<String, Function0<out DialogFragment>>>()

    fun setScopedManager(scope: LifecycleOwner, scopedDialogsManager: DialogsRequestsManager) {
        this@ViewModelDialogsManager.scopedDialogsManager = scopedDialogsManager

        // Forget the scoped manager once its owner is destroyed
        scope.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    this@ViewModelDialogsManager.scopedDialogsManager = null
                }
            }
        })

        // Inside these lambdas scopedDialogsManager is the non-null parameter, which shadows the
        // property, so they call the manager passed here rather than reading the field that
        // ON_DESTROY clears.
        listeners.setObserver(scope) { scopedDialogsManager.registerListener(it.first, it.second) }
        startedDialogs.setObserver(scope) { scopedDialogsManager.showDialog(it.first, it.second, null) }
        cancelEvents.setObserver(scope) { scopedDialogsManager.cancelDialog(it) }
        ifAvailableEvents.setObserver(scope) { scopedDialogsManager.ifDialogFragmentAvailable(it.first, it.second) }
        dialogCreatorEvents.setObserver(scope) { scopedDialogsManager.registerDialogCreator(it.first, it.second) }
        unregisterAllEvents.setObserver(scope) { scopedDialogsManager.unregisterAllListeners(it) }
    }

    override fun cancelDialog(dialogTag: String) {
        cancelEvents.addValue(dialogTag)
    }

    /**
     * Unlike the command methods, queries need an answer at once, so they go straight to the
     * attached manager; before setScopedManager or after the owner's ON_DESTROY this returns null.
     */
    override fun getDialogFragment(dialogTag: String): DialogFragment? {
        return scopedDialogsManager?.getDialogFragment(dialogTag)
    }

    override fun ifDialogFragmentAvailable(dialogTag: String, action: Function1<@ParameterName("dialog") DialogFragment, Unit>) {
        ifAvailableEvents.addValue(dialogTag to action)
    }

    override fun isDialogAdded(dialogTag: String): Boolean {
        return scopedDialogsManager?.isDialogAdded(dialogTag) ?: false
    }

    override fun isDialogShown(dialogTag: String): Boolean {
        return scopedDialogsManager?.isDialogShown(dialogTag) ?: false
    }

    override fun registerDialogCreator(dialogTag: String, creator: Function0<out DialogFragment>) {
        dialogCreatorEvents.addValue(dialogTag to creator)
    }

    override fun registerListener(dialogTag: String, listener: DialogEventListener) {
        listeners.addValue(dialogTag to listener)
    }

    override fun showDialog(dialogTag: String, dialog: Function0<out DialogFragment>, listener: DialogEventListener?) {
        startedDialogs.addValue(dialogTag to dialog)
    }

    override fun unregisterAllListeners(dialogTag: String) {
        // One filter typed on Pair<String, *> serves the four pair-based queues, dropping their
        // queued entries for this tag, while the unregister request itself is queued for the
        // scoped manager.
        val filter: (Pair<String, *>) -> Boolean = { it.first == dialogTag }
        ifAvailableEvents.removeIf(filter)
        listeners.removeIf(filter)
        startedDialogs.removeIf(filter)
        unregisterAllEvents.addValue(dialogTag)
        dialogCreatorEvents.removeIf(filter)
    }

}
