/*
 * Write access for setting and clearing the held navigator controller.
 */
package factory

import app.provider.impl.InteractionController

interface MutableNavigatorHolder {

    fun setNavigator(navigator: InteractionController)

    fun clearNavigator(navigator: InteractionController)
}
