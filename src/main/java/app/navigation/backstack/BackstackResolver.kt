/*
 * Contract for turning a navigation destination into the back stack entries placed before it.
 */
package app.navigation.backstack

import com.calnono.one.domain.common.navigation.Navigation
import com.calnono.one.presentation.navigation.backstack.BackStackEntry

interface BackstackResolver {
    fun resolve(navigation: Navigation): List<BackStackEntry>
}
