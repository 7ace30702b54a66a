/*
 * Binds ValidityCheck in the app scope to one scoped instance whose isValid always returns true.
 */
package di.bindings

import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import transfer.validation2.ValidityCheck

@ContributesBinding(
    scope = AppScope::class,
    boundType = ValidityCheck::class,
)
@AppScope
class AlwaysEnabledFlag : ValidityCheck {
    override fun isValid(): Boolean = true
}
