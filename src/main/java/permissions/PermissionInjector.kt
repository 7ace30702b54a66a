/*
 * Contributed to the AppScope component, so that component gains member-injection methods for the
 * two permission fragments, which receive their dependencies by calling inject.
 */
package permissions

import com.calnono.one.permissions.CancelPermissionFragment
import com.calnono.one.permissions.PermissionManagerFragment
import com.squareup.anvil.annotations.ContributesTo
import injection.config.AppScope
@ContributesTo(AppScope::class)
internal interface PermissionInjector {

    fun inject(fragment: CancelPermissionFragment)

    fun inject(fragment: PermissionManagerFragment)
}
