/*
 * Groups a child FragmentManager, a placeholder view id and an optional action.
 */
package app.ui.lifecycle

import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager

internal data class ContainerPressedHandler(
    val childFragmentManager: FragmentManager,
    @IdRes val placeholder: Int,
    val action: (() -> Unit)?
)
