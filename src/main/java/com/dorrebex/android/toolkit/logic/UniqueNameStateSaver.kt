/*
 * Keeps a string name that starts from the given factory through lazyVar, and saves and restores
 * it as instance state.
 */
package com.dorrebex.android.toolkit.logic

import com.dorrebex.android.toolkit.lazyVar
import eu.pelravex.android.lifecycle.StateSaver

class UniqueNameStateSaver(
        initialUniqueName: () -> String
) : StateSaver<String>, UniqueNameProvider {

    override var uniqueName by lazyVar(initialUniqueName)

    override fun onRestoreInstanceState(savedState: String) {
        // Replaces the current name with the restored one.
        uniqueName = savedState
    }

    override fun onSaveInstanceState() = uniqueName
}
