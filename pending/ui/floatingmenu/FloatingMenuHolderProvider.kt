/*
 * Dagger factory that builds a new FloatingMenuHolder on every get call and keeps nothing between
 * calls.
 */
package ui.floatingmenu

import dagger.internal.Factory

object FloatingMenuHolderProvider : Factory<FloatingMenuHolder> {
    @JvmStatic
    fun getInstance(): FloatingMenuHolderProvider = this

    override fun get(): FloatingMenuHolder = create()

    @JvmStatic
    fun create() = FloatingMenuHolder()
}
