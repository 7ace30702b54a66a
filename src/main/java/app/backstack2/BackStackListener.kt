/*
 * Callback for back stack changes, with a default app-scope binding.
 */
package app.backstack2

import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import javax.inject.Inject

interface BackStackListener {

    fun onBackStackChanged()

    @AppScope
    @ContributesBinding(AppScope::class)
    class DefaultBackStackListener @Inject constructor() : BackStackListener {

        // The default binding ignores every change; reacting requires another implementation.
        override fun onBackStackChanged() = Unit
    }
}
