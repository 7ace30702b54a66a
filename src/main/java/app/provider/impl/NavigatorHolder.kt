/*
 * Holds one InteractionNavigator that can be set, read and removed.
 */
package app.provider.impl

import com.zennotor.vcc.android.feature.interactionView.navigation.InteractionNavigator

interface NavigatorHolder {
    var navigator: InteractionNavigator

    fun removeNavigator(navigator: InteractionNavigator)
}
