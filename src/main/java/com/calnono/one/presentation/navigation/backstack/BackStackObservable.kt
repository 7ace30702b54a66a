package com.calnono.one.presentation.navigation.backstack

import androidx.fragment.app.Fragment
import app.menu.sections.CoroutineScopeProvider
import util.extensions.logTag
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.logging4.Logger2 as Logger

/**
 * A service used to share information about the Back Stack state transverse to the whole Application.
 *
 * This class works simply by registering when it receives a call to a certain method.
 */
@Singleton
class BackStackObservable(private val appScope: CoroutineScopeProvider) {

    // Keeps the fragments of the current scope up to the destination one; without a destination
    // only the last fragment of the current scope is kept.
    private fun trimToFragment(destinationFragmentClass: Class<out Fragment?>?) {
        // The top scope is taken off and put back with a new list, so it stays on top. Example:
        // [A, B, C] trimmed to B gives [A, B].
        destinationFragmentClass?.also {
            stack.removeLastOrNull() ?.run {
                val newStack = mutableListOf<BackStackEntry>()
                // Only an entry with this tag and no id passes this check; without one the scope
                // is put back with an empty list. The copy below stops at the first tag match,
                // whatever its id.
                if (second.containsTagAndId(destinationFragmentClass.tagOf())) {
                    for (entry in second) {
                        newStack.add(entry)
                        if (entry.tag == destinationFragmentClass.tagOf()) break
                    }
                }
                stack.appendItem(
                    this@run.first to newStack
                )
            }
        } ?: kotlin.run {
            stack.removeLastOrNull() ?.run {
                second.lastOrNull()?.let { lastFragmentEntry ->

                    second.clear()
                    second.appendItem(lastFragmentEntry)

                    stack.appendItem(
                        first to second
                    )
                }
            }
        }
    }

    /**
     * The scope is set first, so a scope change clears the stack before the push. An excluded
     * class still switches scope but adds no entry.
     */
    private fun pushFragmentInScope(destinationFragmentClass: Class<out Fragment?>, scope: BackStackScope) {
        setScope(scope)
        if (!BackStackExcluded::class.java.isAssignableFrom(destinationFragmentClass)) {
            stack.appendItem(
                BackStackEntry(destinationFragmentClass.tagOf()) to mutableListOf()
            )
        }
    }

    /**
     * Appends to the top scope's list; with no scope on the stack nothing is recorded.
     */
    private fun addEntryWithId(destinationFragmentClass: Class<out Fragment?>, entryId: BackStackEntryId?) {
        if (!BackStackExcluded::class.java.isAssignableFrom(destinationFragmentClass)) {
            stack.lastItemOrNull()?.second?.appendItem(
                BackStackEntry(destinationFragmentClass.tagOf(), entryId)
            )
        }
    }

    private fun removeLastScope() {
        stack.removeLastOrNull()
    }

    /**
     * Removes the last entry of the top scope, not just reads it.
     */
    private fun peekLastEntry() {
        stack.lastItemOrNull()?.second?.removeLastOrNull()
    }

    private fun clearStack() {
        stack.clear()
    }

    // Pops scopes until the destination one is on top, always keeping the first scope;
    // without a destination only the last scope is kept.
    private fun popUntilEntry(destinationFragmentClass: Class<out Fragment?>?) {
        destinationFragmentClass?.run {
            // Counts down to 1, so at most size - 1 scopes are popped and the bottom one always
            // stays. Only the scope tag is compared, not its id.
            for (i in stack.size - 1 downTo 1) {
                if (stack.lastItemOrNull()?.first?.tag != this.tagOf()) {
                    stack.removeLastOrNull()
                } else {
                    return
                }
            }
        } ?: kotlin.run {
            stack.lastOrNull()?.also {
                stack.clear()
                stack.appendItem(it)
            }
        }
    }

    private var scope = BackStackScope.PUBLIC
    /**
     * Any change of scope drops every recorded scope and entry.
     */
    private fun setScope(scope: BackStackScope) {
        if (this.scope != scope) {
            this.scope = scope
            stack.clear()
        }
    }

    /**
     * MutableSharedFlow() has no replay, so the emission from init, and any made while nothing
     * collects, is lost.
     */
    private fun updateStack() = appScope.default.launch {
        stackEvents.emit(stack)
    }

    /**
     * Public mutations change, emit and log under one lock on stack; the emit itself runs later in
     * its own coroutine.
     */
    private fun updateLocked(mutateLogic: () -> Unit) {
        synchronized(stack) {
            mutateLogic()
            updateStack()
            logStack()
        }
    }

    /**
     * Logs only the entries inside each scope, not the scope entries.
     */
    private fun logStack() {
        Logger.log(logTag(), "---BackStackScope: $scope---")
        stack.forEach { entryWithElements ->
            entryWithElements.second.forEach { entry -> Logger.log(logTag(), "   $entry") }
        }
    }

    private val stackEvents = MutableSharedFlow<List<Pair<BackStackEntry, List<BackStackEntry>>>>()
    val stackState: SharedFlow<List<Pair<BackStackEntry, List<BackStackEntry>>>> = stackEvents.asSharedFlow()

    /**
     * A stack of scopes with a scope being an entry and a list of fragments.
     *
     * Every position indicates the phase where the user is at that moment, being the higher position
     * the current scope.
     */
    val stack = mutableListOf<Pair<BackStackEntry, MutableList<BackStackEntry>>>()

    init {
        updateStack()
    }

    fun getScope() = scope

    fun popToFragment(destinationFragmentClass: Class<out Fragment?>) = updateLocked {
        trimToFragment(destinationFragmentClass)
    }

    fun pushFragment(destinationFragmentClass: Class<out Fragment?>, scope: BackStackScope) = updateLocked {
        pushFragmentInScope(destinationFragmentClass, scope)
    }

    fun addEntry(destinationFragmentClass: Class<out Fragment?>, entryId: BackStackEntryId? = null) = updateLocked {
        addEntryWithId(destinationFragmentClass, entryId)
    }

    fun popScope() = updateLocked {
        removeLastScope()
    }

    fun peekEntry() = updateLocked {
        peekLastEntry()
    }

    fun reset() {
        updateLocked {
            clearStack()
        }
    }

    fun popUntilFragment(destinationFragmentClass: Class<out Fragment?>) = updateLocked {
        popUntilEntry(destinationFragmentClass)
    }
}
