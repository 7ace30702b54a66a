/*
 * Configures a closable toolbar on the manager: closable mode first, then a reset and fresh
 * visibility and title settings, registering a back action only when a close callback is given.
 */
package toolbar

import androidx.fragment.app.Fragment
import com.calnono.one.presentation.manager.toolbar.GenericToolbarManager
import com.calnono.one.presentation.view.toolbar.GenericToolbar

fun GenericToolbarManager.setupToolbar(
    fragment: Fragment?,
    title: CharSequence?,
    actionClose: (() -> Unit)?
) {
    applyClosableMode()

    toolbar?.run {
        reset()
        setCloseButtonVisible()
        setInfoIconVisible(false)
        setTitle(title)
        setTitleIconVisible(false)
        actionClose?.let { action -> this@setupToolbar.setBackAction(fragment) { invokeAction(action) } }
    }
}

private fun invokeAction(action: (() -> Unit)): Unit = action.invoke()
