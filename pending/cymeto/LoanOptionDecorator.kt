/*
 * Binds an empty LoanConfigProvider implementation into the app scope through Anvil.
 */
package cymeto

import com.squareup.anvil.annotations.ContributesBinding
import loan.detail.decorator.LoanConfigProvider
import injection.config.AppScope
@ContributesBinding(AppScope::class)
class LoanOptionDecorator : LoanConfigProvider
