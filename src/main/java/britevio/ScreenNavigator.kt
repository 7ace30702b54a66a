/*
 * Contract for opening a screen through a FragmentManager into the container that containerId
 * names.
 */
package britevio

import androidx.fragment.app.FragmentManager

interface ScreenNavigator {
    val containerId: Int

    fun openScreen(fragmentManager: FragmentManager)
}
