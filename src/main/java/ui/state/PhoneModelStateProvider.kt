/*
 * Dagger factory for PhoneModelStateImpl; get() and createState() build a new instance on every
 * call, while getInstance() returns this single object.
 */
package ui.state

import annotations.MethodMarker as c_2
import dagger.internal.Factory as e_2
import ui.state.PhoneModelState.PhoneModelStateImpl

object PhoneModelStateProvider : e_2<PhoneModelStateImpl> {

    @JvmStatic
    @c_2
    fun getInstance(): PhoneModelStateProvider = this

    @JvmStatic
    @c_2
    fun createState(): PhoneModelStateImpl = PhoneModelStateImpl()

    override fun get(): PhoneModelStateImpl = createState()
}
