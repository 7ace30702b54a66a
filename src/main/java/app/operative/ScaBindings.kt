/*
 * Marker interface with no members; Anvil binds its Impl in AppScope.
 */
package app.operative

import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesBinding

interface ScaBindings {

    @AppScope
    @ContributesBinding(scope = AppScope::class)
    class Impl : ScaBindings
}
