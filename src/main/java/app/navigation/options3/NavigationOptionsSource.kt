/*
 * Declares one call that returns a list of NavigationOption. Impl is the binding Anvil contributes
 * for it in AppScope, and it is scoped there to one instance.
 */
package app.navigation.options3

import injection.config.AppScope
import com.calnono.one.domain.common.navigation.NavigationOption
import com.squareup.anvil.annotations.ContributesBinding

interface NavigationOptionsSource {

    fun options(): List<NavigationOption>

    @AppScope
    @ContributesBinding(AppScope::class)
    class Impl : NavigationOptionsSource {

        override fun options(): List<NavigationOption> {
            TODO("Not yet implemented")
        }

    }
}
