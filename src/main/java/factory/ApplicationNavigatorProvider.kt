/*
 * Read access to the current navigator controller and whether one is set.
 */
package factory

import app.provider.impl.InteractionController

interface ApplicationNavigatorProvider {

    fun get(): InteractionController

    val isInitialized: Boolean
}
