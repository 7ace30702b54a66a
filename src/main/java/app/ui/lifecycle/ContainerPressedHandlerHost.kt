package app.ui.lifecycle

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.common.view.hasBackStackEntries
import com.calnono.one.presentation.navigation.backstack.BackStackObservable

/**
 * A [BackPressHandler] for [Fragment]s that have a nested
 * [FragmentManager]. The child fragment in the handler's placeholder
 * is asked first; otherwise the handler's action is run when set,
 * or else the child back stack is popped.
 *
 * @see [ContainerPressedHandler]
 */
@OptIn
internal interface ContainerPressedHandlerHost : BackPressHandler {

    val containerPressedHandler: ContainerPressedHandler

    val backStackObservable: BackStackObservable

    /**
     * Builds the handler from this fragment's child manager. A null action means the child back
     * stack is popped instead.
     */
    fun Fragment.createContainerPressedHandler(
        @IdRes placeholder: Int,
        action: (() -> Unit)? = null
    ): ContainerPressedHandler {
        return ContainerPressedHandler(
            childFragmentManager = childFragmentManager,
            placeholder = placeholder,
            action = action
        )
    }

    override fun handlesBackPress(): Boolean {
        val handler = containerPressedHandler
        return with(handler) {
            val fm = childFragmentManager
            val action = action
            // The child in the placeholder is asked first. If it consumes the press, neither the
            // action nor the back stack is touched.
            fm.findFragmentById(placeholder)?.let {
                if (it is BackPressHandler && it.handlesBackPress()) {
                    return@with true
                }
            }
            // An empty child back stack returns false even when an action is set, so the action
            // only runs while entries exist.
            return@with if (fm.hasBackStackEntries()) {
                if (null != action) {
                    action()
                } else {
                    fm.popBackStack().apply {
                        backStackObservable.peekEntry()
                    }
                }
                // Both the action and the pop count as consuming the press.
                true
            } else {
                false
            }
        }
    }

}
