/*
 * Builds BackPressedApi instances for activities and fragments, bound to the activity's
 * OnBackPressedDispatcher. It also wraps ValueAction and VoidAction callbacks as lambdas, and
 * createBackPressedApiFor derives a child API whose default registrations use a different
 * lifecycle owner. JvmName names the Java facade class BackPressedApiKt.
 */
@file:JvmName("BackPressedApiKt")

package com.dorrebex.android.toolkit

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.VoidAction

fun ComponentActivity.createBackPressedApi(lifecycleOwner: LifecycleOwner): BackPressedApi {
    return BackPressedApiImpl(
        backPressedDispatcher = onBackPressedDispatcher,
        lifecycleOwner = lifecycleOwner
    )
}

fun BackPressedApi.onBackPressed(action: ValueAction<Any?>): BackPressedApiCallbackHandle {
    // The ValueAction always receives null, since a back press carries no value.
    return onBackPressed { action.execute(null) }
}

/**
 * The activity supplies the dispatcher while the fragment is the lifecycle owner, so default
 * registrations follow the fragment's lifecycle. requireActivity throws if the fragment is not
 * attached.
 */
fun Fragment.createBackPressedApi(): BackPressedApi = requireActivity().createBackPressedApi(this)

fun BackPressedApi.onBackPressed(action: VoidAction): BackPressedApiCallbackHandle {
    return onBackPressed { action.execute() }
}

fun createBackPressedApiFor(parent: BackPressedApi, lifecycleOwner: LifecycleOwner): BackPressedApi {
    return object : BackPressedApi {
        private val delegate: BackPressedApi = parent

        override fun onBackPressed(
            lifecycleOwner: LifecycleOwner,
            action: () -> Unit
        ): BackPressedApiCallbackHandle {
            return delegate.onBackPressed(lifecycleOwner, action)
        }

        override fun onBackPressed(action: () -> Unit): BackPressedApiCallbackHandle {
            // Registers on the parent under this wrapper's lifecycleOwner instead of the parent's
            // default owner.
            return parent.onBackPressed(lifecycleOwner, action)
        }
    }
}
