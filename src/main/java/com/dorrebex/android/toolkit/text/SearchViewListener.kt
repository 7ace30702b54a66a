/*
 * Routes SearchView query callbacks through two replaceable handlers. onQueryTextChange and
 * onQueryTextSubmit forward the text to whatever onChange/onSubmit currently hold, and the
 * overloads below swap those handlers out.
 */
package com.dorrebex.android.toolkit.text

import androidx.appcompat.widget.SearchView
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.VoidAction

class SearchViewListener : SearchView.OnQueryTextListener {

    // Handlers return true when the query event was handled; by default nothing is handled.
    var onSubmit: (String) -> Boolean = { false }

    var onChange: (String) -> Boolean = { false }

    /**
     * Each overload replaces the previous handler instead of chaining to it. After running the
     * action, the new handler always returns true, so the event counts as handled.
     */
    fun onChange(action: ValueAction<String>) {
        onChange = { action.execute(it); true }
    }

    fun onSubmit(action: ValueAction<String>) {
        onSubmit = { action.execute(it); true }
    }

    /**
     * This VoidAction form runs its action without the query text.
     */
    fun onChange(action: VoidAction) {
        onChange = { action.execute(); true }
    }

    fun onSubmit(action: VoidAction) {
        onSubmit = { action.execute(); true }
    }

    fun onChange(action: (String) -> Unit) {
        onChange = { action(it); true }
    }

    fun onSubmit(action: (String) -> Unit) {
        onSubmit = { action(it); true }
    }

    override fun onQueryTextChange(newText :String): Boolean {
        return onChange(newText);
    }

    override fun onQueryTextSubmit(query :String): Boolean {
        return onSubmit(query);
    }
}
