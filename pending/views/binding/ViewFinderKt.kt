package views.binding

import android.app.Dialog
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import presenter.ViewAttachedPresenter
import ui.adapter2.BaseItemViewHolder

/**
 * Finds the view with the given id inside the holder's container view.
 */
fun <T : View> BaseItemViewHolder.findViewOnHolder(@IdRes id: Int): T {
    // The cast to T is unchecked; a wrong type surfaces as ClassCastException where the result is
    // used.
    return lookupView(containerView, id) as T
}

/**
 * Finds the view with the given id inside the presenter's view.
 */
fun <T : View> ViewAttachedPresenter<*>.findViewOnBinding(@IdRes id: Int): T {
    return lookupView(view, id) as T
}

/**
 * Finds the view with the given id inside the dialog's content view.
 */
fun <T : View> Dialog.findViewOnDialog(@IdRes id: Int): T {
    // Searches under android.R.id.content, the dialog's content root.
    return lookupView(findViewById<View>(android.R.id.content), id) as T
}


/**
 * Finds the view with the given id inside this view.
 */
fun <T : View> View.findViewOnView(@IdRes id: Int): T {
    return lookupView(this, id) as T
}

/**
 * Finds the view with the given id inside the fragment's view, which may not exist yet.
 */
fun <T : View> Fragment.findViewOnFragment(@IdRes id: Int): T {
    // Fragment.view is null before onCreateView and after onDestroyView, so calls outside that
    // window pass null on.
    return lookupView(view, id) as T
}
