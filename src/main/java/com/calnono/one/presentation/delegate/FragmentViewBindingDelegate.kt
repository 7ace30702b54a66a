/*
 * Property delegate that binds a fragment's ViewBinding on demand and caches it, calling the
 * binding class's static bind(View) through reflection. A lifecycle observer watches the
 * fragment's view-owner LiveData from onCreate to onDestroy and clears the cache when the view
 * owner becomes null. getValue reuses the cache only while its root is the fragment's current
 * view; otherwise it binds again.
 */
package com.calnono.one.presentation.delegate

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<out T : ViewBinding>(
    val fragment: Fragment,
    klazz: Class<T>
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null
    /**
     * Looked up once at construction; getMethod throws NoSuchMethodException if the class has no
     * public bind(View).
     */
    private val bindMethod: Method = klazz.getMethod("bind", View::class.java)

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {

            private val observer = Observer<LifecycleOwner?> { viewLifecycleOwner ->
                if (viewLifecycleOwner == null) {
                    binding = null
                }
            }

            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observeForever(observer)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.removeObserver(observer)
            }
        })
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val currentBinding = binding
        if (currentBinding != null && currentBinding.root == thisRef.view) {
            return currentBinding
        }

        val view = thisRef.view
        // viewLifecycleOwner itself throws IllegalStateException when the fragment has no view,
        // before the state check below is reached.
        val lifecycle = fragment.viewLifecycleOwner.lifecycle

        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.")
        }

        // Passing null as the receiver works because bind is static.
        return (bindMethod.invoke(null, view) as T).also { this.binding = it }
    }
}
