/*
 * App-scoped holder keeping at most one navigator; reading it while unset throws
 * UninitializedPropertyAccessException.
 */
package app.provider.impl

import com.zennotor.vcc.android.feature.interactionView.navigation.InteractionNavigator
import injection.config.AppScope
@AppScope
internal class NavigatorHolderImpl : NavigatorHolder {
    private var current: InteractionNavigator? = null

    override var navigator: InteractionNavigator
        get() = current ?: throw UninitializedPropertyAccessException()
        set(value) {
            current = value
        }

    /**
     * Clears only when the given navigator equals the current one, so a late remove of an old
     * navigator keeps a newer one set.
     */
    override fun removeNavigator(navigator: InteractionNavigator) {
        if (current == navigator) {
            current = null
        }
    }
}
