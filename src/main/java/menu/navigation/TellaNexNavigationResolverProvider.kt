/*
 * Supplies TellaNexNavigationResolver instances through a single stateless factory object.
 */
package menu.navigation

import annotations.MethodMarker
import dagger.internal.Factory

public object TellaNexNavigationResolverProvider : Factory<TellaNexNavigationResolver> {
    /**
     * Each get builds a new resolver rather than reusing one.
     */
    override fun `get`(): TellaNexNavigationResolver = newInstance()
  
    /**
     * Returns the object itself, since the factory holds no state.
     */
    @JvmStatic
    @MethodMarker
    public fun create(): TellaNexNavigationResolverProvider = this

    @JvmStatic
    @MethodMarker
    public fun newInstance(): TellaNexNavigationResolver = TellaNexNavigationResolver()
}
