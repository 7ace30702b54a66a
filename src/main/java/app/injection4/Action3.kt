/*
 * Provides a callable action whose default invoke does nothing, bound as a singleton through Anvil
 * to DefaultAction.
 */
package app.injection4

import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton

interface Action3 {
    operator fun invoke() {
        // Does nothing by default.
    }

    @Singleton
    @ContributesBinding(Singleton::class)
    class DefaultAction @Inject constructor() : Action3
}
