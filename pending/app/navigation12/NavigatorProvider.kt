/*
 * Supplies navigation with the root scope obtained from the default dependency container.
 */
package app.navigation12

import app.core2.DefaultContainer
import app.core2.KoinContext

fun provideNavigator(navHostContext: NavHostContext): KoinContext {
    return DefaultContainer.getDefault().ensureRootScope()
}
