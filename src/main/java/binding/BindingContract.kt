/*
 * Anvil's @ContributesBinding binds BindingContractImpl as the BindingContract implementation in
 * AppScope.
 */
package binding

import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesBinding

interface BindingContract {
    @ContributesBinding(AppScope::class)
    class BindingContractImpl : BindingContract
}
