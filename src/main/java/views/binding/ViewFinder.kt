package views.binding

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import ui.adapter2.BaseItemViewHolder

/**
 * Finds the view with the given id under a root view; a null root (a fragment without its view
 * yet) gives null.
 */
fun lookupView(root: View?, @IdRes id: Int): View? = root?.findViewById(id)

/**
 * The lookups of ViewFinderKt in the call form the holders and fragments use
 * (ViewFinder.find(holder, id), ViewFinder.findView(fragment, id)). The result is cast by the
 * caller; an id missing from the layout throws there.
 */
object ViewFinder {

    /**
     * Finds the view with the given id inside the holder's item view.
     */
    @JvmStatic
    fun find(holder: BaseItemViewHolder, @IdRes id: Int): View? = lookupView(holder.containerView, id)

    /**
     * Finds the view with the given id inside the fragment's view, which may not exist yet.
     */
    @JvmStatic
    fun findView(fragment: Fragment, @IdRes id: Int): View? = lookupView(fragment.view, id)
}

/**
 * The holders' typed lookup (ViewFinderKt.findViewOnHolder): the view with the given id inside the
 * holder's item view, cast to the type the caller names.
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> BaseItemViewHolder.findViewOnHolder(@IdRes id: Int): T = ViewFinder.find(this, id) as T

/**
 * The same lookup in its compiled (static) form, holder first, as some holders call it.
 */
@JvmName("findViewOnHolderStatic")
fun <T : View> findViewOnHolder(holder: BaseItemViewHolder, @IdRes id: Int): T = holder.findViewOnHolder(id)
