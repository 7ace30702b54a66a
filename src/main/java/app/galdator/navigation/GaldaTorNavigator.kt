/*
 * Contract for moving between the GaldaTor inbox and its detail screens inside one container,
 * identified by flowId; callers supply the FragmentManager that runs each transaction.
 */
package app.galdator.navigation

import androidx.fragment.app.FragmentManager

interface GaldaTorNavigator {

    fun navigateToPushDetailPager(
        fragmentManager: FragmentManager,
        selectedPushId: String,
        pushIds: List<String>
    )

    fun navigateToInbox(fragmentManager: FragmentManager, fragmentCreated: Boolean)

    fun navigateToPushDetail(
        fragmentManager: FragmentManager,
        pushId: String,
        isUserAuthorized: Boolean,
        addToBackStack: Boolean,
        isNavigationFromPush: Boolean
    )

    val flowId: Int
}
