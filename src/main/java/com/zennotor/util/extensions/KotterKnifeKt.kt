/*
 * Supplies read-only property delegates that find a view by id the first time the property is
 * read, for activities, dialogs, views, dialog fragments and view holders. Each public function
 * pairs the id with a finder lambda for its receiver type and passes both to required, which wraps
 * the lookup in CachedPropertyDelegate. The delegate runs the lookup on the first read and returns
 * the stored view after that, so the property must not be read before the view hierarchy exists.
 */
@file:JvmName("KotterKnifeKt")

package com.zennotor.util.extensions

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <V : View> Activity.findRequiredActivityView(id: Int): ReadOnlyProperty<Activity, V> = required(id, viewFinder())

private fun Activity.viewFinder(): (Activity, Int) -> View? = { activity, paramId -> activity.findViewById(paramId) }

fun <V : View> Dialog.findRequiredDialogView(id: Int): ReadOnlyProperty<Dialog, V> = required(id, viewFinder())

private fun Dialog.viewFinder(): (Dialog, Int) -> View? = { dialog, paramId -> dialog.findViewById(paramId) }

fun <V : View> View.findRequiredView(id: Int): ReadOnlyProperty<View, V> = required(id, viewFinder())

private fun View.viewFinder(): (View, Int) -> View? = { view, paramId -> view.findViewById(paramId) }

/**
 * The fragment's dialog can be null, for example before it is created; the lookup then yields null
 * and the read throws.
 */
private fun DialogFragment.viewFinder(): (DialogFragment, Int) -> View? = { fragment, paramId -> fragment.dialog?.findViewById(paramId)  }

fun <V : View> DialogFragment.findRequiredFragmentView(id: Int): ReadOnlyProperty<DialogFragment, V> = required(id, viewFinder())

fun <V : View> RecyclerView.ViewHolder.findRequiredViewHolderView(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> = required(id, viewFinder())

private fun RecyclerView.ViewHolder.viewFinder(): (RecyclerView.ViewHolder, Int) -> View? = { viewHolder, paramId -> viewHolder.itemView.findViewById(paramId)  }

/**
 * bindView is the name the video-consultation views use; each overload does the same as the
 * findRequired* function for its receiver.
 */
fun <V : View> Activity.bindView(id: Int): ReadOnlyProperty<Activity, V> = findRequiredActivityView(id)

fun <V : View> Dialog.bindView(id: Int): ReadOnlyProperty<Dialog, V> = findRequiredDialogView(id)

fun <V : View> View.bindView(id: Int): ReadOnlyProperty<View, V> = findRequiredView(id)

fun <V : View> DialogFragment.bindView(id: Int): ReadOnlyProperty<DialogFragment, V> = findRequiredFragmentView(id)

fun <V : View> RecyclerView.ViewHolder.bindView(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> = findRequiredViewHolderView(id)

/**
 * A null lookup result becomes an IllegalStateException naming the id and the property.
 */
private fun <T, V : View> required(id: Int, finder: (T, Int) -> View?): CachedPropertyDelegate<T, V> = CachedPropertyDelegate() { t: T, desc -> finder(t, id) as V? ?: throwViewNotFound(id, desc) }

private fun throwViewNotFound(id: Int, desc: KProperty<*>): Nothing = throw IllegalStateException("View ID $id for '${desc.name}' not found.")

private class CachedPropertyDelegate<in T, out V>(private val initializer: (T, KProperty<*>) -> V) : ReadOnlyProperty<T, V> {

    private object UninitializedHolder

    // A private sentinel marks the unread state, so any stored result, including null, counts as
    // set.
    private var value: Any? = UninitializedHolder

    override fun getValue(thisRef: T, property: KProperty<*>): V {
        // If the initializer throws, value stays the sentinel and the next read tries the lookup
        // again.
        if (value == UninitializedHolder)
            value = initializer.invoke(thisRef, property)
        @Suppress("UNCHECKED_CAST")
        return value as V
    }
}
