/*
 * Base for managers of an AppCompat Toolbar, holding the bar weakly and relaying shown and hidden
 * events to fragments. emitState routes a ToolbarState into one of two shared flows that keep no
 * replay. Their LastSubscriberEvent wrappers are public, so other code can collect them directly
 * or through the fragment listener extensions. A state emitted while nothing collects is dropped.
 */
package com.calnono.one.presentation.manager.toolbar.base

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.event.LastSubscriberEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import java.lang.ref.WeakReference

abstract class OneAppToolbarManager<T : Toolbar> constructor(
    toolbarReference: WeakReference<T>
) {

    /**
     * Public and replaced by configureToolbar, so callers may swap the bar directly.
     */
    var toolbarRef: WeakReference<T> = toolbarReference

    private val shownEvents: MutableSharedFlow<ToolbarState.ShownState> = MutableSharedFlow()
    private val hiddenEvents: MutableSharedFlow<ToolbarState.HiddenState> = MutableSharedFlow()

    val shownFlow: Flow<ToolbarState.ShownState> = LastSubscriberEvent(shownEvents)
    val hiddenFlow: Flow<ToolbarState.HiddenState> = LastSubscriberEvent(hiddenEvents)

    suspend fun emitState(state: ToolbarState) = when (state) {
        is ToolbarState.ShownState -> shownEvents.emit(state)
        is ToolbarState.HiddenState -> hiddenEvents.emit(state)
    }

    val toolbar: T?
        get() = toolbarRef.get()

    /**
     * Needs the fragment's view to exist, as it reads viewLifecycleOwner; action runs for each
     * ShownState collected.
     */
    fun Fragment.setOnBackClickListener(action: () -> Unit) {
        val lifeCycleOwnerFragment = viewLifecycleOwner
        shownFlow.collectInLifeCycle(lifeCycleOwnerFragment) {
            action()
        }
    }

    fun Fragment.setOnCloseClickListener(action: () -> Unit) {
        val lifeCycleOwnerFragment = viewLifecycleOwner
        hiddenFlow.collectInLifeCycle(lifeCycleOwnerFragment) {
            action()
        }
    }

    /**
     * Optionally zeroes all four paddings before holding the bar weakly; returns the same
     * instance, since the argument keeps it reachable.
     */
    open fun configureToolbar(toolbar: T, removePadding: Boolean = false): T? {
        if (removePadding) {
            toolbar.setPadding(0, 0, 0, 0)
        }
        toolbarRef = WeakReference(toolbar)

        return toolbarRef.get()
    }

    /**
     * Forgets the held bar, so the manager acts on no toolbar until the next configureToolbar.
     */
    fun resetToolbarManager() {
        toolbarRef = WeakReference(null)
    }

    /**
     * Same effect as resetToolbarManager.
     */
    fun clearToolbar() = resetToolbarManager()

    sealed interface ToolbarState {
        object ShownState : ToolbarState
        object HiddenState : ToolbarState
    }

}
