/*
 * Stateless factory object whose get and create each build a new PolandFormatter.
 */
package app.poland.navigation2

import dagger.internal.Factory

object PolandFormatterFactory : Factory<PolandFormatter> {

    @JvmStatic
    fun getInstance() = this

    @JvmStatic
    fun create() = PolandFormatter()

    override fun get() = create()
}
