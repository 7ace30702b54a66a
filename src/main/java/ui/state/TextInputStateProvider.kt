/*
 * Dagger factory for TextInputStateImpl: every get() goes through createState() and builds a new
 * instance, and getInstance() returns the factory object itself.
 */
package ui.state

import annotations.MethodMarker as c_2
import dagger.internal.Factory as e_2
import ui.state.TextInputState.TextInputStateImpl

object TextInputStateProvider : e_2<TextInputStateImpl> {

    @JvmStatic
    @c_2
    fun getInstance(): TextInputStateProvider = this

    @JvmStatic
    @c_2
    fun createState(): TextInputStateImpl = TextInputStateImpl()

    override fun get(): TextInputStateImpl = createState()
}
