/*
 * Holds one app-scoped InteractionController: callers fill the slot with setNavigator and empty it
 * with clearNavigator, while readers use get and isInitialized.
 */
package factory

import injection.config.AppScope
import app.provider.impl.InteractionController
import kotlin.UninitializedPropertyAccessException

@AppScope
class ApplicationNavigatorHolder : ApplicationNavigatorProvider, MutableNavigatorHolder {
    private var navigator: InteractionController? = null

    override val isInitialized: Boolean
        get() = navigator != null

    override fun setNavigator(navigator: InteractionController): Unit {
        if (this.navigator != navigator)
            this.navigator = navigator
    }

    override fun clearNavigator(navigator: InteractionController): Unit {
        // Only the controller currently held can clear the slot. A late clear from an older
        // controller therefore leaves a newer one in place.
        if (this.navigator == navigator)
            this.navigator = null
    }

    override fun get(): InteractionController {
        return navigator ?: throw UninitializedPropertyAccessException()
    }
}
