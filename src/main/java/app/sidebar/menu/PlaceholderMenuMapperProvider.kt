/*
 * Stateless Dagger factory object: get and createMapper each construct a new
 * PlaceholderMenuMapper, and getInstance returns the object itself.
 */
package app.sidebar.menu

import dagger.internal.Factory

object PlaceholderMenuMapperProvider : Factory<PlaceholderMenuMapper> {
    override fun get(): PlaceholderMenuMapper = createMapper()

    @JvmStatic
    fun getInstance(): PlaceholderMenuMapperProvider = this

    @JvmStatic
    fun createMapper(): PlaceholderMenuMapper = PlaceholderMenuMapper()
}
