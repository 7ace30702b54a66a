/*
 * Base for managers of a Flame navigation bar: it holds the bar weakly, pads it below the system
 * bars, fills in its title, icon labels and content descriptions, and relays shown and hidden
 * events to fragments. Callers push a ToolbarState through emitState, which routes it to one of
 * two shared flows. Each flow is wrapped in LastSubscriberEvent, and fragments collect the wrapped
 * flows through the back and close listener extensions within their view lifecycle. The shared
 * flows keep no replay, so a state emitted while nothing collects is lost.
 */
package com.calnono.one.presentation.manager.toolbar.base

import android.content.Context
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import accessibility.plainToAnnotatedString
import com.calnono.flame.components.view.v2.navigationbar.FlameNavigationBarView
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarAccessibilityBuilder
import com.calnono.flame.components.view.v2.navigationbar.NavigationBarLabelsBuilder
import com.calnono.one.presentation.delegate.collectInLifeCycle
import com.calnono.one.presentation.event.LastSubscriberEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import java.lang.ref.WeakReference

abstract class OneAppFlameNavigationViewManager<T : FlameNavigationBarView> constructor(
    toolbarReference: WeakReference<T>
) {

    private var toolbarRef: WeakReference<T> = toolbarReference

    /**
     * No replay and no buffer: emit suspends until every current collector has taken the value,
     * and returns at once, dropping it, when there are none.
     */
    private val shownEvents: MutableSharedFlow<ToolbarState.ShownState> = MutableSharedFlow()
    private val hiddenEvents: MutableSharedFlow<ToolbarState.HiddenState> = MutableSharedFlow()

    private val shownFlow: Flow<ToolbarState.ShownState> = LastSubscriberEvent(shownEvents)
    private val hiddenFlow: Flow<ToolbarState.HiddenState> = LastSubscriberEvent(hiddenEvents)

    open fun bindToolbar(context: Context, toolbar: T): T? {
        // Keeps the bar clear of the system bars by padding its top edge
        ViewCompat.setOnApplyWindowInsetsListener(toolbar) { view, insets ->
            val systemWindowInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            toolbar.setPadding(0, systemWindowInsets.top, 0, 0)

            insets
        }

        // Replaces any earlier bar; reading it back right away returns the same toolbar because
        // the caller's argument still holds it strongly.
        toolbarRef = WeakReference(toolbar)
        return toolbarRef.get()
    }

    suspend fun emitState(state: ToolbarState) = when (state) {
        is ToolbarState.ShownState -> shownEvents.emit(state)
        is ToolbarState.HiddenState -> hiddenEvents.emit(state)
    }

    val toolbar: T?
        get() = toolbarRef.get()

    /**
     * Forgets the held bar, so the manager acts on no bar until the next bindToolbar.
     */
    fun clearToolbar() {
        toolbarRef = WeakReference(null)
    }

    /**
     * Reads viewLifecycleOwner, so it must be called while the fragment's view exists; action runs
     * for each ShownState that reaches this collector.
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

    fun setParams(
        titleToolbar: String,
        startIconLabel: String? = null,
        firstEndIconLabel: String? = null,
        startIconContentDescription: String? = null,
        firstEndIconContentDescription: String? = null
    ) {
        toolbar?.let {
            // Accessibility is rebuilt on every call from just the two descriptions given.
            val accessibility = with(NavigationBarAccessibilityBuilder()) {
                setStartIconContentDescription(startIconContentDescription)
                setFirstEndIconContentDescription(firstEndIconContentDescription)
                build()
            }
            it.accessibility = accessibility

            // A bar with no title yet gets all labels built fresh, e.g. setParams("Inbox", "Back")
            // sets the title and start label. Once a title exists, the old data is copied and only
            // the title changes, so the label arguments are ignored.
            val data = if (it.data.title == null) {
                with(NavigationBarLabelsBuilder()) {
                    setTitle(titleToolbar.plainToAnnotatedString())
                    setStartIconLabel(startIconLabel?.plainToAnnotatedString())
                    setFirstEndIconLabel(firstEndIconLabel?.plainToAnnotatedString())
                    build()
                }
            } else {
                with(NavigationBarLabelsBuilder(it.data)) {
                    setTitle(titleToolbar.plainToAnnotatedString())
                    build()
                }
            }
            it.data = data
        }
    }

    sealed interface ToolbarState {
        object ShownState : ToolbarState
        object HiddenState : ToolbarState
    }

}
