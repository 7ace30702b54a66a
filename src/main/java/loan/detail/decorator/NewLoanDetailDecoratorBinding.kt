/*
 * Declares an empty interface whose only implementation, injected with no arguments, Anvil binds
 * into AppScope.
 */
package loan.detail.decorator

import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

interface NewLoanDetailDecoratorBinding {

    @AppScope
    @ContributesBinding(AppScope::class)
    class DefaultNewLoanDetailDecoratorBinding @Inject constructor() : NewLoanDetailDecoratorBinding
}
