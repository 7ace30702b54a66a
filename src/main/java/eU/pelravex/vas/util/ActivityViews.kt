package eu.pelravex.vas.util

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dorrebex.android.base.interfaces.VoidAction
import com.dorrebex.android.base.interfaces.andThen
import com.dorrebex.android.toolkit.dialogs.LifecycleAwareDialogsManager
import com.dorrebex.android.toolkit.findActivity
import com.dorrebex.android.toolkit.hideKeyboard
import com.dorrebex.android.toolkit.lifecycle.SimpleSafeLifecycleNotifier
import com.dorrebex.android.toolkit.lifecycle.createInstanceStateRestorer
import com.dorrebex.android.toolkit.lifecycle.getOrCreateLifecycleNotifier
import com.dorrebex.android.toolkit.view.onWindowInsetsExtensions
import com.dorrebex.android.toolkit.view.mainThreadExecutor
import eu.pelravex.android.lifecycle.StateRegistry

class ActivityViews {

    companion object {
        
        /**
         * Creates a simple [VoidAction] which hides the keyboard.
         */
        @JvmStatic
        fun hideKeyboardAction(activity: Activity) : VoidAction {
            // The activity is captured now, but the keyboard is hidden only when the action runs.
            return VoidAction { activity.hideKeyboard() }
        }

        /**
         * Creates a simple [VoidAction] which shows the keyboard for a [TextView].
         *
         * @param viewProvider Returns instance of the [TextView]. Must not be null.
         * @return A [VoidAction] that shows the keyboard for a [TextView]
         */
        @JvmStatic
        fun showKeyboardAction(viewProvider: () -> TextView): VoidAction {
            return VoidAction {
                // The provider is called on every execution, so the TextView is looked up when the
                // action runs, not when it is created.
                with(viewProvider.invoke()) {
                    // If the view's context does not resolve to an activity, nothing happens.
                    context.findActivity()?.onWindowInsetsExtensions {
                        this@with.showKeyboard()
                    }
                }
            }
        }

        /**
         * Creates a simple [VoidAction] which hides a keyboard, then performs action passed to this method
         */
        @JvmStatic
        fun createClickListener(action: VoidAction, activity: Activity): View.OnClickListener =
            View.OnClickListener { hideKeyboardAction(activity).andThen(action).execute() }

        /**
         * The fragment must be attached because requireContext throws otherwise. The key names the
         * restorer this manager's state is registered under.
         */
        @JvmStatic
        fun createDialogsManager(fragment: Fragment, key: String): LifecycleAwareDialogsManager {
            val lifecycleNotifier = SimpleSafeLifecycleNotifier(fragment.getOrCreateLifecycleNotifier())
            val stateRegistry: StateRegistry = fragment.createInstanceStateRestorer(key)
            return LifecycleAwareDialogsManager(
                fragment.childFragmentManager,
                mainThreadExecutor,
                lifecycleNotifier,
                fragment.requireContext(),
                stateRegistry
            )
        }

        /**
         * Every call uses the same fixed key, so the default managers of one fragment share it.
         */
        @JvmStatic
        fun createDefaultDialogsManager(fragment: Fragment) = createDialogsManager(fragment, "default_restorer")
    }

}
