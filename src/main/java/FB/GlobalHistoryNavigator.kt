/*
 * Contract for moving between global-history screens; each method takes the FragmentManager that
 * owns containerId, the view that holds every screen.
 */
package FB

import androidx.fragment.app.FragmentManager

interface GlobalHistoryNavigator {
    val containerId: Int

    fun openMain(fragmentManager: FragmentManager)

    fun openDetailsPdf(fragmentManager: FragmentManager, fileName: String)

    fun openDetails(fragmentManager: FragmentManager, lp: Long)

    fun openFilters(fragmentManager: FragmentManager)
}
